/*
 * Gives typed access to three views of the activity_extended layout: a RecyclerView, a TextView
 * and an ImageView, held in final fields. A caller gets an instance in one of two ways: it
 * inflates the layout through an inflate overload, or it wraps an already inflated view with bind.
 * Both paths reach ViewDataBinding with R.layout.activity_extended. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package es.zenvarex.meteocaha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.zenvarex.meteocaha.R;

public abstract class ActivityExtendedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final TextView textoSuperiorFoto;

  @NonNull
  public final ImageView topImage;

  /**
   * A subclass must pass in the views already found in the layout; they are stored exactly as
   * given.
   */
  protected ActivityExtendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainView, TextView textoSuperiorFoto, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.textoSuperiorFoto = textoSuperiorFoto;
    this.topImage = topImage;
  }

  @NonNull
  public static ActivityExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_extended, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not added to any
    // view group.
    return ViewDataBinding.<ActivityExtendedBinding>inflateInternal(inflater, R.layout.activity_extended, null, false, component);
  }

  public static ActivityExtendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtendedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so the view must have been inflated from activity_extended.
    return (ActivityExtendedBinding)bind(component, view, R.layout.activity_extended);
  }
}
