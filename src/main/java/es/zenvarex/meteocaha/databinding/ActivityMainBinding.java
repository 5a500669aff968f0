/*
 * Gives typed access to the 25 views of the activity_main layout: a scroll view, text views,
 * buttons, images, a RelativeLayout, a progress bar and a RecyclerView, each held in a public
 * final field. The constructor stores the views it receives, and subclasses supply them already
 * resolved from the layout. A caller gets a binding in one of two ways: it inflates
 * R.layout.activity_main through an inflate overload, or it wraps an already inflated view with
 * bind. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take one.
 */
package es.zenvarex.meteocaha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.zenvarex.meteocaha.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The field is named like its type; Java tells the two apart by context, so inside this class
   * ScrollView in an expression means the field.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final TextView aviso;

  @NonNull
  public final Button botonRadar;

  @NonNull
  public final TextView cabeceraFotos;

  @NonNull
  public final TextView cabeceraTimelapses;

  @NonNull
  public final ImageView cielo;

  @NonNull
  public final TextView emptyView;

  /**
   * fEste, fNorte, fOeste, fSur and fTodas, and tEste through tSur below, are separate Button
   * fields; each is set from its own constructor argument.
   */
  @NonNull
  public final Button fEste;

  @NonNull
  public final Button fNorte;

  @NonNull
  public final Button fOeste;

  @NonNull
  public final Button fSur;

  @NonNull
  public final Button fTodas;

  @NonNull
  public final TextView fechaHora;

  @NonNull
  public final Button graficos;

  @NonNull
  public final RelativeLayout infoLine;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final ProgressBar loadingWheel;

  @NonNull
  public final RecyclerView meteoRecycler;

  @NonNull
  public final ImageView precipitacion;

  @NonNull
  public final Button tEste;

  @NonNull
  public final Button tNorte;

  @NonNull
  public final Button tOeste;

  @NonNull
  public final Button tSur;

  @NonNull
  public final TextView textoSuperiorFoto;

  @NonNull
  public final ImageView topImage;

  /**
   * Arguments follow the field declaration order, alphabetical with ScrollView first, so a
   * subclass must pass all 25 views in exactly this sequence.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView ScrollView, TextView aviso, Button botonRadar, TextView cabeceraFotos,
      TextView cabeceraTimelapses, ImageView cielo, TextView emptyView, Button fEste, Button fNorte,
      Button fOeste, Button fSur, Button fTodas, TextView fechaHora, Button graficos,
      RelativeLayout infoLine, TextView linkTextView, ProgressBar loadingWheel,
      RecyclerView meteoRecycler, ImageView precipitacion, Button tEste, Button tNorte, Button tOeste,
      Button tSur, TextView textoSuperiorFoto, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the constructor argument into the field of the same name.
    this.ScrollView = ScrollView;
    this.aviso = aviso;
    this.botonRadar = botonRadar;
    this.cabeceraFotos = cabeceraFotos;
    this.cabeceraTimelapses = cabeceraTimelapses;
    this.cielo = cielo;
    this.emptyView = emptyView;
    this.fEste = fEste;
    this.fNorte = fNorte;
    this.fOeste = fOeste;
    this.fSur = fSur;
    this.fTodas = fTodas;
    this.fechaHora = fechaHora;
    this.graficos = graficos;
    this.infoLine = infoLine;
    this.linkTextView = linkTextView;
    this.loadingWheel = loadingWheel;
    this.meteoRecycler = meteoRecycler;
    this.precipitacion = precipitacion;
    this.tEste = tEste;
    this.tNorte = tNorte;
    this.tOeste = tOeste;
    this.tSur = tSur;
    this.textoSuperiorFoto = textoSuperiorFoto;
    this.topImage = topImage;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the parent and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached and the caller
    // must add it, for example with setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
