/*
 * Concrete binding for a card layout with 25 id-bearing views (text views, image views, two seek
 * bars and a linear layout) under a CardView root, none of them driven by variables. mapBindings
 * walks the root and returns a 26-slot array, and sViewsWithIds decides which slot each view id
 * lands in. The private constructor forwards slots 1 to 25 to the parent and keeps slot 0 as the
 * root. It then clears the root's tag, tags the root with this binding and calls invalidateAll.
 * Later, executeBindings only resets mDirtyFlags, which is the value hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

@SuppressWarnings("unchecked")
public class DustBinding extends AbstractDustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 25 are consecutive and 0 is left for the root, so the array size passed to
        // mapBindings must be 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dust_header, 1);
        sViewsWithIds.put(R.id.dust_title, 2);
        sViewsWithIds.put(R.id.dust_pm10_grade, 3);
        sViewsWithIds.put(R.id.dust_pm25_grade, 4);
        sViewsWithIds.put(R.id.dust_character, 5);
        sViewsWithIds.put(R.id.dust_status, 6);
        sViewsWithIds.put(R.id.dust_description, 7);
        sViewsWithIds.put(R.id.card_dust_current_pm10_text, 8);
        sViewsWithIds.put(R.id.card_dust_current_pm10_value, 9);
        sViewsWithIds.put(R.id.dust_pm10_seek_bar, 10);
        sViewsWithIds.put(R.id.card_dust_current_pm25_text, 11);
        sViewsWithIds.put(R.id.card_dust_current_pm25_value, 12);
        sViewsWithIds.put(R.id.dust_pm25_seek_bar, 13);
        sViewsWithIds.put(R.id.card_dust_today_text, 14);
        sViewsWithIds.put(R.id.card_dust_today_air_grade, 15);
        sViewsWithIds.put(R.id.card_dust_today_pm10_text, 16);
        sViewsWithIds.put(R.id.card_dust_today_pm10_grade, 17);
        sViewsWithIds.put(R.id.card_dust_today_pm25_text, 18);
        sViewsWithIds.put(R.id.card_dust_today_pm25_grade, 19);
        sViewsWithIds.put(R.id.card_dust_tmw_text, 20);
        sViewsWithIds.put(R.id.card_dust_tomorrow_air_grade, 21);
        sViewsWithIds.put(R.id.card_dust_tmw_pm10_text, 22);
        sViewsWithIds.put(R.id.card_dust_tomorrow_pm10_grade, 23);
        sViewsWithIds.put(R.id.card_dust_tmw_pm25_text, 24);
        sViewsWithIds.put(R.id.card_dust_tomorrow_pm25_grade, 25);
    }
    // views
    @NonNull
    private final CardView rootLayout;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public DustBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 mapped ids plus the root slot, so adding a view id to the map means raising
        // this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, which differs from index order: slot 8
        // first, then 9, 11, 12, 22 and so on. Most arguments are TextView casts, so a misplaced
        // slot compiles and only shows up as text landing in the wrong view. The SeekBar slots 10
        // and 13, and the ImageView slots 5, 15 and 21, carry the same risk among themselves.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (ImageView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (ImageView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (SeekBar) bindings[10]
            , (TextView) bindings[4]
            , (SeekBar) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root CardView, and its tag is cleared once mapping has used it to find the
        // root.
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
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
