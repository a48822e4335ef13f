/*
 * Concrete binding for the location history row. It maps four id-bearing views and the
 * RelativeLayout root into a 5-slot array and hands all five to the abstract parent, which also
 * exposes the root as rootLayout. The constructor then clears the root's tag through that
 * inherited field, records this binding on the root and marks bindings pending with invalidateAll.
 * No variables are declared, so executeBindings only resets mDirtyFlags to 0, the value
 * hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

@SuppressWarnings("unchecked")
public class LocationHistoryBinding extends AbstractLocationHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_location, 1);
        sViewsWithIds.put(R.id.location_history_text, 2);
        sViewsWithIds.put(R.id.local_date, 3);
        sViewsWithIds.put(R.id.local_time, 4);
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public LocationHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent's parameters: 1, 0, 3, 4, 2. Slots 3 and 4 are both
        // TextClock casts, so swapping them would compile but bind each clock to the other's
        // field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextClock) bindings[3]
            , (TextClock) bindings[4]
            , (TextView) bindings[2]
            );
        // Uses the inherited field that the super call set from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
