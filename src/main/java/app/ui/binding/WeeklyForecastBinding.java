/*
 * Concrete binding for the weekly forecast layout, rooted at a CardView. mapBindings fills a
 * five-slot array: slot 0 holds the root and slots 1 to 4 hold the header, title, subtitle and
 * list. The private constructor passes those to the base class and keeps the root in mboundView0.
 * No variables are bound, so the dirty flag, set by invalidateAll and cleared by executeBindings,
 * is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

public class WeeklyForecastBinding extends AbstractWeeklyForecastBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Root card from slot 0, held so its layout tag can be cleared.
     */
    private final CardView mboundView0;
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weekly_forecast_header, 1);
        sViewsWithIds.put(R.id.weekly_forecast_title, 2);
        sViewsWithIds.put(R.id.weekly_forecast_subtitle, 3);
        sViewsWithIds.put(R.id.weekly_forecast_rv, 4);
    }
    
    public WeeklyForecastBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private WeeklyForecastBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base order is header, list, subtitle, title, so the slots go 1, 4, 3, 2. Title and
        // subtitle are both TextViews, so swapping slots 3 and 2 would still compile.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
        (this.mboundView0 = (CardView)bindings[0]).setTag(null);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
