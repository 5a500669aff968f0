/*
 * Shows an image downloaded by id in an ImageView with a loading wheel, and lets a long press save
 * it as a JPEG. Saving starts in onContextItemSelected, which picks a timestamped file in the
 * app-specific Pictures folder, or in the public DCIM/Camera folder once write permission is
 * granted, and asks for that permission otherwise. It then loads the same address again into a
 * Target built by getTarget, which writes the bitmap on a worker thread and asks the media scanner
 * to index it. onRequestPermissionsResult replays the stored menu item after a grant, so
 * itemConnect, file and fileName carry state from one of these calls to the next.
 */
package es.zenvarex.meteocaha;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GrafActivity extends AppCompatActivity {
    /**
     * Id appended to the download path both in onCreate and in the save, so both requests fetch
     * the same address.
     */
    private final String GRAFJSONID = "0";
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 0;
    /**
     * Set on every save before permission is asked, so onRequestPermissionsResult can replay the
     * same menu item after a grant.
     */
    ItemConnect itemConnect;
    /**
     * file is the current save destination; onContextItemSelected and the rationale dialog's
     * negative button both reassign it, and the toasts report whichever path was set last.
     */
    private File file, root;
    /**
     * Kept so the negative button can rebuild the app-specific path with the same timestamped
     * name.
     */
    private String fileName;
    // Picasso holds a Target only weakly, so the save's Target is kept here until it is called.
    private Target saveTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graf);

        ImageView imageView = findViewById(R.id.graphics);
        ProgressBar loading = findViewById(R.id.loading_wheel);
        registerForContextMenu(imageView);

        loading.setVisibility(View.VISIBLE);
        // NO_CACHE makes Picasso skip its memory cache on each opening, so the image is downloaded
        // again. On error the loading wheel is hidden and the lost connection is shown.
        Picasso.get().load("https://meteo-api.example:4431/APIMETEO/download/"+GRAFJSONID).memoryPolicy( MemoryPolicy.NO_CACHE ).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                loading.setVisibility(View.GONE);
            }
            @Override
            public void onError(Exception e) {
                loading.setVisibility(View.GONE);
                Toast.makeText(GrafActivity.this, getResources().getString(R.string.conexion_perdida), Toast.LENGTH_LONG).show();
                Log.e("CARGANDO GRAFICOS", "Fallo al cargar gráficos");
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getResources().getString(R.string.tituloGuardarGraficos).toUpperCase());
        // Both entries share the view id and order, so onContextItemSelected can tell them apart
        // only by their localized titles. opcGuardarGraficos and opcCancelar must stay different
        // strings.
        menu.add(Menu.NONE, v.getId(), Menu.NONE, getResources().getString(R.string.opcGuardarGraficos));
        menu.add(Menu.NONE, v.getId(), Menu.NONE, getResources().getString(R.string.opcCancelar));
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Cancel returns before any field is touched, so no file name is made and no download
        // starts.
        if(item.getTitle().equals(getResources().getString(R.string.opcCancelar))){
            return super.onContextItemSelected(item);
        }
        itemConnect = new ItemConnect(item);
        itemConnect.setItem(item);
        root = Environment.getExternalStorageDirectory();
        // Minute resolution: two saves within the same minute get the same name, and the later
        // write replaces the earlier file.
        String timeStamp = new SimpleDateFormat("ddMMyyyyHHmm").format(new Date());
        fileName = "Graficos_" + timeStamp + ".jpg";
        // The default destination is the app-specific Pictures folder, used whenever the write
        // permission is missing.
        file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // With the permission, the file moves to the public DCIM/Camera folder under the same
            // name.
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+ "/Camera", fileName);
            Toast.makeText(this, getResources().getString(R.string.msgGuardandoGraficos) + " " + file.toString(),Toast.LENGTH_LONG).show();
        } else {
            // The answer arrives later in onRequestPermissionsResult. Meanwhile this call goes on
            // and saves to the app-specific file chosen above, and a later grant replays the save
            // into DCIM/Camera.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }

        if(item.getTitle().equals(getResources().getString(R.string.opcGuardarGraficos))){
            try {
                // Assigning saveTarget inside the call keeps the Target referenced until Picasso
                // calls it. getTarget captures the file chosen above, so later changes to the
                // field don't redirect this save.
                Picasso.get().load("https://meteo-api.example:4431/APIMETEO/download/"+GRAFJSONID).into(saveTarget = getTarget(file));
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.msgErrorGuardandoGraficos), Toast.LENGTH_LONG).show();
                Log.e("GUARDANDO GRAFICOS", e.toString());
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty result, as after an interrupted request, counts as a refusal.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // SI consiguio el permiso
                MenuItem item = itemConnect.getItem();
                // The title is reset to the save option so the replayed call passes the cancel
                // check and starts a download, now with the permission and so into DCIM/Camera.
                item.setTitle(getResources().getString(R.string.opcGuardarGraficos));
                onContextItemSelected(item);
            } else {
                // Si rechazo el permiso
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Reached only when the system offers a rationale. Otherwise, as after a
                    // permanent refusal, nothing more happens, and the app-specific copy already
                    // started stays the only save.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.permisos_galeria_titulo));
                    builder.setMessage(getResources().getString(R.string.permisos_galeria_explica));
                    builder.setPositiveButton(getResources().getString(R.string.permisos_aceptar), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                            // Reports the file field as it stands, which still holds the
                            // app-specific path set before the first request.
                            Toast.makeText(GrafActivity.this, getResources().getString(R.string.msgGuardandoGraficos) + " " + file.toString(),Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.permisos_rechazar), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Only resets the path for the message. No new download starts, since
                            // the earlier one already targets this app-specific file.
                            file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                            Toast.makeText(GrafActivity.this, getResources().getString(R.string.msgGuardandoGraficosLocal) + " " + file.toString(),Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.show();
                }
            }
        }
    }

    private Target getTarget(final File file) throws IOException {
        return new Target(){

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                // Picasso calls onBitmapLoaded on the main thread, so compression and the file
                // write run on a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // createNewFile returns false for an existing file without failing.
                            // FileOutputStream then truncates it, which is how same-minute saves
                            // overwrite each other.
                            file.createNewFile();
                            try (FileOutputStream ostream = new FileOutputStream(file)) {
                                // Quality 100 asks for the highest JPEG quality;
                                // try-with-resources closes the stream even if compression throws.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                                ostream.flush();
                            }
                            // The broadcast lets the media scanner add the new file, so it shows
                            // up in gallery apps.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                        } catch (IOException e) {
                            // This runs on the worker thread, so the toast is posted back to the
                            // UI thread.
                            runOnUiThread(() -> Toast.makeText(GrafActivity.this, getResources().getString(R.string.msgErrorGuardandoGraficos), Toast.LENGTH_LONG).show());
                            Log.e("ONBITMAPLOADED", e.getLocalizedMessage());
                        }
                    }
                }).start();
            }
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Picasso calls this on the main thread, so the toast is shown directly.
                Toast.makeText(GrafActivity.this, getResources().getString(R.string.msgErrorGuardandoGraficos), Toast.LENGTH_LONG).show();
                Log.e("ONBITMAPFAILED", e.toString());
            }
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }
}
