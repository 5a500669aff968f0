/*
 * Checks the generated data-binding code under Robolectric: each bound layout inflates to its
 * generated class or exposes its views by id. It also checks how the mapper's lookups treat a root
 * tag that names another layout, a missing tag, and a layout with no binding.
 */
package es.zenvarex.meteocaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import es.zenvarex.meteocaha.databinding.ActivityExtendedBinding;
import es.zenvarex.meteocaha.databinding.ActivityGrafBinding;
import es.zenvarex.meteocaha.databinding.ActivityMainBinding;
import es.zenvarex.meteocaha.databinding.ActivityPhotoBinding;
import es.zenvarex.meteocaha.databinding.ActivityRadarBinding;
import es.zenvarex.meteocaha.databinding.ActivitySplashBinding;
import es.zenvarex.meteocaha.databinding.MeteoListDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Built from the Robolectric application and shared by both tests, so every layout is inflated
     * in the same context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void eachBoundLayoutGetsItsBinding() {
        assertEquals("ActivityExtendedBindingImpl", ActivityExtendedBinding.inflate(inflater).getClass().getSimpleName());
        assertEquals("ActivityGrafBindingImpl", ActivityGrafBinding.inflate(inflater).getClass().getSimpleName());
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        // The main layout's root is its scroll view, so the binding's root and its ScrollView
        // field are one view.
        assertEquals(main.getRoot(), main.ScrollView);
        assertEquals(R.id.linkTextView, main.linkTextView.getId());
        assertEquals(R.id.precipitacion, main.precipitacion.getId());
        assertEquals(R.id.fOeste, main.fOeste.getId());
        assertEquals(R.id.bStop, ActivityRadarBinding.inflate(inflater).bStop.getId());
        assertEquals(R.id.photo_view, ActivityPhotoBinding.inflate(inflater).photoView.getId());
        assertEquals("ActivitySplashBindingImpl", ActivitySplashBinding.inflate(inflater).getClass().getSimpleName());
        MeteoListDataBinding row = MeteoListDataBinding.inflate(inflater);
        assertEquals(R.id.avg_data, row.avgData.getId());
        assertEquals(R.id.unit_text, row.unitText.getId());
    }

    @Test
    public void theRootTagIsChecked() {
        View graf = inflater.inflate(R.layout.activity_graf, null);
        // The tag names a different layout from the one asked for, so getDataBinder must refuse it
        // with IllegalArgumentException.
        graf.setTag("layout/activity_photo_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, graf, R.layout.activity_graf));
        graf.setTag(null);
        // With no tag at all, only some RuntimeException is required, not a particular type.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, graf, R.layout.activity_graf));
        // activity_stream has no binding, so the mapper returns null instead of throwing.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.activity_stream, null), R.layout.activity_stream));

        assertEquals(R.layout.meteo_list_data, mapper.getLayoutId("layout/meteo_list_data_0"));
        // A tag the mapper does not know gives 0 rather than an exception.
        assertEquals(0, mapper.getLayoutId("layout/activity_stream_0"));
        // The array form follows the single-view form: an unbound layout gives null, and a bound
        // one whose root still has no tag (cleared above) throws.
        assertNull(mapper.getDataBinder(null, new View[]{graf}, R.layout.activity_stream));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[]{graf}, R.layout.activity_graf));
    }
}
