/*
 * Concrete binding for the fragment_cloth layout. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a 35-slot array, using the id-to-slot table
 * from the static block. The private constructor casts each slot and hands it to the base class.
 * The layout binds no variables, so the only state is mDirtyFlags: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

public class ClothFragmentBinding extends AbstractClothFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. The root view takes slot 0 without
        // an entry, so the ids fill slots 1 to 34.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.current_info_header, 2);
        sViewsWithIds.put(R.id.btn_change_location, 3);
        sViewsWithIds.put(R.id.user_location, 4);
        sViewsWithIds.put(R.id.btn_letter, 5);
        sViewsWithIds.put(R.id.local_time, 6);
        sViewsWithIds.put(R.id.ttt_main, 7);
        sViewsWithIds.put(R.id.today_main_header, 8);
        sViewsWithIds.put(R.id.today_main_text_eng, 9);
        sViewsWithIds.put(R.id.today_main_text, 10);
        sViewsWithIds.put(R.id.today_cloth, 11);
        sViewsWithIds.put(R.id.today_sub_text, 12);
        sViewsWithIds.put(R.id.today_main_temp, 13);
        sViewsWithIds.put(R.id.today_min_temp, 14);
        sViewsWithIds.put(R.id.today_max_temp, 15);
        sViewsWithIds.put(R.id.today_forecast_rv, 16);
        sViewsWithIds.put(R.id.tmw_main_header, 17);
        sViewsWithIds.put(R.id.tmw_main_text_eng, 18);
        sViewsWithIds.put(R.id.tmw_main_text, 19);
        sViewsWithIds.put(R.id.tmw_cloth, 20);
        sViewsWithIds.put(R.id.tmw_sub_text, 21);
        sViewsWithIds.put(R.id.tmw_main_temp, 22);
        sViewsWithIds.put(R.id.tmw_min_temp, 23);
        sViewsWithIds.put(R.id.tmw_max_temp, 24);
        sViewsWithIds.put(R.id.tmw_forecast_rv, 25);
        sViewsWithIds.put(R.id.tdatmw_main_header, 26);
        sViewsWithIds.put(R.id.tdatmw_main_text_eng, 27);
        sViewsWithIds.put(R.id.tdatmw_main_text, 28);
        sViewsWithIds.put(R.id.tdatmw_cloth, 29);
        sViewsWithIds.put(R.id.tdatmw_sub_text, 30);
        sViewsWithIds.put(R.id.tdatmw_main_temp, 31);
        sViewsWithIds.put(R.id.tdatmw_min_temp, 32);
        sViewsWithIds.put(R.id.tdatmw_max_temp, 33);
        sViewsWithIds.put(R.id.tdatmw_forecast_rv, 34);
    }
    
    public ClothFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The size 35 must be one above the highest slot, 34. A smaller value would leave
        // tdatmw_forecast_rv with no place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    
    private ClothFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow the base constructor's argument order, not slot order. For example,
        // btn_change_location was given slot 3, so bindings[3] becomes btnChangeLocation, and the
        // root in slot 0 becomes mainScrollView.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[3], (RelativeLayout)bindings[5], (RelativeLayout)bindings[2], (TextClock)bindings[6], (LinearLayout)bindings[1], (NestedScrollView)bindings[0], (TextView)bindings[29], (RecyclerView)bindings[34], (LinearLayout)bindings[26], (LinearLayout)bindings[31], (TextView)bindings[28], (TextView)bindings[27], (TextView)bindings[33], (TextView)bindings[32], (TextView)bindings[30], (TextView)bindings[20], (RecyclerView)bindings[25], (LinearLayout)bindings[17], (LinearLayout)bindings[22], (TextView)bindings[19], (TextView)bindings[18], (TextView)bindings[24], (TextView)bindings[23], (TextView)bindings[21], (TextView)bindings[11], (RecyclerView)bindings[16], (LinearLayout)bindings[8], (LinearLayout)bindings[13], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[15], (TextView)bindings[14], (TextView)bindings[12], (LinearLayout)bindings[7], (TextView)bindings[4]);
        // Clears the layout tag the library read from the root; setRootTag then records this
        // binding on the root view.
        this.mainScrollView.setTag(null);
        this.setRootTag(root);
        // Ensures one pass of executeBindings is scheduled even though nothing is bound.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the flag. The lock
            // matches the one in invalidateAll and hasPendingBindings, which callers may run on
            // other threads.
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for later rather than running it now.
        this.requestRebind();
    }
}
