/*
 * Concrete binding for the find-location layout. A static table maps view ids to array slots, and
 * the public constructor has mapBindings fill a nine-slot array from the inflated tree. The
 * private constructor then casts each slot into the parent's fields. With no variables or
 * observables, the only state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public class FragmentFindLocationBindingImpl extends FragmentFindLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each id its slot, 1 through 8; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.find_location_header, 1);
        sViewsWithIds.put(R.id.btn_close_find_location, 2);
        sViewsWithIds.put(R.id.btn_search_location, 3);
        sViewsWithIds.put(R.id.find_location_main_text, 4);
        sViewsWithIds.put(R.id.sliding_tabs, 5);
        sViewsWithIds.put(R.id.tab_view_pager, 6);
        sViewsWithIds.put(R.id.search_tip, 7);
        sViewsWithIds.put(R.id.find_location_loading_container, 8);
    }
    // Non-zero while bindings still have to be executed.
    private long mDirtyFlags = -1L;

    public FragmentFindLocationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the eight id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFindLocationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order. For example,
        // btn_close_find_location is slot 2 above, so bindings[2] goes first as closeButton, and
        // bindings[0], the root, becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.selderex.guroomcat.view.viewpager.FindLocationViewPager) bindings[6]
            );
        // Clears the tag that mapBindings used to find the root, so the view tag is free again.
        this.rootLayout.setTag(null);
        setRootTag(root);
            // Runs only after every field is assigned; it turns the initial -1 into 1 and
            // schedules the first rebind.
            invalidateAll();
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
        // Nothing is bound, so executing only clears the flag; hasPendingBindings then returns
        // false until the next invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
