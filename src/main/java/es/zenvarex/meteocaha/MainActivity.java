/*
 * Runs the main weather screen. It picks dark or light colours and a portrait or landscape layout,
 * shows sensor readings from MainViewModel in a RecyclerView, and sets the sky and rain icons and
 * a date from LiveData observers. Buttons launch the photo, timelapse, graphics, all-photos and
 * radar screens. onResume sets getDatosMeteo and calls getDatos, whose thread asks the view model
 * for sensors every ciclo milliseconds until onPause, onStop or onDestroy clears the flag. The
 * sensor-list observer closes the loop: an empty list shows a lost-connection state, hides the
 * buttons and shortens ciclo, and data restores both.
 */
package es.zenvarex.meteocaha;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MainActivity extends AppCompatActivity{
    /**
     * Camera ids are passed unchanged as the PHOTONUM or TIMELAPSENUM extra.
     */
    private final String FOTONORTE = "1";
    private final String FOTOSUR = "2";
    /**
     * Photo ids follow no compass order: east is "8" and west is "3".
     */
    private final String FOTOESTE = "8";
    private final String FOTOOESTE = "3";
    /**
     * Timelapse ids run from 101 to 104 in the order north, south, east, west.
     */
    private final String TIMELAPSENORTE = "101";
    private final String TIMELAPSESUR = "102";
    private final String TIMELAPSEESTE = "103";
    private final String TIMELAPSEOESTE = "104";
    /**
     * Public so other classes can share them; ListAdapter holds the same two values privately.
     */
    public static final String NOVIDEO = "0";
    public static final int NOLIVE = 99;
    /**
     * Poll interval in milliseconds while data arrives: 30000 ms is 30 s.
     */
    final int CICLO = 30000;
    /**
     * Shorter retry interval, 7 s, used while the sensor list is empty.
     */
    final int NODATA = 7000;
    /**
     * Written by the sensor-list observer and read by the polling thread before each sleep, so a
     * change takes effect from the next wait, not the current one.
     */
    int ciclo = CICLO;
    TextView cabeceraFotos, cabeceraTimelapses, fechaHora, aviso;
    ImageView cielo, precipitacion;
    ProgressBar loading;
    MainViewModel viewModel;
    Button fotoNorte, fotoSur, fotoOeste, fotoEste, fotoTodas, timelapseNorte, timelapseSur, timelapseEste, timelapseOeste, graficos, radar;
    /**
     * getDatosMeteo is the polling thread's loop condition. dark is fixed once in onCreate and
     * picks the header colours and rain icons.
     */
    boolean getDatosMeteo, dark=false;
    /**
     * The polling thread started by the latest getDatos. An older one ends at its next check.
     */
    volatile Thread poller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads night mode from the application context. UI_MODE_NIGHT_UNDEFINED leaves dark
        // false, so light colours are used.
        switch (App.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                dark = false;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                dark = true;

                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        // The static flag shows the splash once per process. It is cleared right after starting,
        // so a recreation such as a rotation skips it, and this activity keeps building underneath
        // the splash.
        if (SplashActivity.showSplash){
            startActivity(new Intent(this, SplashActivity.class));

            SplashActivity.showSplash = false;
        }

        // Both layouts must contain every id looked up below; a missing one leaves its field null,
        // and the first use throws.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            setContentView(R.layout.activity_main);
        } else {
            setContentView(R.layout.activity_main_landscape);
        }

        RecyclerView meteoRecycler = findViewById(R.id.meteo_recycler);
        TextView emptyView = findViewById(R.id.empty_view);
        cabeceraFotos = findViewById(R.id.cabecera_fotos);
        cabeceraTimelapses = findViewById(R.id.cabecera_timelapses);
        fechaHora = findViewById(R.id.fecha_hora);
        aviso = findViewById(R.id.aviso);
        cielo = findViewById(R.id.cielo);
        precipitacion = findViewById(R.id.precipitacion);
        loading = findViewById(R.id.loading_wheel);
        fotoNorte = findViewById(R.id.fNorte);
        fotoSur = findViewById(R.id.fSur);
        fotoOeste = findViewById(R.id.fOeste);
        fotoEste = findViewById(R.id.fEste);

        timelapseNorte = findViewById(R.id.tNorte);
        timelapseSur = findViewById(R.id.tSur);
        timelapseEste = findViewById(R.id.tEste);
        timelapseOeste = findViewById(R.id.tOeste);
        fotoTodas = findViewById(R.id.fTodas);
        graficos = findViewById(R.id.graficos);
        radar = findViewById(R.id.boton_radar);

        // Obtener referencia al TextView en el layout
        TextView linkTextView = findViewById(R.id.linkTextView);

        // Crear un SpannableString con el texto y el enlace
        String politicaPrivacidad = getString(R.string.politica_privacidad);
        String pp_url = getString(R.string.pp_url);
        SpannableString spannableString = new SpannableString(politicaPrivacidad);

        // Crear un ClickableSpan que abrirá la URL al hacer clic en el texto
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                // Abrir la URL en el navegador predeterminado al hacer clic en el enlace
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pp_url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);  // Puedes desactivar el subrayado.
            }
        };

        // Aplicar el color azul al texto
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);

        // Aplicar el estilo de enlace al SpannableString
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Aplicar el color azul al SpannableString
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Establecer el SpannableString en el TextView y permitir que sea clicable
        linkTextView.setText(spannableString);
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());

        if(dark) {
            cabeceraFotos.setTextColor(getResources().getColor(R.color.orange, getTheme()));
            cabeceraTimelapses.setTextColor(getResources().getColor(R.color.orange, getTheme()));
        } else {
            cabeceraFotos.setTextColor(getResources().getColor(R.color.blue, getTheme()));
            cabeceraTimelapses.setTextColor(getResources().getColor(R.color.blue, getTheme()));
        }

        meteoRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        final MeteoAdapter adapter = new MeteoAdapter(this);
        meteoRecycler.setAdapter(adapter);
        // The buttons, headers and rain icon start hidden. They appear after the first non-empty
        // sensor list, and getSuccess also reveals the graphics button and rain icon.
        setVisibility(View.INVISIBLE);
        viewModel.getObservedSensorList().observe(this, sensorList -> {
            // An empty list means no data. The date turns red, the lost-connection text and the
            // nose sky icon appear, the spinner returns, and polling speeds up to every 7 s.
            if (sensorList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                fechaHora.setTextColor(ContextCompat.getColor(this, R.color.red));
                aviso.setText(getResources().getString(R.string.conexion_perdida));
                aviso.setTypeface(null, Typeface.BOLD);
                cielo.setImageResource(R.drawable.nose);
                loading.setVisibility(View.VISIBLE);
                setVisibility(View.INVISIBLE);
                ciclo = NODATA;
            } else {
                adapter.submitList(sensorList);
                // A new date clears the warning and turns the date dark green, undoing the red set
                // when the list was empty.
                viewModel.getFechaHora().observe(this, fecha -> {
                    fechaHora.setText(fecha);
                    fechaHora.setTextColor(ContextCompat.getColor(this, R.color.darkgreen));
                    aviso.setText("");
                });
                viewModel.getCielo().observe(this, cielos -> cielo.setImageResource(cielos));
                emptyView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                loading.setVisibility(View.INVISIBLE);
                ciclo = CICLO;
            }
        });

        // Status only shows the spinner or a toast; hiding the spinner is left to the sensor-list
        // observer and getSuccess.
        viewModel.getStatus().observe(this, status -> {
            if(status == RequestStatus.CARGANDO){
                loading.setVisibility(View.VISIBLE);
            }
            if(status == RequestStatus.ERROR){
                Toast toast = Toast.makeText(this, getResources().getString(R.string.conexion_perdida),Toast.LENGTH_LONG);
                toast.show();
            }
        });

        viewModel.getIntensidadLluvia().observe(this, precipitacionobs -> {
            // Intensity 0 to 5 selects one of six icons, using the _b variant in dark mode; for
            // example, 3 in dark mode shows preci_moderada_b. Any other value keeps the current
            // icon.
            switch(precipitacionobs){
                case 0:
                    if(dark){
                        precipitacion.setImageResource(R.drawable.preci_cero_b);
                    } else {
                        precipitacion.setImageResource(R.drawable.preci_cero);
                    }
                    break;
                case 1:
                    if(dark){
                        precipitacion.setImageResource(R.drawable.preci_muy_debil_b);
                    } else {
                        precipitacion.setImageResource(R.drawable.preci_muy_debil);
                    }
                    break;
                case 2:
                    if(dark){
                        precipitacion.setImageResource(R.drawable.preci_debil_b);
                    } else {
                        precipitacion.setImageResource(R.drawable.preci_debil);
                    }
                    break;
                case 3:
                    if(dark){
                        precipitacion.setImageResource(R.drawable.preci_moderada_b);
                    } else {
                        precipitacion.setImageResource(R.drawable.preci_moderada);
                    }
                    break;
                case 4:
                    if(dark){
                        precipitacion.setImageResource(R.drawable.preci_fuerte_b);
                    } else {
                        precipitacion.setImageResource(R.drawable.preci_fuerte);
                    }
                    break;
                case 5:
                    if(dark){
                        precipitacion.setImageResource(R.drawable.preci_torrencial_b);
                    } else {
                        precipitacion.setImageResource(R.drawable.preci_torrencial);
                    }
                    break;
                default:
                    break;
            }
        });

        graficos.setOnClickListener(view -> showGraphics());
        fotoNorte.setOnClickListener(view -> showPhoto(FOTONORTE, this));
        fotoSur.setOnClickListener(view -> showPhoto(FOTOSUR, this));
        fotoEste.setOnClickListener(view -> showPhoto(FOTOESTE, this));
        fotoOeste.setOnClickListener(view -> showPhoto(FOTOOESTE, this));
        timelapseNorte.setOnClickListener(view -> showTimeLapse(TIMELAPSENORTE, this));
        timelapseSur.setOnClickListener(view -> showTimeLapse(TIMELAPSESUR, this));
        timelapseEste.setOnClickListener(view -> showTimeLapse(TIMELAPSEESTE, this));
        timelapseOeste.setOnClickListener(view -> showTimeLapse(TIMELAPSEOESTE, this));

        fotoTodas.setOnClickListener(view -> startActivity(new Intent (MainActivity.this, ExtendedActivity.class)));
        radar.setOnClickListener(view -> startActivity(new Intent (MainActivity.this, RadarActivity.class)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag is all that stops polling. The thread notices it after its current
        // sleep, up to ciclo ms later; onStop and onDestroy clear it again.
        getDatosMeteo = false;
    }

    @Override
    public void onStop(){
        super.onStop();
        getDatosMeteo = false;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        getDatosMeteo = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before getDatos so the new thread's first loop check passes.
        getDatosMeteo = true;
        getDatos();
    }

    public void getDatos() {
        viewModel.getStart();
        loading.setVisibility(View.VISIBLE);
        // Replacing poller retires any older thread. After a pause and resume within one 30 s
        // sleep, the old thread wakes to a true flag but a different poller and exits, so one loop
        // keeps polling.
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (getDatosMeteo && poller == Thread.currentThread()) {
                    // Each cycle fires one request from this worker thread. Success hides the
                    // spinner and reveals the graphics button and rain icon, and an error goes to
                    // the view model.
                    viewModel.getSensors(new MainViewModel.GetSensorStatusListener() {
                        @Override
                        public void getSuccess() {
                            loading.setVisibility(View.GONE);
                            viewModel.getSuccess();
                            graficos.setVisibility(View.VISIBLE);
                            precipitacion.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void getError() {
                            viewModel.getError();
                        }
                    });
                    try {
                        // ciclo is read on every iteration, so the observer's choice of 7 s or 30
                        // s applies from the next wait.
                        Thread.sleep(ciclo);
                    } catch (InterruptedException e) {
                        Log.e("RUNNABLE",e.toString());
                        // An interrupt is rethrown unchecked, which ends this thread.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        poller.start();
    }

    public void showPhoto(String photoNum, Context context) {
        // The context argument only builds the Intent; the start goes through this activity.
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(PhotoActivity.PHOTONUM, photoNum);
        startActivity(intent);
    }

    public void showGraphics() {
        Intent intent = new Intent(this, GrafActivity.class);
        startActivity(intent);
    }

    public void showTimeLapse(String timelapseNum, Context context) {
        Intent intent = new Intent(context, TimeLapseActivity.class);
        intent.putExtra(TimeLapseActivity.TIMELAPSENUM, timelapseNum);
        startActivity(intent);
    }

    /**
     * Unlike the other launchers, this one passes an int CAMARANUM extra and starts through the
     * given context.
     */
    public void showVideo(int video, Context context) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra(StreamActivity.CAMARANUM, video);
        context.startActivity(intent);
    }

    /**
     * Shows or hides all the buttons, both headers and the rain icon together. The sensor-list
     * observer calls it with INVISIBLE on an empty list and VISIBLE on data.
     */
    private void setVisibility(int visibility) {
        cabeceraFotos.setVisibility(visibility);
        cabeceraTimelapses.setVisibility(visibility);
        fotoNorte.setVisibility(visibility);
        fotoSur.setVisibility(visibility);
        fotoEste.setVisibility(visibility);
        fotoOeste.setVisibility(visibility);
        fotoTodas.setVisibility(visibility);
        timelapseNorte.setVisibility(visibility);
        timelapseSur.setVisibility(visibility);
        timelapseEste.setVisibility(visibility);
        timelapseOeste.setVisibility(visibility);
        graficos.setVisibility(visibility);
        precipitacion.setVisibility(visibility);
        radar.setVisibility(visibility);
    }
}
