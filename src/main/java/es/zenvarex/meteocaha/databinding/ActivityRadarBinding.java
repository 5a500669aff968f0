/*
 * Declares the typed handle for the radar screen's layout: a video view, three image buttons, a
 * notice text, a spinner and a plain view. inflate builds the tree from R.layout.activity_radar
 * and bind wraps one that already exists. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated variants, which call into ViewDataBinding.
 */
package es.zenvarex.meteocaha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.zenvarex.meteocaha.R;

/**
 * Binding for R.layout.activity_radar, exposing the video, its buttons and notices as non-null
 * fields.
 */
public abstract class ActivityRadarBinding extends ViewDataBinding {
  @NonNull
  public final TextView avisoRetardo;

  @NonNull
  public final ImageButton bPlay;

  @NonNull
  public final ImageButton bRestart;

  @NonNull
  public final ImageButton bStop;

  /**
   * Typed as the base View class, so callers reach it only through View's methods.
   */
  @NonNull
  public final View hiddenViewForSaveMenu;

  @NonNull
  public final ProgressBar loadingWheel;

  @NonNull
  public final VideoView radarView;

  /**
   * Parameters come in alphabetical order of field name, and the concrete subclass must pass its
   * slots in that order.
   */
  protected ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avisoRetardo, ImageButton bPlay, ImageButton bRestart, ImageButton bStop,
      View hiddenViewForSaveMenu, ProgressBar loadingWheel, VideoView radarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avisoRetardo = avisoRetardo;
    this.bPlay = bPlay;
    this.bRestart = bRestart;
    this.bStop = bStop;
    this.hiddenViewForSaveMenu = hiddenViewForSaveMenu;
    this.loadingWheel = loadingWheel;
    this.radarView = radarView;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_radar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityRadarBinding>inflateInternal(inflater, R.layout.activity_radar, null, false, component);
  }

  public static ActivityRadarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRadarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which looks up the binding for the given layout
    // id.
    return (ActivityRadarBinding)bind(component, view, R.layout.activity_radar);
  }
}
