/*
 * Maps layout resource ids and root-view tags to generated binding classes for seven layouts in
 * this module. getDataBinder turns a layout id into a local code from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag before building the matching binding.
 * getLayoutId does the reverse, from a tag string to a layout id, through InnerLayoutIdLookup.
 * convertBrIdToString reads InnerBrLookup, and collectDependencies hands back the base adapters
 * mapper. Every lookup table is filled once, in a static initializer.
 */
package es.zenvarex.meteocaha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.zenvarex.meteocaha.databinding.ActivityExtendedBindingImpl;
import es.zenvarex.meteocaha.databinding.ActivityGrafBindingImpl;
import es.zenvarex.meteocaha.databinding.ActivityMainBindingImpl;
import es.zenvarex.meteocaha.databinding.ActivityPhotoBindingImpl;
import es.zenvarex.meteocaha.databinding.ActivityRadarBindingImpl;
import es.zenvarex.meteocaha.databinding.ActivitySplashBindingImpl;
import es.zenvarex.meteocaha.databinding.MeteoListDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYEXTENDED = 1;
    private static final int LAYOUT_ACTIVITYGRAF = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYPHOTO = 4;
    private static final int LAYOUT_ACTIVITYRADAR = 5;
    private static final int LAYOUT_ACTIVITYSPLASH = 6;
    private static final int LAYOUT_METEOLISTDATA = 7;
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these seven.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extended, LAYOUT_ACTIVITYEXTENDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_graf, LAYOUT_ACTIVITYGRAF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meteo_list_data, LAYOUT_METEOLISTDATA);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id from elsewhere maps to 0 and returns null here rather than throwing.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Even a known layout needs a tag; a null tag throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYEXTENDED:
                // The tag must be exactly this string; calling equals on the literal means a tag
                // that is not a String gives false and reaches the throw below. Only
                // R.layout.activity_extended is registered, so activity_extended_landscape never
                // maps to a binding here.
                if ("layout/activity_extended_0".equals(tag)) {
                    return new ActivityExtendedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_extended is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYGRAF:
                if ("layout/activity_graf_0".equals(tag)) {
                    return new ActivityGrafBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_graf is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMAIN:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPHOTO:
                if ("layout/activity_photo_0".equals(tag)) {
                    return new ActivityPhotoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYRADAR:
                if ("layout/activity_radar_0".equals(tag)) {
                    return new ActivityRadarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSPLASH:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case LAYOUT_METEOLISTDATA:
                if ("layout/meteo_list_data_0".equals(tag)) {
                    return new MeteoListDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for meteo_list_data is invalid. Received: " + tag);
            // The table holds only codes 1 to 7 and non-positive codes return earlier, so none of
            // the current entries reach this branch.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload never builds a binding. It returns null for a null or empty array, an
        // unknown layout, or a tagged first view, and it throws only when the layout is known and
        // views[0] has no tag; later views are not checked.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag returns 0; for example "layout/activity_main_0" returns
        // R.layout.activity_main.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id gives null, since SparseArray.get returns null for a
        // missing key.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The base adapters mapper is the single dependency listed.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder class runs its static block only on first use, so this table is filled the
     * first time convertBrIdToString runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Keys must match the tag literals tested in getDataBinder, or getLayoutId and getDataBinder
     * will disagree about a layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/activity_extended_0", R.layout.activity_extended);
            sKeys.put("layout/activity_graf_0", R.layout.activity_graf);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
            sKeys.put("layout/activity_radar_0", R.layout.activity_radar);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/meteo_list_data_0", R.layout.meteo_list_data);
        }
    }
}
