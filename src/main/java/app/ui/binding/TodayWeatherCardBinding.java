/*
 * Concrete binding for a layout rooted at a CardView with a header, two texts and a RecyclerView.
 * mapBindings fills a five-slot array from the id table. The private constructor passes slots 1 to
 * 4 to the base class and keeps slot 0 as mboundView0. The dirty flag is the only state:
 * invalidateAll sets it, and executeBindings clears it, since no variables are bound.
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

public class TodayWeatherCardBinding extends AbstractTodayWeatherCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Root card from slot 0; only its layout tag is touched, right after the base constructor.
     */
    private final CardView mboundView0;
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_weather_header, 1);
        sViewsWithIds.put(R.id.current_yesterday_temp_diff, 2);
        sViewsWithIds.put(R.id.card_today_weather_main_text, 3);
        sViewsWithIds.put(R.id.three_hour_forecast_rv, 4);
    }
    
    public TodayWeatherCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 5 is the highest slot, 4, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private TodayWeatherCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order differs from argument order. card_today_weather_main_text in slot 3 is passed
        // first, then current_yesterday_temp_diff from slot 2, the list from slot 4 and the header
        // from slot 1.
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (RecyclerView)bindings[4], (LinearLayout)bindings[1]);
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
            return this.mDirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is enough because there are no separate
            // expressions to track.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}
