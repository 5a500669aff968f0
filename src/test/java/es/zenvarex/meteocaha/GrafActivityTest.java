/*
 * Opens the graphics screen while the stub API serves a 64x48 PNG as the graphic. The test waits
 * until the image view holds a drawable and checks that the loading wheel is gone. It then chooses
 * save from the image's context menu and expects a JPEG of the same size in the gallery's Camera
 * folder under the "Graficos_" prefix.
 */
package es.zenvarex.meteocaha;

import static es.zenvarex.meteocaha.HostSupport.png;
import static es.zenvarex.meteocaha.HostSupport.runUntil;
import static es.zenvarex.meteocaha.HostSupport.serve;
import static es.zenvarex.meteocaha.PhotoActivityTest.assertJpeg;
import static es.zenvarex.meteocaha.PhotoActivityTest.chooseSave;
import static es.zenvarex.meteocaha.PhotoActivityTest.savedIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GrafActivityTest {
    @Test
    public void showsTheGraphicsAndSavesThem() throws Exception {
        // Picasso's provider has to be registered before the activity loads its image, or there is
        // no Picasso instance to load with.
        HostSupport.startPicasso();
        // This path is the one in the address given to chooseSave below, so dropping that cache
        // entry forces the save to download this file again.
        serve("APIMETEO/download/0", png(64, 48));
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // With the permission granted, the save goes to the gallery folder; PhotoActivityTest
        // shows that without it the save goes to the app's own pictures folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        GrafActivity activity = Robolectric.buildActivity(GrafActivity.class).setup().get();
        ImageView graphics = activity.findViewById(R.id.graphics);
        // Loading is asynchronous, so the main looper is run until the drawable appears.
        runUntil(() -> graphics.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_wheel).getVisibility());

        chooseSave(activity, R.id.graphics, "https://meteo-api.example:4431/APIMETEO/download/0");
        assertJpeg(savedIn(camera, "Graficos_"), 64, 48);
    }
}
