/*
 * Builds the main screen's binding in two steps. The public constructor has the library walk the
 * inflated tree once and fill a 25-slot array from the id-to-slot table. The private constructor
 * then casts each slot to its view type and hands the views to the superclass. A single dirty bit
 * tracks whether a binding pass is pending: invalidateAll sets it and schedules the pass, and
 * executeBindings clears it without touching any view.
 */
package es.zenvarex.meteocaha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.zenvarex.meteocaha.R;

/**
 * Concrete binding for activity_main. Its root is the ScrollView, slot 0. With no variables,
 * binding only sets and clears a dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 to 24, and the array size of 25 passed below must stay
        // one more than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image, 1);
        sViewsWithIds.put(R.id.texto_superior_foto, 2);
        sViewsWithIds.put(R.id.info_line, 3);
        sViewsWithIds.put(R.id.fecha_hora, 4);
        sViewsWithIds.put(R.id.cielo, 5);
        sViewsWithIds.put(R.id.precipitacion, 6);
        sViewsWithIds.put(R.id.aviso, 7);
        sViewsWithIds.put(R.id.loading_wheel, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.meteo_recycler, 10);
        sViewsWithIds.put(R.id.cabecera_fotos, 11);
        sViewsWithIds.put(R.id.fNorte, 12);
        sViewsWithIds.put(R.id.fSur, 13);
        sViewsWithIds.put(R.id.fEste, 14);
        sViewsWithIds.put(R.id.fOeste, 15);
        sViewsWithIds.put(R.id.fTodas, 16);
        sViewsWithIds.put(R.id.cabecera_timelapses, 17);
        sViewsWithIds.put(R.id.tNorte, 18);
        sViewsWithIds.put(R.id.tSur, 19);
        sViewsWithIds.put(R.id.tEste, 20);
        sViewsWithIds.put(R.id.tOeste, 21);
        sViewsWithIds.put(R.id.graficos, 22);
        sViewsWithIds.put(R.id.boton_radar, 23);
        sViewsWithIds.put(R.id.linkTextView, 24);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the superclass constructor, which needs the finished
        // views, so the array is built inside the this(...) call and passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot numbers.
        // For example, slot 7 (aviso) goes second and slot 23 (boton_radar) goes third. Each cast
        // must match the view's type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[22]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.ScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0 is the only flag.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the pass itself runs later, through executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id or value, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write to the views, so clearing the bit is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): null
    flag mapping end*/
}
