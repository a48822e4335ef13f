/*
 * Concrete binding for a LinearLayout-rooted layout that holds an empty-list view and a
 * RecyclerView. The public constructor has mapBindings fill a three-slot array: the root goes in
 * slot 0 and the two ids from the static table go in slots 1 and 2. The private constructor casts
 * them for the base class. No variables are bound, so mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings, is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

public class FindLocationKoreaBinding extends AbstractFindLocationKoreaBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // With img_empty_location_list in slot 1 and the history list in slot 2, mapBindings needs
        // size 3, since slot 0 is the root.
        sViewsWithIds.put(R.id.img_empty_location_list, 1);
        sViewsWithIds.put(R.id.find_location_history_rv_korea, 2);
    }
    
    public FindLocationKoreaBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private FindLocationKoreaBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (RecyclerView)bindings[2], (LinearLayout)bindings[1]);
        // rootLayout is slot 0, the root itself. Its layout tag is cleared before setRootTag
        // records this binding on it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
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
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use.
        synchronized (this) {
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
        this.requestRebind();
    }
}
