/*
 * Tests the all-cameras grid and the two data screens in landscape. In the first test, one holder
 * from the grid's adapter is bound to each position in turn and its buttons are clicked. Each
 * started intent is reduced to a short text by opened(), and the results are compared with one
 * expected line per camera. The second test serves a one-sensor report and waits until the main
 * list and then the grid have filled. It also checks that landscape shows the tSur button and uses
 * four grid columns instead of two.
 */
package es.zenvarex.meteocaha;

import static es.zenvarex.meteocaha.HostSupport.report;
import static es.zenvarex.meteocaha.HostSupport.runUntil;
import static es.zenvarex.meteocaha.HostSupport.serveReport;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The all-cameras grid, and both screens with data in landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtendedActivityTest {
    /**
     * Takes the next started intent and gives the activity's short name, without a leading dot or
     * a trailing "Activity", followed by its id. The id is photonum if present, else timelapsenum,
     * else the int camaranum, which defaults to -1. For example, ".PhotoActivity" with photonum
     * "1" gives "Photo 1". When no activity was started, the result is "nothing".
     */
    private static String opened(ExtendedActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return "nothing";
        }
        // The extras are tried in this order, so an intent that has photonum is always reported by
        // that value.
        Object id = intent.hasExtra("photonum") ? intent.getStringExtra("photonum")
                : intent.hasExtra("timelapsenum") ? intent.getStringExtra("timelapsenum") : intent.getIntExtra("camaranum", -1);
        return intent.getComponent().getShortClassName().replaceAll("^\\.|Activity$", "") + " " + id;
    }

    @Test
    public void eachTileOpensItsCamera() {
        ActivityController<ExtendedActivity> controller = Robolectric.buildActivity(ExtendedActivity.class).setup();
        ExtendedActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.main_view);
        // In portrait the grid has two columns; the landscape test expects four.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ListAdapter adapter = (ListAdapter) grid.getAdapter();
        // Intents started during setup are dropped, so each opened() call below sees only the
        // intent from the click just made.
        shadowOf(activity).clearNextStartedActivities();
        List<String> tiles = new ArrayList<>();
        // Because every position is bound into this same holder, each expected line also shows
        // that binding a position replaces what the previous tile set, such as the video button's
        // visibility.
        ListAdapter.ViewHolder tile = adapter.onCreateViewHolder(grid, 0); // reused, as when the grid scrolls
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.onBindViewHolder(tile, i);
            tile.photo.performClick();
            String photo = opened(activity);
            tile.photoCamera.performClick();
            // The photo and the photo-camera button must open the same photo, which gives each
            // line its "description: Photo n = Photo n" form.
            String tile2 = tile.description.getText() + ": " + photo + " = " + opened(activity);
            // The time-lapse button is clicked only while visible; the "Nitrógeno líquido" line
            // has no TimeLapse entry because it stays hidden there.
            if (tile.videoCamera.getVisibility() == View.VISIBLE) {
                tile.videoCamera.performClick();
                tile2 += ", " + opened(activity);
            }
            tile.live.performClick(); // hidden where there is no live video, and does nothing there
            // A hidden live button gets the "no live: " prefix, and its click must then start
            // nothing.
            tiles.add(tile2 + ", " + (tile.live.getVisibility() == View.VISIBLE ? "" : "no live: ") + opened(activity));
        }
        assertEquals(Arrays.asList(
                "Cámara norte: Photo 1 = Photo 1, TimeLapse 101, Stream 0",
                "Cámara sur: Photo 2 = Photo 2, TimeLapse 102, Stream 1",
                "Cámara este: Photo 8 = Photo 8, TimeLapse 103, Stream 2",
                "Cámara oeste: Photo 3 = Photo 3, TimeLapse 104, Stream 3",
                "Cámara noreste: Photo 5 = Photo 5, TimeLapse 105, Stream 4",
                "Cámara noroeste: Photo 4 = Photo 4, TimeLapse 106, Stream 5",
                "Cámara sureste: Photo 6 = Photo 6, TimeLapse 107, Stream 6",
                "Cámara suroeste: Photo 7 = Photo 7, TimeLapse 108, Stream 7",
                "Cámara solar: Photo 9 = Photo 9, TimeLapse 110, no live: nothing",
                "Nitrógeno líquido: Photo 10 = Photo 10, no live: nothing",
                "Snowcam: Photo 11 = Photo 11, TimeLapse 109, Stream 9",
                "GAWcam: Photo 12 = Photo 12, TimeLapse 111, Stream 10"), tiles);
        // The activity is taken through its whole lifecycle, so its work ends before the next
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheScreensShowTheirData() throws Exception {
        // A single sensor makes the list a header plus one row, hence the wait for two children.
        serveReport(report(1765990800L, true, 3, new Object[]{"Presión", "hPa", 1021.3, 1023.0, 1019.8, 1021.1, 11, 0}));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView rows = main.get().findViewById(R.id.meteo_recycler);
        runUntil(() -> rows.getChildCount() == 2);
        // The landscape layout shows tSur once the data is in.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tSur).getVisibility());
        main.pause().stop().destroy();

        ActivityController<ExtendedActivity> extended = Robolectric.buildActivity(ExtendedActivity.class).setup();
        RecyclerView grid = extended.get().findViewById(R.id.main_view);
        // In landscape the grid must use four columns rather than the two of portrait.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        runUntil(() -> grid.getChildCount() > 0);
        assertEquals("Cámara norte", ((android.widget.TextView) grid.getChildAt(0).findViewById(R.id.image_description)).getText().toString());
        extended.pause().stop().destroy();
    }
}
