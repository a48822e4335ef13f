/*
 * Concrete binding for a forecast row whose layout declares no variables, so it only maps views
 * and tracks a pending-rebind flag. The public constructor has mapBindings walk the root view and
 * fill an array: slot 0 holds the root, and slots 1 to 6 hold the views registered in
 * sViewsWithIds. The private constructor hands those slots to the parent, clears the root's tag,
 * tags the root with this binding and marks everything dirty. executeBindings then just resets the
 * flag, since nothing needs to be copied into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

@SuppressWarnings("unchecked")
public class DailyForecastBinding extends ItemDailyForecastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Every index here
        // must stay below the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.daily_forecast_date_name, 1);
        sViewsWithIds.put(R.id.daily_forecast_max_temperature, 2);
        sViewsWithIds.put(R.id.daily_forecast_slash, 3);
        sViewsWithIds.put(R.id.daily_forecast_min_temperature, 4);
        sViewsWithIds.put(R.id.daily_forecast_image, 5);
        sViewsWithIds.put(R.id.daily_forecast_event_rv, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public DailyForecastBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root slot plus the 6 ids mapped above, so adding an id means
        // raising it too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DailyForecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the parent in its parameter order, not in index order. The casts only
        // check type, so swapping two TextView slots would still compile.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
