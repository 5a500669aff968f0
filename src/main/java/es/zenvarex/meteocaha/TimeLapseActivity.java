package es.zenvarex.meteocaha;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Plays a timelapse streamed from the server and lets the user download it. With write permission
 * it goes to DCIM/Camera; otherwise it goes to the app's own Movies folder.
 */
public class TimeLapseActivity extends AppCompatActivity {

    // --- CONSTANTES ---
    public static final String TIMELAPSENUM = "timelapsenum";

    // Código de petición del permiso de escritura en almacenamiento externo
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 0;

    // --- VARIABLES ---
    VideoView vv;            // El reproductor de video
    File file;               // Archivo de destino final para la descarga
    String fileName;         // Nombre del archivo para la descarga
    String timeLapse;        // ID del timelapse a descargar
    /**
     * Milliseconds, as returned by getCurrentPosition. It starts at 0, so Play before any Stop
     * plays from the beginning.
     */
    int stopPos;             // Posición actual de reproducción (para pausar/continuar)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_lapse);

        // getExtras() is not null-checked, so the activity must be started with extras. If
        // TIMELAPSENUM alone is absent, timeLapse is null and the URLs end in "null".
        timeLapse=getIntent().getExtras().getString(TIMELAPSENUM);

        vv = findViewById(R.id.tlv);

        // Vista "invisible" que sirve de ancla para la ventana del menú contextual de mp4 (usada por PopupMenu)
        // de este modo la ventana del menu parece que se despliega flotando sobre el botón pulsado
        View hiddenSaveMenuAnchor = findViewById(R.id.hiddenViewForSaveMenu);

        ImageButton btnStop = findViewById(R.id.bStop);
        ImageButton btnPlay = findViewById(R.id.bPlay);
        ImageButton btnRestart = findViewById(R.id.bRestart);
        ImageButton btnSave = findViewById(R.id.bSave);

        final ProgressBar loading_wheel = findViewById(R.id.loading_wheel);
        final TextView textoAviso = findViewById(R.id.aviso_retardo);

        // A long press on the video opens the menu built in onCreateContextMenu, a second path
        // into saveTimelapse.
        registerForContextMenu(vv);

        MediaController mc = new MediaController(this);

        // Obtenemos la altura y anchura de la pantalla en PX para adaptar el VideoView
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;


        vv.setMinimumWidth(width);
        vv.setMinimumHeight(height);
        // Asociamos los controles multimedia al VideoView
        vv.setMediaController(mc);

        // Reproducimos desde la red directamente
        vv.setVideoURI(Uri.parse("https://weather.example:4431/media/download/" + timeLapse));

        vv.requestFocus();  // Damos el foco para capturar eventos

        vv.start(); // Comienza la reproducción

        // Indicador de carga
        loading_wheel.setVisibility(View.VISIBLE);
        textoAviso.setVisibility(View.VISIBLE);
        // Método invocado cuando está todo listo para reproducir

        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Preparation is asynchronous, so these stay visible until the stream is ready to
                // play, and stay visible if it never is.
                loading_wheel.setVisibility(View.GONE);
                textoAviso.setVisibility(View.GONE);

            }
        });

        // Botón "Parar": Pausa el video y guarda la posición actual
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vv.pause();
                // Read after pausing so Play resumes from exactly this point.
                stopPos = vv.getCurrentPosition();
            }
        });

        // Botón "Reproducir": Retoma la reproducción desde la posición guardada
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seekTo comes before start so playback continues from stopPos instead of wherever
                // the player last was.
                vv.seekTo(stopPos);
                vv.start();
            }
        });


        // Botón "Reiniciar": Pausa y vuelve el video al inicio
        btnRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vv.pause();
                vv.seekTo(0);
                // Brings stopPos back to the start so the next Play begins from the beginning.
                stopPos = vv.getCurrentPosition();
            }
        });

        // Botón "Guardar": Muestra el menú flotante de opciones de guardado
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimelapseSaveMenu(hiddenSaveMenuAnchor);
            }
        });

    }// Fin del onCreate

    /**
     * Muestra un PopupMenu flotante anclado a la vista invisible, utilizado para el botón "Guardar".
     */
    private void showTimelapseSaveMenu(View anchorView) {
        // Anchored to the invisible view so the popup appears to float over the Save button.
        PopupMenu popup = new PopupMenu(this, anchorView);

        // Forzar iconos dentro del PopupMenu mediante reflexión
        try {
            // PopupMenu has no public way to show item icons, so this finds its private mPopup
            // helper and calls setForceShowIcon on it. If the field or method is absent, the
            // exception is only printed and the menu shows without icons.
            for (Field field : popup.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    // Resolves the helper's runtime class, which declares setForceShowIcon.
                    Class<?> helperClass = Class.forName(menuPopupHelper.getClass().getName());
                    helperClass
                            .getMethod("setForceShowIcon", boolean.class)
                            .invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listener para manejar clicks sobre los ítems del menú
        popup.setOnMenuItemClickListener(this::onMenuItemClick);

        // Inflamos el layout XML del menú de guardado
        popup.getMenuInflater().inflate(R.menu.save_timelapse_menu, popup.getMenu());

        // Mostramos el PopupMenu flotante sobre el bóton pulsado
        popup.show();
    }

    /**
     * Maneja la selección de ítems del PopupMenu.
     * Actualmente sólo hay una opción: Guardar Timelapse.
     */
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item, so the click is always consumed even when it is not the
        // save item.
        if (item.getItemId() == R.id.timelapseSave) {
            saveTimelapse();
        }
        return true;
    }

    /**
     * Maneja la pulsación sobre el VideoView para mostrar el menú contextual clásico.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Título del menu contextual
        menu.setHeaderTitle(getResources().getString(R.string.tituloGuardarTimelapse).toUpperCase());

        // Configuramos opción para guardar en caso de elegir el menú contextual
        menu.add(Menu.NONE, v.getId(), Menu.NONE, getResources().getString(R.string.opcGuardarTimelapse));
        // Both items carry the view's id as item id, so onContextItemSelected can only tell them
        // apart by title.
        menu.add(Menu.NONE, v.getId(), Menu.NONE, getResources().getString(R.string.opcCancelar));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Al hacer clic en la opción de guardar
        if (item.getTitle().equals(getResources().getString(R.string.opcGuardarTimelapse))) {
            saveTimelapse();
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Guarda el timelapse en "tu" galería.
     * Si el permiso de galería no está concedido, lo solicita.
     */
    private void saveTimelapse() {
        // Formateamos un nombre usando la fecha y hora actuales
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmm");
        Date hoy = new Date();
        // Pattern ddMMyyyyHHmm gives 12 digits with minute resolution in the default time zone, so
        // two saves in the same minute reuse one name. The leading slash is needed because the
        // name is appended directly to "Camera".
        fileName = "/Timelapse_" + sdf.format(hoy) + ".mp4";

        // Archivo de destino en la galería pública
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera" + fileName);

        // Only decides whether the "queued" toast is shown below.
        boolean havePermission = false;

        // Verificamos si tenemos permiso de escritura en almacenamiento externo
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
            havePermission = true;
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera" + fileName);
        } else {
            // Solicitar permiso para la galería; la respuesta llega a onRequestPermissionsResult
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            return;
        }


        // Descarga el timelapse con el gestor de descargas nativo.
        // Versión con try-catch para capturar errores de red o permisos.
        try {
            DownloadManager dlmgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse("https://weather.example:4431/media/download/"+timeLapse);

            // Configuramos el request
            DownloadManager.Request req = new DownloadManager.Request(downloadUri);
            // Notificación visible durante la descarga
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            req.setDestinationUri(Uri.fromFile(file));

            // Ponemos en la cola al gestor de descargas
            dlmgr.enqueue(req);

            // Informamos al usuario que se ha puesto en la cola.
            if (havePermission) {
                Toast.makeText(this, getResources().getString(R.string.aviso_timelapse_en_cola), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Only failures while building or enqueuing the request land here. enqueue returns at
            // once, so later network errors are reported by DownloadManager's own notification.
            Toast.makeText(this, getResources().getString(R.string.msgErrorGuardandoTimelapse), Toast.LENGTH_LONG).show();
            Log.e("GUARDANDO TIMELAPSE",e.toString());
        }

    }

    /**
     * Gestiona la respuesta a la petición de permiso de escritura en la galería.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // El permiso es concedido, realizar operación relacionada
                saveTimelapse();
                // The retry in saveTimelapse now sees the permission granted and builds a new file
                // name.
                return;
            }
            // Permiso denegado, explicar al usuario que es necesario
            // para el funcionamiento de la APP
            // Si lo rechaza, la app guardará el timelapse en el directorio local específico de la app.
            // Este directorio NO es accesible desde otras apps ni desde la Galería del móvil.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeLapseActivity.this);
                builder.setTitle(getResources().getString(R.string.permisos_galeria_titulo));
                builder.setMessage(getResources().getString(R.string.permisos_galeria_explica));
                builder.setPositiveButton(getResources().getString(R.string.permisos_aceptar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The new answer comes back into this same method.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.permisos_rechazar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        saveTimelapseLocal();
                    }
                });

                builder.show();
            } else {
                saveTimelapseLocal();
            }
        }
    }

    /**
     * Guarda el timelapse en directorio local de la app.
     * Permiso galería denegado por el usuario.
     * A estos archivos/directorios no se puede acceder desde el exterior.
     * Tampoco son accesibles por otras aplicaciones.
     */
    private void saveTimelapseLocal() {
        // Generamos un nombre usando la fecha y hora actuales
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmm");
        Date hoy = new Date();
        // No leading slash here, unlike saveTimelapse, because the name is passed on its own to
        // setDestinationInExternalFilesDir.
        String fileName = "Timelapse_" + sdf.format(hoy) + ".mp4";

        // Used only for the message. getExternalFilesDir returns null when external storage is
        // unavailable, and then the text starts with "null".
        String outputFile = this.getExternalFilesDir(Environment.DIRECTORY_MOVIES) +"/"+fileName;

        // Shown before enqueueing, so it appears even when the error toast follows.
        Toast.makeText(this, getResources().getString(R.string.msgGuardandoTimelapseLocal) + " "+outputFile+ " -> "+getResources().getString(R.string.aviso_timelapse_en_local), Toast.LENGTH_LONG).show();

        try {
            DownloadManager dlmgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse("https://weather.example:4431/media/download/"+timeLapse);

            // Configuramos el request
            DownloadManager.Request req = new DownloadManager.Request(downloadUri);
            // Notificación visible durante la descarga
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);


            // The app-specific external folder needs no storage permission, and its files are
            // removed when the app is uninstalled.
            req.setDestinationInExternalFilesDir(
                    this,
                    Environment.DIRECTORY_MOVIES,
                    fileName
            );
            // Ponemos en la cola al gestor de descargas
            dlmgr.enqueue(req);


        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.msgErrorGuardandoTimelapse), Toast.LENGTH_LONG).show();
            Log.e("GUARDANDO TIMELAPSE",e.toString());
        }
    }
}
