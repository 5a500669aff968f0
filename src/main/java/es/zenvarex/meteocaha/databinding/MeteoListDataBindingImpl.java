/*
 * Constructs one sensor row's binding. mapBindings walks the row's tree into an eight-slot array,
 * with slot 0 the LinearLayout root and slots 1 to 7 the texts and the arrow. The private
 * constructor casts them and reorders them for the superclass. One dirty bit is set at
 * construction and by invalidateAll, and executeBindings clears it without setting any view.
 */
package es.zenvarex.meteocaha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.zenvarex.meteocaha.R;

/**
 * Concrete binding for meteo_list_data. With no variables, binding only sets and clears a dirty
 * flag.
 */
public class MeteoListDataBindingImpl extends MeteoListDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of this table, not the order of the fields: description_text
        // takes 1 and avg_data takes 7.
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.value_data, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.unit_text, 4);
        sViewsWithIds.put(R.id.max_data, 5);
        sViewsWithIds.put(R.id.min_data, 6);
        sViewsWithIds.put(R.id.avg_data, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeteoListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slot 0 for the root plus the seven ids; it must grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MeteoListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the fields alphabetically. So arrow from slot 3 comes first, and
        // value_data from slot 2 comes last. A cast that does not match the view in the layout
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no id entry, so it is taken from slot 0; its tag is cleared before this
        // binding is stored as the root tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; nothing else runs in the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): null
    flag mapping end*/
}
