/*
 * Gives typed access to the ImageView and ProgressBar of the activity_graf layout through two
 * final fields. An instance comes either from an inflate overload, which builds the view tree from
 * R.layout.activity_graf, or from bind, which wraps a view that is already inflated. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated variants that take one.
 */
package es.zenvarex.meteocaha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.zenvarex.meteocaha.R;

public abstract class ActivityGrafBinding extends ViewDataBinding {
  @NonNull
  public final ImageView graphics;

  @NonNull
  public final ProgressBar loadingWheel;

  /**
   * Subclasses supply the views already looked up from the layout, in this order: graphics, then
   * loadingWheel.
   */
  protected ActivityGrafBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView graphics, ProgressBar loadingWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphics = graphics;
    this.loadingWheel = loadingWheel;
  }

  @NonNull
  public static ActivityGrafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_graf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached.
    return ViewDataBinding.<ActivityGrafBinding>inflateInternal(inflater, R.layout.activity_graf, null, false, component);
  }

  public static ActivityGrafBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrafBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_graf.
    return (ActivityGrafBinding)bind(component, view, R.layout.activity_graf);
  }
}
