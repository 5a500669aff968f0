/*
 * Shows one downloaded photo full screen and lets the user save it to storage through a long-press
 * context menu. onCreate loads the image named in the PHOTONUM extra with Picasso, bypassing the
 * memory cache and showing a progress wheel until it arrives. Choosing the save option downloads
 * the same image again into the Target from getTarget, which writes it as a JPEG on a background
 * thread. The file goes to the public DCIM Camera folder when storage write permission is granted,
 * and to the app's own pictures folder otherwise. The permission request, its result and a
 * rationale dialog share the file, fileName and itemConnect fields that are set when the option is
 * chosen.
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

public class PhotoActivity extends AppCompatActivity {
    /**
     * Intent extra key for the photo name that is appended to the download path.
     */
    public static final String PHOTONUM = "photonum";
    String photo;
    private File root;
    private File file;
    private String fileName;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 0;
    /**
     * Keeps the chosen menu item so that a granted permission can replay the save.
     */
    ItemConnect itemConnect;
    // Picasso holds a Target only weakly, so the save's Target is kept here until it is called.
    private Target saveTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        Bundle extras = getIntent().getExtras();
        // getExtras is dereferenced directly, so the Intent must carry extras that include
        // PHOTONUM.
        photo = extras.getString(PHOTONUM);
        ImageView photoView = findViewById(R.id.photo_view);
        ProgressBar loading = findViewById(R.id.loading_wheel);
        // Enables the long-press menu built in onCreateContextMenu.
        registerForContextMenu(photoView);
        loading.setVisibility(View.VISIBLE);
        // MemoryPolicy.NO_CACHE skips Picasso's memory cache for both reading and storing, so each
        // opening fetches the image again.
        Picasso.get()
                .load("https://weather-api.example:4431/APIWEATHER/download/" + photo)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(photoView, new Callback() {
                    @Override
                    public void onSuccess() {
                        loading.setVisibility(View.GONE);
                                }
                    @Override
                    public void onError(Exception e) {
                        // On failure the loading wheel is hidden and the lost connection is shown.
                        loading.setVisibility(View.GONE);
                        Toast.makeText(PhotoActivity.this, getResources().getString(R.string.conexion_perdida), Toast.LENGTH_LONG).show();
                        Log.e("CARGANDO IMAGEN PICASSO", "Foto: " + photo);
                    }
                });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getResources().getString(R.string.tituloGuardarFoto).toUpperCase());
        // Both items share the view's id, so onContextItemSelected tells them apart by title only.
        menu.add(Menu.NONE, v.getId(), Menu.NONE, getResources().getString(R.string.opcGuardarFoto));
        menu.add(Menu.NONE, v.getId(), Menu.NONE, getResources().getString(R.string.opcCancelar));
    }


    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Cancel returns here without touching any of the save fields.
        if (item.getTitle().equals(getResources().getString(R.string.opcCancelar))) {
            return super.onContextItemSelected(item);
        }
        itemConnect = new ItemConnect(item);
        itemConnect.setItem(item);
        root = Environment.getExternalStorageDirectory();
        // The name has minute precision, so two saves in the same minute share a name and the
        // later write replaces the earlier file.
        fileName = "Foto_" + new SimpleDateFormat("ddMMyyyyHHmm").format(new Date()) + ".jpg";
        // Default destination, used when the permission is missing.
        file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        if (PackageManager.PERMISSION_GRANTED == this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With permission, the file goes to Camera inside the public DCIM folder.
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/"+ fileName);
            Toast.makeText(this, getResources().getString(R.string.msgGuardandoFoto) + " " + file.toString(), Toast.LENGTH_LONG).show();
        }
        else
        {
            // The request is asynchronous, so the code below still runs at once and saves to the
            // app folder. A later grant replays this method through onRequestPermissionsResult,
            // which then saves to DCIM as well.
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
        if(item.getTitle().equals(getResources().getString(R.string.opcGuardarFoto))){
            try {
                // getTarget declares IOException, which is why this catch is needed. Download
                // failures arrive later through onBitmapFailed, not here.
                Picasso.get()
                        .load("https://weather-api.example:4431/APIWEATHER/download/" + photo)
                        .into(saveTarget = getTarget(file));
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.msgErrorGuardandoFoto), Toast.LENGTH_LONG).show();
                Log.e("GUARDANDO FOTO", String.valueOf(e));
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE: {
                // An interrupted request arrives with empty arrays, which is handled the same way
                // as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // itemConnect was set before the request was made. Its title is set to the
                    // save option again so the replay passes both title checks and saves.
                    MenuItem item = itemConnect.getItem();
                    item.setTitle(getResources().getString(R.string.opcGuardarFoto));
                    onContextItemSelected(item);
                } else {
                    // When the system gives no rationale, a refusal ends here with nothing more
                    // shown.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getResources().getString(R.string.permisos_galeria_titulo));
                        builder.setMessage(getResources().getString(R.string.permisos_galeria_explica));
                        builder.setPositiveButton(getResources().getString(R.string.permisos_aceptar), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Asking again brings the new result back into this method.
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                                Toast.makeText(PhotoActivity.this, getResources().getString(R.string.msgGuardandoFoto) + " " + file.toString(), Toast.LENGTH_LONG).show();
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.permisos_rechazar), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining only resets the destination and shows it; no download
                                // starts here.
                                file = new File(PhotoActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                                Toast.makeText(PhotoActivity.this, getResources().getString(R.string.msgGuardandoFotoLocal) + " " + file.toString(), Toast.LENGTH_LONG).show();
                            }
                        });
                        builder.show();
                    }
                }
                break;
            }
        }
    }

    private Target getTarget(File file) throws IOException {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Picasso calls this on the main thread, so the compress and write are moved to a
                // new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // createNewFile throws IOException when the parent folder is missing,
                            // which ends in the catch below. An existing file is kept and then
                            // overwritten by the stream.
                            file.createNewFile();
                            try (FileOutputStream ostream = new FileOutputStream(file)) {
                                // JPEG at quality 100. The try-with-resources closes the stream
                                // even if compress throws.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                                ostream.flush();
                            }
                            // Asks the media scanner to index the new file so gallery apps can
                            // list it.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                        } catch (IOException e) {
                            // A Toast needs the main thread, hence runOnUiThread from this worker
                            // thread.
                            runOnUiThread(() -> Toast.makeText(PhotoActivity.this, getResources().getString(R.string.msgErrorGuardandoFoto), Toast.LENGTH_LONG).show());
                            Log.e("ONBITMAPLOADED", e.getLocalizedMessage());
                        }
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Called on the main thread, so the toast is shown directly.
                Toast.makeText(PhotoActivity.this, getResources().getString(R.string.msgErrorGuardandoFoto), Toast.LENGTH_LONG).show();
                Log.e("ONBITMAPFAILED", e.toString());
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) { }
        };
    }
}
