/*
 * Concrete binding for a forecast row. It locates six id-bearing views under a LinearLayout root,
 * hands them to the abstract parent that exposes them, and keeps the root itself. The array from
 * mapBindings has 7 slots with the root at 0, and sViewsWithIds sets which view lands in each of
 * slots 1 to 6. The constructor clears the root's tag, records this binding on the root and calls
 * invalidateAll. The layout has no variables, so executeBindings only zeroes mDirtyFlags, the
 * value hasPendingBindings checks.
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

import com.selderex.guroomcat.R;

@SuppressWarnings("unchecked")
public class TodayWeatherBinding extends AbstractTodayWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_marker, 1);
        sViewsWithIds.put(R.id.three_hour_divider, 2);
        sViewsWithIds.put(R.id.three_hour_time, 3);
        sViewsWithIds.put(R.id.three_hour_temperature, 4);
        sViewsWithIds.put(R.id.three_hour_weather_image, 5);
        sViewsWithIds.put(R.id.three_hour_clothing, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public TodayWeatherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TodayWeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order: 6, 2, 4, 3, 5, 1. Slots 1, 3, 4 and 6 are all
        // TextView casts, so mixing them up compiles but puts their texts into each other's
        // fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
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
