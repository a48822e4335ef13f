/*
 * Concrete binding for the settings layout. The static table assigns each of the 34 view ids a
 * slot from 1 to 34. The public constructor asks mapBindings for 35 slots, slot 0 being the root,
 * and the private constructor casts them into the parent's fields. The layout has no variables or
 * observables, so the only state is mDirtyFlags, shared under the instance lock by invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * No include tags appear in this layout, so mapBindings makes no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the layout's order, so inserting a view means renumbering every
        // later entry and the casts in the private constructor together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.current_info_header, 2);
        sViewsWithIds.put(R.id.btn_change_location, 3);
        sViewsWithIds.put(R.id.user_location, 4);
        sViewsWithIds.put(R.id.btn_letter, 5);
        sViewsWithIds.put(R.id.local_time, 6);
        sViewsWithIds.put(R.id.setting_main_text, 7);
        sViewsWithIds.put(R.id.selderex_info_banner, 8);
        sViewsWithIds.put(R.id.banner_upper_text_image, 9);
        sViewsWithIds.put(R.id.banner_lower_text_image, 10);
        sViewsWithIds.put(R.id.temperature_units, 11);
        sViewsWithIds.put(R.id.temperature, 12);
        sViewsWithIds.put(R.id.temperature_fahrenheit, 13);
        sViewsWithIds.put(R.id.temperature_celsius, 14);
        sViewsWithIds.put(R.id.letter, 15);
        sViewsWithIds.put(R.id.letter_main_text, 16);
        sViewsWithIds.put(R.id.review, 17);
        sViewsWithIds.put(R.id.review_main_text, 18);
        sViewsWithIds.put(R.id.language_setting, 19);
        sViewsWithIds.put(R.id.language_main_text, 20);
        sViewsWithIds.put(R.id.language, 21);
        sViewsWithIds.put(R.id.language_ko, 22);
        sViewsWithIds.put(R.id.language_en, 23);
        sViewsWithIds.put(R.id.cloth_thickness, 24);
        sViewsWithIds.put(R.id.cloth_thickness_level, 25);
        sViewsWithIds.put(R.id.version_info, 26);
        sViewsWithIds.put(R.id.version_info_main_text, 27);
        sViewsWithIds.put(R.id.version_text, 28);
        sViewsWithIds.put(R.id.ic_main_developer, 29);
        sViewsWithIds.put(R.id.developer_main, 30);
        sViewsWithIds.put(R.id.ic_close_developer, 31);
        sViewsWithIds.put(R.id.developer_main_text, 32);
        sViewsWithIds.put(R.id.developer_text, 33);
        sViewsWithIds.put(R.id.designer_text, 34);
    }
    // Non-zero while bindings still have to be executed.
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the 34 id slots plus slot 0 for the root; it must grow with the table or
        // mapBindings will have no room for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each of the 35 slots is passed exactly once, in the parent's parameter order. For
        // example, banner_lower_text_image is slot 10, so bindings[10] is the first argument. Slot
        // 0, the root, is passed as scrollView. A cast to the wrong widget type here fails at
        // runtime with a ClassCastException, not at compile time.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextClock) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // The root here is the NestedScrollView, so its mapping tag is cleared through the
        // scrollView field.
        this.scrollView.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
            // Turns the initial -1 into 1 and asks the library to schedule executeBindings, so
            // hasPendingBindings stays true until that pass runs.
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
        // Clearing the flag is the whole job, because no view here is driven by a variable; the
        // lock pairs with the ones in hasPendingBindings and invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero versus non-zero matters: after construction it reads 1 until the first
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag before requesting the rebind, so the scheduled pass sees pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
