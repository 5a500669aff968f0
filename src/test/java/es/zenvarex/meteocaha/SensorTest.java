/*
 * Checks under Robolectric that Sensor turns each indication code into its arrow drawable, reading
 * each resource id back as its entry name so the expected list reads as names.
 */
package es.zenvarex.meteocaha;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensorTest {
    @Test
    public void eachIndicationCodeHasItsArrow() {
        List<String> arrows = new ArrayList<>();
        // Codes -1 and 12 lie one past each end; as the expected list shows, they and 0 get
        // "nada", and only 1 to 11 get an arrow.
        for (int code = -1; code <= 12; code++) {
            int arrow = new Sensor(0L, "Dir. viento", 45.0, "º", 90.0, 10.0, 50.0, 0, code, 0).getIndicacion();
            arrows.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(arrow));
        }
        assertEquals(Arrays.asList("nada", "nada", "norte", "sur", "este", "oeste", "noreste", "noroeste", "sureste",
                "suroeste", "ascendente", "descendente", "plana", "nada"), arrows);
        // The header row, built from texts, has no arrow.
        assertEquals(R.drawable.nada, new Sensor("1765990800", " ", "Ahora", "Unidad", "Máx.", "Mín.", "Media", 5).getIndicacion());
    }
}
