/*
 * Tests the single-photo screen while the stub API serves a 40x30 PNG as photo 2. Opening the
 * screen with photonum "2" must show that image. Saving from the context menu must write a JPEG of
 * the same size into the gallery when the permission is granted. Without the permission, the JPEG
 * goes into the app's pictures folder, and it goes into the gallery once the permission is
 * granted. chooseSave, savedIn and assertJpeg are static so that GrafActivityTest can reuse them.
 */
package es.zenvarex.meteocaha;

import static es.zenvarex.meteocaha.HostSupport.answerStorage;
import static es.zenvarex.meteocaha.HostSupport.png;
import static es.zenvarex.meteocaha.HostSupport.runUntil;
import static es.zenvarex.meteocaha.HostSupport.serve;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    /**
     * The address whose cached image chooseSave drops; it has to be the one the screen loads for
     * photo 2.
     */
    private static final String PHOTO = "https://weather-api.example:4431/APIWEATHER/download/2";
    private File camera;

    @Before
    public void host() throws Exception {
        // Picasso's provider must be registered before the activity's first image load.
        HostSupport.startPicasso();
        serve("APIWEATHER/download/2", png(40, 30));
        // A device's gallery folder.
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The folder must exist before a save targets it.
        camera.mkdirs();
    }

    private PhotoActivity open() throws Exception {
        // The id is passed as the string "2", which matches the download/2 path served above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("photonum", "2");
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ImageView photo = activity.findViewById(R.id.photo_view);
        // Loading is asynchronous, so the main looper is run until the image view holds a
        // drawable.
        runUntil(() -> photo.getDrawable() != null);
        return activity;
    }

    /**
     * Chooses "save" in the image's context menu, as a long press does, once the memory cache has
     * dropped the image; the garbage collector then runs while it downloads.
     */
    static void chooseSave(Activity activity, int viewId, String url) {
        Picasso.get().invalidate(url);
        View view = activity.findViewById(viewId);
        // A real menu builder is filled by the activity, and its first item is taken as the save
        // entry.
        ContextMenu menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, view, null);
        activity.onContextItemSelected(menu.getItem(0));
        System.gc();
    }

    static File savedIn(File folder, String prefix) throws InterruptedException {
        // Waits for exactly one non-empty file with the prefix, so a file that is still empty does
        // not count yet.
        runUntil(() -> folder.listFiles((dir, name) -> name.startsWith(prefix) && new File(dir, name).length() > 0).length == 1);
        return folder.listFiles((dir, name) -> name.startsWith(prefix))[0];
    }

    static void assertJpeg(File file, int width, int height) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // A JPEG file starts with the bytes FF D8, so a PNG copied unchanged would fail here.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{bytes[0], bytes[1]});
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With this option, only the image's size is read and no bitmap is built.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), size);
        assertEquals(width + "x" + height, size.outWidth + "x" + size.outHeight);
    }

    @Test
    public void showsThePhotoOfItsCamera() throws Exception {
        PhotoActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.loading_wheel).getVisibility());
        // The drawable's width of 40 matches the served PNG.
        assertEquals(40, ((ImageView) activity.findViewById(R.id.photo_view)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void savesThePhotoInTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoActivity activity = open();
        chooseSave(activity, R.id.photo_view, PHOTO);
        assertJpeg(savedIn(camera, "Foto_"), 40, 30);
    }

    @Test
    public void withoutPermissionSavesInTheAppFolderThenReplaysOnceGranted() throws Exception {
        PhotoActivity activity = open();
        chooseSave(activity, R.id.photo_view, PHOTO);
        // A save without the permission must request it.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertJpeg(savedIn(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Foto_"), 40, 30);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Handing over the grant makes the activity repeat the save, this time into the gallery.
        answerStorage(activity, PackageManager.PERMISSION_GRANTED);
        assertJpeg(savedIn(camera, "Foto_"), 40, 30);
        // The replay must write no second file into the app folder; the earlier copy stays there.
        assertTrue(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length == 1);
    }
}
