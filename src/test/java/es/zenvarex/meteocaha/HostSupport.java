package es.zenvarex.meteocaha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The host's part for the tests: the stub weather API serving a data folder of the tests' own,
 * Picasso's provider, and running the main looper until something shows.
 */
final class HostSupport {
    private static Path data;

    private HostSupport() {
    }

    /**
     * Writes a file that the stub weather API serves at /path, starting the server if need be, and
     * returns it.
     */
    static Path serve(String path, byte[] body) throws Exception {
        if (data == null) {
            data = Files.createTempDirectory("meteocaha-data");
        }
        Path file = StubWeatherApi.serve(data).resolve(path);
        Files.createDirectories(file.getParent());
        return Files.write(file, body);
    }

    static Path serveReport(String json) throws Exception {
        return serve("api/datos/Meteo", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A report in the server's form; each sensor is {dato, unidad, valor, max, min, media, indicacion, color}.
     */
    static String report(long tiempo, boolean dia, int cielo, Object[]... sensores) {
        StringBuilder json = new StringBuilder("{\"Tiempo\":" + tiempo + ",\"Dia\":" + dia + ",\"Cielo\":" + cielo + ",\"Sensores\":[");
        for (int i = 0; i < sensores.length; i++) {
            Object[] s = sensores[i];
            json.append(i == 0 ? "" : ",").append(String.format(java.util.Locale.ROOT,
                    "{\"dato\":\"%s\",\"unidad\":\"%s\",\"valor\":%s,\"max\":%s,\"min\":%s,\"media\":%s,\"indicacion\":%s,\"color\":%s}",
                    s));
        }
        return json.append("]}").toString();
    }

    /**
     * A PNG of one colour, as the server sends photos and graphics.
     */
    static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Hands the activity the user's answer to its request for the storage permission.
     */
    static void answerStorage(Activity activity, int result) {
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "es.zenvarex.meteocaha.com.squareup.picasso");
    }

    /**
     * Runs the main looper, as Android would, until the condition holds (at most 20 s).
     */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("nothing showed within 20 s", condition.getAsBoolean());
    }
}
