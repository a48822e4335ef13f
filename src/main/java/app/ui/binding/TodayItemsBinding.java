/*
 * Concrete binding for the today items layout, whose root is a CardView. mapBindings fills a
 * seven-slot array from the id table, and the private constructor passes slots 1 to 6 to the base
 * class and keeps the root in mboundView0. A single dirty flag tracks whether a rebind is pending.
 * The layout binds no variables, so executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public class TodayItemsBinding extends AbstractTodayItemsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Root card from slot 0, cast to CardView. Its layout tag is cleared right after the base
     * constructor returns.
     */
    private final CardView mboundView0;
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_items_header, 1);
        sViewsWithIds.put(R.id.today_items_title, 2);
        sViewsWithIds.put(R.id.today_item_rain_amount, 3);
        sViewsWithIds.put(R.id.today_item_dust_pm10, 4);
        sViewsWithIds.put(R.id.today_item_dust_pm25, 5);
        sViewsWithIds.put(R.id.today_items_image, 6);
    }
    
    public TodayItemsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 7 is the highest slot, 6, plus one for the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    private TodayItemsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order. For example,
        // today_item_dust_pm10 sits in slot 4 and comes first, while the header in slot 1 comes
        // fourth.
        super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (LinearLayout)bindings[1], (ImageView)bindings[6], (TextView)bindings[2]);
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
            // Running the bindings only resets the flag, so hasPendingBindings turns false after
            // the scheduled pass.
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
