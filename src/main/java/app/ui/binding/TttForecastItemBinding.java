/*
 * Concrete binding for the item_ttt_forecast layout, whose root is a RelativeLayout. mapBindings
 * fills a 21-slot array from an id table that lists the five numbered groups in turn. The private
 * constructor regroups those slots by kind for the base class and keeps slot 0 as mboundView0. A
 * dirty flag tracks pending rebinds, and with no variables bound, executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public class TttForecastItemBinding extends AbstractTttForecastItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Root RelativeLayout from slot 0, held here so its layout tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are listed group by group, four each. Group n's container, image, main text and
        // cloth text take slots 4n-3, 4n-2, 4n-1 and 4n, so group 5's cloth text is slot 20.
        sViewsWithIds.put(R.id.cloth_main_1, 1);
        sViewsWithIds.put(R.id.cloth_img_1, 2);
        sViewsWithIds.put(R.id.layer_main_text_1, 3);
        sViewsWithIds.put(R.id.cloth_text_1, 4);
        sViewsWithIds.put(R.id.cloth_main_2, 5);
        sViewsWithIds.put(R.id.cloth_img_2, 6);
        sViewsWithIds.put(R.id.layer_main_text_2, 7);
        sViewsWithIds.put(R.id.cloth_text_2, 8);
        sViewsWithIds.put(R.id.cloth_main_3, 9);
        sViewsWithIds.put(R.id.cloth_img_3, 10);
        sViewsWithIds.put(R.id.layer_main_text_3, 11);
        sViewsWithIds.put(R.id.cloth_text_3, 12);
        sViewsWithIds.put(R.id.cloth_main_4, 13);
        sViewsWithIds.put(R.id.cloth_img_4, 14);
        sViewsWithIds.put(R.id.layer_main_text_4, 15);
        sViewsWithIds.put(R.id.cloth_text_4, 16);
        sViewsWithIds.put(R.id.cloth_main_5, 17);
        sViewsWithIds.put(R.id.cloth_img_5, 18);
        sViewsWithIds.put(R.id.layer_main_text_5, 19);
        sViewsWithIds.put(R.id.cloth_text_5, 20);
    }
    
    public TttForecastItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 21 is the highest slot, 20, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    
    private TttForecastItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Regroups the slots by kind for the base constructor. Images come from 2, 6, 10, 14 and
        // 18, containers from 1, 5, 9, 13 and 17, cloth texts from 4 to 20 in steps of 4, and main
        // texts from 3 to 19. The id cloth_img_N feeds the field clothImageN.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[6], (ImageView)bindings[10], (ImageView)bindings[14], (ImageView)bindings[18], (LinearLayout)bindings[1], (LinearLayout)bindings[5], (LinearLayout)bindings[9], (LinearLayout)bindings[13], (LinearLayout)bindings[17], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[12], (TextView)bindings[16], (TextView)bindings[20], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[11], (TextView)bindings[15], (TextView)bindings[19]);
        (this.mboundView0 = (RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // Sets the flag and schedules one executeBindings pass.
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
            // Clearing the flag is the whole rebind; the lock pairs with invalidateAll and
            // hasPendingBindings.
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
