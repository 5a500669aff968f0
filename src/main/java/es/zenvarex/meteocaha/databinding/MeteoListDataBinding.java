/*
 * Declares the typed handle for one sensor row layout, R.layout.meteo_list_data. inflate builds a
 * fresh row tree and returns its binding, and bind wraps a row tree that already exists. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * variants, which call into ViewDataBinding with the row's layout id.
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

import es.zenvarex.meteocaha.R;

/**
 * Binding for R.layout.meteo_list_data, one sensor row: its six texts and the trend arrow as
 * non-null fields.
 */
public abstract class MeteoListDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView avgData;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView maxData;

  @NonNull
  public final TextView minData;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueData;

  /**
   * Parameters come in alphabetical order of field name; the concrete subclass pulls each one from
   * its own slot.
   */
  protected MeteoListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView avgData, TextView descriptionText, TextView maxData,
      TextView minData, TextView unitText, TextView valueData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.avgData = avgData;
    this.descriptionText = descriptionText;
    this.maxData = maxData;
    this.minData = minData;
    this.unitText = unitText;
    this.valueData = valueData;
  }

  @NonNull
  public static MeteoListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a row going into a list, the parent is usually passed with attachToRoot false, so the
    // row gets that parent's layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeteoListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.meteo_list_data, root, attachToRoot, component);
  }

  @NonNull
  public static MeteoListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeteoListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root gets no layout parameters from a parent.
    return ViewDataBinding.<MeteoListDataBinding>inflateInternal(inflater, R.layout.meteo_list_data, null, false, component);
  }

  public static MeteoListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeteoListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which looks up the binding for the given layout
    // id.
    return (MeteoListDataBinding)bind(component, view, R.layout.meteo_list_data);
  }
}
