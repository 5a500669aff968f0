/*
 * Drives the timelapse, radar and live stream screens under Robolectric, checking the address each
 * loads, the play, stop and restart buttons, and where a saved timelapse is queued. Saving goes
 * through the popup menu, and the storage permission picks the target: granted gives DCIM/Camera,
 * while a refusal, with or without the rationale dialog, gives the app's Movies folder. Before the
 * answer comes, nothing is queued. Downloads are read back from the DownloadManager.
 */
package es.zenvarex.meteocaha;

import static es.zenvarex.meteocaha.HostSupport.answerStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The timelapse, radar and live stream screens.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    /**
     * The id becomes the last segment of the download address, so "103" loads
     * .../media/download/103; setup carries the activity through create, start and resume.
     */
    private static TimeLapseActivity timelapse(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLapseActivity.class).putExtra("timelapsenum", id);
        return Robolectric.buildActivity(TimeLapseActivity.class, intent).setup().get();
    }

    /**
     * Plays, then stop keeps the position, play resumes there, restart goes back to the start.
     */
    private static void assertPlayerButtons(Activity activity, VideoView video) {
        // The shadow records the player's state, so the buttons are checked by state and position,
        // not by decoded frames.
        ShadowVideoView player = shadowOf(video);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        video.seekTo(4200); // as if it had played 4.2 s
        activity.findViewById(R.id.bStop).performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        // Moving to 0 before play proves that play restores the position that stop saved, not the
        // player's current one.
        video.seekTo(0);
        activity.findViewById(R.id.bPlay).performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(4200, video.getCurrentPosition());
        // Restart pauses and returns to 0. Play then stays at 0, so restart also dropped the 4200
        // ms saved earlier.
        activity.findViewById(R.id.bRestart).performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(0, video.getCurrentPosition());
        activity.findViewById(R.id.bPlay).performClick();
        assertEquals(0, video.getCurrentPosition());
    }

    /**
     * An unfiltered query, so every enqueued download counts, in enqueue order.
     */
    private static Cursor downloads(Context context) {
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
    }

    /**
     * Reads to the last row, so the values belong to the latest enqueue. On an empty cursor uri
     * stays null and the assertion fails.
     */
    private static Uri lastDownload(Context context, String source) {
        Cursor downloads = downloads(context);
        String uri = null;
        String destination = null;
        while (downloads.moveToNext()) {
            uri = downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI));
            destination = downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        }
        assertEquals(source, uri);
        return Uri.parse(destination);
    }

    /**
     * Clicking bSave only opens the popup; the test then hands the save item to the activity's
     * listener itself.
     */
    private static void chooseSaveInMenu(TimeLapseActivity activity) {
        activity.findViewById(R.id.bSave).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        activity.onMenuItemClick(popup.getMenu().findItem(R.id.timelapseSave));
    }

    @Test
    public void theTimelapsePlaysItsVideo() {
        TimeLapseActivity activity = timelapse("103");
        VideoView video = activity.findViewById(R.id.tlv);
        assertEquals("https://weather.example:4431/media/download/103", shadowOf(video).getVideoURIString());
        assertPlayerButtons(activity, video);
    }

    @Test
    public void savingTheTimelapseQueuesItForTheGallery() {
        // Granted before the activity starts, so choosing save queues the download at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TimeLapseActivity activity = timelapse("101");
        chooseSaveInMenu(activity);
        Uri destination = lastDownload(activity, "https://weather.example:4431/media/download/101");
        // Only the folder and the Timelapse_ prefix are checked, since the rest of the name is not
        // fixed here.
        String camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/Timelapse_";
        assertTrue(destination.getPath(), destination.getPath().startsWith(camera));
    }

    @Test
    public void withoutPermissionTheTimelapseIsQueuedOnceTheAnswerComes() {
        TimeLapseActivity activity = timelapse("102");
        chooseSaveInMenu(activity);
        // Without the permission, saving asks for it and queues nothing yet.
        assertEquals(0, downloads(activity).getCount());

        // Granting in the shadow first keeps any later permission check in line with the result
        // handed over next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerStorage(activity, PackageManager.PERMISSION_GRANTED);
        // Exactly one row: the save ran once, when the answer came.
        assertEquals(1, downloads(activity).getCount());
        String camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/Timelapse_";
        assertTrue(lastDownload(activity, "https://weather.example:4431/media/download/102").getPath().startsWith(camera));
    }

    @Test
    public void aRefusalWithNoRationaleStillSavesInTheAppFolder() {
        TimeLapseActivity activity = timelapse("103");
        chooseSaveInMenu(activity);
        // No rationale is set, so the refusal goes straight to the app folder with no dialog.
        answerStorage(activity, PackageManager.PERMISSION_DENIED);
        String movies = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/Timelapse_";
        assertTrue(lastDownload(activity, "https://weather.example:4431/media/download/103").getPath().startsWith(movies));
    }

    @Test
    public void whenThePermissionIsRefusedTheTimelapseGoesToTheAppFolder() {
        TimeLapseActivity activity = timelapse("104");
        chooseSaveInMenu(activity);
        // Confirms that saving asked for the write permission before anything was queued.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With a rationale due, the refusal shows a dialog, and its negative button picks the app
        // folder.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        answerStorage(activity, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work that the dialog button posted to the main thread before the downloads are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Uri destination = lastDownload(activity, "https://weather.example:4431/media/download/104");
        String movies = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/Timelapse_";
        assertTrue(destination.getPath(), destination.getPath().startsWith(movies));
    }

    @Test
    public void theRadarPlaysItsVideo() {
        // The radar takes no extra, so its address is fixed at download/201.
        RadarActivity activity = Robolectric.buildActivity(RadarActivity.class).setup().get();
        VideoView video = activity.findViewById(R.id.radar_view);
        assertEquals("https://meteo-api.example:4431/api/download/201", shadowOf(video).getVideoURIString());
        assertPlayerButtons(activity, video);
    }

    @Test
    public void theLiveStreamLoadsItsCamera() {
        // The camera number travels as an int extra; the test checks only the URL the web view
        // loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamActivity.class).putExtra("camaranum", 10);
        StreamActivity activity = Robolectric.buildActivity(StreamActivity.class, intent).setup().get();
        assertEquals("https://webcams.example/WEBCAMs/EYE11p", shadowOf((android.webkit.WebView) activity.findViewById(R.id.str)).getLastLoadedUrl());
    }
}
