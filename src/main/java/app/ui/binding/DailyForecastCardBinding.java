/*
 * Concrete binding for a card layout with no variables. It locates the card's views, hands them to
 * the abstract parent and keeps only a flag saying whether a rebind is pending. mapBindings fills
 * a 4-slot array, with the CardView root in slot 0 and the two text views and the RecyclerView in
 * slots 1 to 3, as numbered in sViewsWithIds. The constructor then clears the root's tag, stores
 * this binding on the root and calls invalidateAll. That schedules executeBindings, which only
 * zeroes the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

@SuppressWarnings("unchecked")
public class DailyForecastCardBinding extends AbstractDailyForecastCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_daily_forecast_main_title, 1);
        sViewsWithIds.put(R.id.card_daily_forecast_subtitle, 2);
        sViewsWithIds.put(R.id.daily_forecast_rv, 3);
    }
    // views
    @NonNull
    private final CardView rootLayout;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public DailyForecastCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyForecastCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (CardView) bindings[0];
        // The tag that located the root is cleared here. setRootTag then records this binding on
        // the root, so the binding can be found from the view later.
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
