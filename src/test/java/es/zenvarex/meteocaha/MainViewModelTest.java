/*
 * Builds reports with HostSupport.report and feeds them to parseSensor on a single model, then
 * reads back the values it publishes. The tests cover the sky icon for each code by day and night,
 * the rain level at each bound, sensor names under each locale, and the refusal of incomplete
 * JSON. Through the stub server, they also check that an unreadable answer and a 404 each call
 * getError once and leave the observed list empty. Tests that change the default locale have it
 * restored afterwards.
 */
package es.zenvarex.meteocaha;

import static es.zenvarex.meteocaha.HostSupport.report;
import static es.zenvarex.meteocaha.HostSupport.runUntil;
import static es.zenvarex.meteocaha.HostSupport.serveReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How MainViewModel.parseSensor reads the station's report, and how getSensors reports a bad answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    /**
     * Read before any test changes it, so restoreLocale can put it back.
     */
    private final Locale locale = Locale.getDefault();
    private final MainViewModel model = new MainViewModel();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Builds a "Lluvia reciente" sensor whose value and maximum are both the given amount.
     */
    private static Object[] rain(double valor) {
        return new Object[]{"Lluvia reciente", "mm", valor, valor, 0.0, 0.0, 0, 0};
    }

    private String sky() {
        // Converts the resource id held by getCielo into its entry name, so icons can be compared
        // as text.
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(model.getCielo().getValue());
    }

    @Test
    public void theSkyIconFollowsTheCodeByDayAndNight() {
        List<String> icons = new ArrayList<>();
        // Codes 0 to 8 are each parsed twice on the same model, by day and then by night, and
        // recorded as a "day/night" pair.
        for (int code = 0; code <= 8; code++) {
            model.parseSensor(report(1765990800L, true, code));
            String day = sky();
            model.parseSensor(report(1765990800L, false, code));
            icons.add(day + "/" + sky());
        }
        assertEquals(Arrays.asList("nose/nose", "sol_despejado/luna_despejado", "sol_poco_nuboso/luna_poco_nuboso",
                "sol_nuboso/luna_nuboso", "cubierto/cubierto", "lluvia/lluvia", "aguanieve/aguanieve", "nieve/nieve",
                "nieve/nieve"), icons); // an unknown code keeps the icon before it
    }

    @Test
    public void theRainLevelsChangeAtTheirBounds() {
        Locale.setDefault(new Locale("es", "ES"));
        // This array is parallel to sky. When there is no rain, the level follows the sky code:
        // code 2 gives 0, and codes 5, 6 and 7 give 1. Under sky code 1, the amount sets the
        // level: 0.01 and 0.39 give 2, 0.4 and 0.59 give 3, 0.6 and 0.79 give 4, and 0.8 gives 5.
        // The last entry, 25.0 under code 4, also gives 5.
        double[] rain = {0.0, 0.0, 0.0, 0.0, 0.01, 0.39, 0.4, 0.59, 0.6, 0.79, 0.8, 25.0};
        int[] sky = {2, 5, 6, 7, 1, 1, 1, 1, 1, 1, 1, 4};
        List<Integer> levels = new ArrayList<>();
        for (int i = 0; i < rain.length; i++) {
            model.parseSensor(report(1765990800L, true, sky[i], rain(rain[i])));
            levels.add(model.getIntensidadLluvia().getValue());
        }
        assertEquals(Arrays.asList(0, 1, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5), levels);
    }

    @Test
    public void inEnglishTheNamesAreTranslatedAndTheRecentRainStillCounts() {
        Locale.setDefault(Locale.ENGLISH);
        // The sensors start at index 1 of the returned list, so these four rows are the four
        // sensors in order.
        List<Sensor> rows = model.parseSensor(report(1765990800L, true, 1,
                new Object[]{"Temperatura", "ºC", 8.4, 11.2, 2.1, 6.5, 9, 0}, rain(0.5),
                new Object[]{"Lluvia total", "mm", 12.6, 12.6, 0.0, 3.1, 0, 0},
                new Object[]{"Ozono", "ppb", 30.0, 41.0, 12.0, 28.0, 0, 0}));
        // Names with a translation are shown in English, while "Ozono" is shown as sent.
        assertEquals("Temperature Recent rain Total rain Ozono",
                rows.get(1).getDato() + " " + rows.get(2).getDato() + " " + rows.get(3).getDato() + " " + rows.get(4).getDato());
        // The rain level comes from the "Lluvia reciente" entry as sent, so translating its name
        // does not change the level of 3 for 0.5 mm.
        assertEquals(3, (int) model.getIntensidadLluvia().getValue());

        Locale.setDefault(new Locale("es", "ES"));
        // Under a Spanish locale, the name is shown as sent.
        assertEquals("Temperatura", model.parseSensor(report(1765990800L, true, 1,
                new Object[]{"Temperatura", "ºC", 8.4, 11.2, 2.1, 6.5, 9, 0})).get(1).getDato());
    }

    @Test
    public void aReportThatLacksAKeyIsRefused() {
        // Removes the color key from the only sensor.
        String noColour = report(1765990800L, true, 1, rain(0.5)).replace(",\"color\":0", "");
        RuntimeException refused = assertThrows(RuntimeException.class, () -> model.parseSensor(noColour));
        // The JSON error reaches the caller wrapped in a RuntimeException, with the JSONException
        // as its cause.
        assertTrue(refused.getCause() instanceof JSONException);
        // A report with no Cielo key is refused in the same way.
        assertThrows(RuntimeException.class, () -> model.parseSensor("{\"Tiempo\":1765990800,\"Dia\":true,\"Sensores\":[]}"));
    }

    @Test
    public void anAnswerThatCannotBeReadIsReportedAsAnError() throws Exception {
        List<String> answers = new ArrayList<>();
        MainViewModel.GetSensorStatusListener listener = new MainViewModel.GetSensorStatusListener() {
            @Override
            public void getSuccess() {
                answers.add("success");
            }

            @Override
            public void getError() {
                answers.add("error");
            }
        };
        // The body reaches getSensors over HTTP, so parsing it fails in the same way as the direct
        // parseSensor call above.
        Path served = serveReport(report(1765990800L, true, 1, rain(0.5)).replace(",\"color\":0", ""));
        model.getSensors(listener);
        runUntil(() -> answers.size() == 1);
        Files.delete(served); // the server answers 404, with no body
        // This call meets a failed response instead of a body that cannot be read, and must report
        // it through getError as well.
        model.getSensors(listener);
        runUntil(() -> answers.size() == 2);

        assertEquals(Arrays.asList("error", "error"), answers);
        // Neither failure may leave sensors in the observed list.
        assertTrue(model.getObservedSensorList().getValue().isEmpty());
    }
}
