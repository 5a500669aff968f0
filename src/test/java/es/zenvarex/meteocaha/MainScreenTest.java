/*
 * Drives MainActivity against the stub weather API, with the default time zone set to UTC for each
 * test. A served report must appear as a header row plus one row per sensor, with the expected
 * colours, icons, time and buttons. A changed report must appear after a pause and resume. A
 * stopped server must give the lost-connection state, and a quick pause and resume must leave one
 * polling thread. The privacy link, the buttons and the splash must each start the expected
 * screen. Every test launches through launch() or stores its controller, so close() can finish the
 * activity and restore the zone.
 */
package es.zenvarex.meteocaha;

import static es.zenvarex.meteocaha.AppStart.icon;
import static es.zenvarex.meteocaha.AppStart.text;
import static es.zenvarex.meteocaha.HostSupport.report;
import static es.zenvarex.meteocaha.HostSupport.runUntil;
import static es.zenvarex.meteocaha.HostSupport.serveReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import es.zenvarex.meteocaha.databinding.ActivitySplashBinding;

import java.util.Arrays;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<MainActivity> controller;

    @Before
    public void utc() {
        // The clock text is formatted in the default zone, so fixing it at UTC makes the expected
        // "17:00" and "17:05" independent of the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void close() {
        TimeZone.setDefault(zone);
        // The controller stays null if a test fails before launching, and there is then no
        // activity to finish.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity launch() {
        // The controller is kept in a field so close() can pause, stop and destroy the activity
        // after each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static RecyclerView rows(MainActivity activity) {
        return activity.findViewById(R.id.meteo_recycler);
    }

    @Test
    public void showsTheReport() throws Exception {
        // Three sensors plus the header row give the four children waited for below.
        serveReport(report(1765990800L, false, 1,
                new Object[]{"Temperatura", "ºC", 8.4, 11.2, 2.1, 6.5, 9, 1},
                new Object[]{"Racha viento", "km/h", 52.0, 61.0, 9.0, 30.4, 5, 2},
                new Object[]{"Lluvia reciente", "mm", 0.5, 0.5, 0.0, 0.1, 0, 0}));
        MainActivity activity = launch();
        runUntil(() -> rows(activity).getChildCount() == 4);

        View header = rows(activity).getChildAt(0);
        // The header row's cells hold the column titles, not data.
        assertEquals("Ahora Unidad Máx. Mín. Media", String.join(" ", text(header, R.id.value_data),
                text(header, R.id.unit_text), text(header, R.id.max_data), text(header, R.id.min_data), text(header, R.id.avg_data)));
        View temperature = rows(activity).getChildAt(1);
        // "Temperatura" is shown as "Temperature" because, as MainViewModelTest shows, names are
        // translated under an English default locale.
        assertEquals("Temperature 8.4 11.2 2.1 6.5 ºC", String.join(" ", text(temperature, R.id.description_text),
                text(temperature, R.id.value_data), text(temperature, R.id.max_data), text(temperature, R.id.min_data),
                text(temperature, R.id.avg_data), text(temperature, R.id.unit_text)));
        // The report's last two fields set these colours: the temperature row (9, 1) must show its
        // value in orange, and the gust row (5, 2) must show its name in red.
        assertEquals(ContextCompat.getColor(activity, R.color.orange),
                ((TextView) temperature.findViewById(R.id.value_data)).getCurrentTextColor());
        View gust = rows(activity).getChildAt(2);
        assertEquals(ContextCompat.getColor(activity, R.color.red),
                ((TextView) gust.findViewById(R.id.description_text)).getCurrentTextColor());
        assertEquals("noreste", icon(gust.findViewById(R.id.arrow)));

        assertEquals("17/12/2025 17:00", text(activity.getWindow().getDecorView(), R.id.fecha_hora));
        // Sky code 1 with Dia false gives the night icon, matching the day/night table in
        // MainViewModelTest.
        assertEquals("luna_despejado", icon(activity.findViewById(R.id.cielo)));
        // A recent rain of 0.5 with sky code 1 is level 3 in MainViewModelTest, which shows here
        // as preci_moderada.
        assertEquals("preci_moderada", icon(activity.findViewById(R.id.precipitacion)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fNorte).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_wheel).getVisibility());
    }

    @Test
    @Config(qualifiers = "night")
    public void atNightTheDarkIconsAndColoursShow() throws Exception {
        // With no rain, sky code 5 gives level 1; under the night qualifier the icon is the "_b"
        // variant.
        serveReport(report(1765990800L, false, 5, new Object[]{"Lluvia reciente", "mm", 0.0, 0.2, 0.0, 0.1, 0, 0}));
        MainActivity activity = launch();
        runUntil(() -> rows(activity).getChildCount() == 2);

        assertEquals("preci_muy_debil_b", icon(activity.findViewById(R.id.precipitacion)));
        assertEquals(ContextCompat.getColor(activity, R.color.orange),
                ((TextView) activity.findViewById(R.id.cabecera_fotos)).getCurrentTextColor());
        TextView value = rows(activity).getChildAt(1).findViewById(R.id.value_data);
        assertEquals(ContextCompat.getColor(activity, R.color.green), value.getCurrentTextColor());
        TextView unit = rows(activity).getChildAt(1).findViewById(R.id.unit_text);
        assertEquals(ContextCompat.getColor(activity, R.color.white), unit.getCurrentTextColor());
    }

    @Test
    public void aChangedReportShowsAtTheNextPoll() throws Exception {
        serveReport(report(1765990800L, true, 0, new Object[]{"Humedad", "%", 64.0, 88.0, 51.0, 70.2, 10, 0}));
        MainActivity activity = launch();
        runUntil(() -> rows(activity).getChildCount() == 2);

        serveReport(report(1765991100L, true, 0, new Object[]{"Humedad", "%", 66.0, 88.0, 51.0, 70.3, 9, 0}));
        // A pause followed by a resume makes the activity poll again. The second report's time is
        // 300 s later, so the clock must move from 17:00 to 17:05.
        controller.pause().resume();
        runUntil(() -> text(rows(activity).getChildAt(1), R.id.value_data).equals("66.0"));
        assertEquals("17/12/2025 17:05", text(activity.getWindow().getDecorView(), R.id.fecha_hora));
    }

    /**
     * The threads now in MainActivity's polling loop.
     */
    private static Set<Thread> pollers() {
        // Scans every live thread's stack for a frame that runs "run" in a nested class of
        // MainActivity, so only threads still inside that loop are counted.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> Arrays.stream(thread.getValue()).anyMatch(frame ->
                        frame.getClassName().startsWith(MainActivity.class.getName() + "$") && frame.getMethodName().equals("run")))
                .map(java.util.Map.Entry::getKey).collect(Collectors.toSet());
    }

    @Test
    public void aQuickPauseAndResumeLeavesOnePoller() throws Exception {
        // With the server stopped, every poll fails, but the polling threads keep looping, which
        // is what is counted here.
        StubWeatherApi.stop();
        // Pollers left over from earlier tests in the same JVM are recorded first and removed from
        // each later count.
        Set<Thread> before = pollers();
        controller = Robolectric.buildActivity(MainActivity.class).create().start();
        // The field is set after start but before resume, so the loop started on resume reads this
        // value.
        controller.get().ciclo = 1000;
        controller.postCreate(null).resume().visible();
        runUntil(() -> pollers().size() > before.size());
        Set<Thread> first = pollers();
        first.removeAll(before);

        // After a quick pause and resume, the first thread must end and exactly one new poller
        // must remain.
        controller.pause().resume();
        runUntil(() -> first.stream().noneMatch(Thread::isAlive));
        Set<Thread> running = pollers();
        running.removeAll(before);
        assertEquals(1, running.size());
    }

    @Test
    public void aLostConnectionShowsTheWarning() throws Exception {
        // No server means every request fails, which must produce the lost-connection warning.
        StubWeatherApi.stop();
        MainActivity activity = launch();
        TextView aviso = activity.findViewById(R.id.aviso);
        runUntil(() -> aviso.length() > 0);

        assertEquals(activity.getString(R.string.conexion_perdida), aviso.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.red),
                ((TextView) activity.findViewById(R.id.fecha_hora)).getCurrentTextColor());
        assertEquals("nose", icon(activity.findViewById(R.id.cielo)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // Each of these buttons must be invisible, not gone, while there is no data.
        for (int id : new int[]{R.id.fNorte, R.id.tOeste, R.id.fTodas, R.id.graficos, R.id.boton_radar}) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void thePrivacyLinkOpensTheAddress() throws Exception {
        serveReport(report(1765990800L, true, 1));
        MainActivity activity = launch();
        TextView link = activity.findViewById(R.id.linkTextView);
        Spanned text = (Spanned) link.getText();
        // The first ClickableSpan in the link's text is clicked directly, as a tap on the link
        // would do.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents with no action are skipped; on the first start, the splash intent comes before
        // the browser intent.
        while (intent.getAction() == null) {
            intent = shadowOf(activity).getNextStartedActivity(); // the splash, on the first start
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.pp_url), intent.getDataString());
    }

    @Test
    public void theButtonsOpenTheirScreens() throws Exception {
        serveReport(report(1765990800L, true, 1));
        MainActivity activity = launch();
        // Intents started during launch, such as the splash, are dropped so each click's intent is
        // read on its own.
        shadowOf(activity).clearNextStartedActivities();
        int[] buttons = {R.id.fNorte, R.id.fSur, R.id.fEste, R.id.fOeste, R.id.tNorte, R.id.tSur, R.id.tEste, R.id.tOeste,
                R.id.graficos, R.id.boton_radar, R.id.fTodas};
        // This array is parallel to buttons; each entry has the form built at the assert below.
        String[] screens = {"Photo 1", "Photo 2", "Photo 8", "Photo 3", "TimeLapse 101", "TimeLapse 102", "TimeLapse 103",
                "TimeLapse 104", "Graf", "Radar", "Extended"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String id = intent.hasExtra("photonum") ? " " + intent.getStringExtra("photonum")
                    : intent.hasExtra("timelapsenum") ? " " + intent.getStringExtra("timelapsenum") : "";
            assertEquals(screens[i], intent.getComponent().getShortClassName().replaceAll("^\\.|Activity$", "") + id);
        }
    }

    @Test
    public void theSplashOpensOnce() throws Exception {
        serveReport(report(1765990800L, true, 1));
        // The static flag is set to true so this first launch opens the splash; a second launch in
        // the same process must not.
        SplashActivity.showSplash = true;
        MainActivity first = launch();
        Intent splash = shadowOf(first).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(again.get()).getNextStartedActivity());
        again.pause().stop().destroy();

        // The splash is started with the same intent the main screen sent.
        SplashActivity shown = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        View root = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        // The content view's root holds its binding as its tag, which shows the splash layout was
        // inflated through data binding.
        assertTrue(root.getTag() instanceof ActivitySplashBinding);
        // The splash finishes by itself after a time, so the looper is run until it is finishing.
        runUntil(shown::isFinishing);
    }
}
