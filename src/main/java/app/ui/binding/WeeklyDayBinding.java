/*
 * Concrete binding for a layout rooted at a RelativeLayout with day, date, tmn, tmx, clothing and
 * image views. mapBindings fills an eight-slot array from the id table. The private constructor
 * casts slots 1 to 7 for the base class and keeps slot 0 as mboundView0. A dirty flag is the only
 * state, and since no variables are bound, executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public class WeeklyDayBinding extends AbstractWeeklyDayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Root from slot 0, kept so its layout tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weekly_days, 1);
        sViewsWithIds.put(R.id.weekly_date, 2);
        sViewsWithIds.put(R.id.weekly_weather_image_am, 3);
        sViewsWithIds.put(R.id.weekly_tmn, 4);
        sViewsWithIds.put(R.id.weekly_clothing_top, 5);
        sViewsWithIds.put(R.id.weekly_tmx, 6);
        sViewsWithIds.put(R.id.weekly_clothing_bottom, 7);
    }
    
    public WeeklyDayBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 8 is the highest slot, 7, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    private WeeklyDayBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts are in the base constructor's order, not slot order. weekly_clothing_bottom from
        // slot 7 comes first and weekly_clothing_top from slot 5 second. Then come date from 2,
        // days from 1, tmn from 4 and tmx from 6, with the image from slot 3 last as an ImageView.
        super(bindingComponent, root, 0, (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[6], (ImageView)bindings[3]);
        (this.mboundView0 = (RelativeLayout)bindings[0]).setTag(null);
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
            // Raising the flag makes hasPendingBindings true until the scheduled executeBindings
            // runs.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}
