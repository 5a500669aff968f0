/*
 * Declares the typed handle for the photo screen's layout and the static ways to get one. inflate
 * builds the views from R.layout.activity_photo and returns the matching binding, while bind wraps
 * a view tree that is already inflated. Each overload without a component passes DataBindingUtil's
 * default component on to its deprecated twin, which does the work.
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

/**
 * Binding for R.layout.activity_photo, exposing the photo and the loading spinner as non-null
 * fields.
 */
public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingWheel;

  @NonNull
  public final ImageView photoView;

  /**
   * Used by the concrete subclass, which supplies both views after finding them in the tree.
   */
  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingWheel, ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingWheel = loadingWheel;
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached, and the caller decides
    // where it goes.
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
  }

  public static ActivityPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that has already been inflated, such as one given to setContentView.
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
