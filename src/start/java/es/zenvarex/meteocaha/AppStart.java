package es.zenvarex.meteocaha;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start: runs the app under Robolectric as Android would run it (the host's part
 * only: the application, the PicassoProvider, launching MainActivity, running its main looper),
 * against the stub weather API serving stubs/data, and prints what the main screen shows once the
 * first report has arrived. Not a test: `mvn -q test-compile exec:exec` runs it.
 */
public class AppStart {
    public static void main(String[] args) {
        // As on a device: Retrofit then calls back on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            StubWeatherApi.serve(Paths.get("stubs/data").toAbsolutePath());
            Robolectric.setupContentProvider(PicassoProvider.class, "es.zenvarex.meteocaha.com.squareup.picasso");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            RecyclerView rows = activity.findViewById(R.id.meteo_recycler);
            TextView aviso = activity.findViewById(R.id.aviso);
            for (int i = 0; i < 300 && rows.getChildCount() == 0 && aviso.length() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(print(activity));
            controller.pause().stop().destroy();
        }
    }

    /**
     * The main screen as text: date and time, warning, sky and rain icons, then one line a row.
     */
    static String print(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        View screen = activity.getWindow().getDecorView();
        out.append("Fecha y hora: ").append(text(screen, R.id.fecha_hora)).append('\n');
        out.append("Aviso: ").append(text(screen, R.id.aviso)).append('\n');
        out.append("Cielo: ").append(icon(activity.findViewById(R.id.cielo))).append('\n');
        out.append("Precipitación: ").append(icon(activity.findViewById(R.id.precipitacion))).append('\n');
        RecyclerView rows = activity.findViewById(R.id.meteo_recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            out.append(String.format("%-14s %8s %8s %8s %8s  %s%n", text(row, R.id.description_text),
                    text(row, R.id.value_data), text(row, R.id.max_data), text(row, R.id.min_data),
                    text(row, R.id.avg_data), text(row, R.id.unit_text)));
        }
        return out.toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String icon(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return "(ninguno)";
        }
        return view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }
}
