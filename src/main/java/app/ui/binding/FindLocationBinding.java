/*
 * Concrete binding for the location search layout. It maps 18 id-bearing views plus the
 * RelativeLayout root into a 19-slot array and passes all 19 to the abstract parent, which stores
 * the views it exposes. The parent also owns rootLayout, so this class declares no root field of
 * its own and clears the root's tag through the inherited one. The layout has no variables, so the
 * binding's only state is mDirtyFlags. invalidateAll sets it to 1 in the constructor, and
 * executeBindings resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

@SuppressWarnings("unchecked")
public class FindLocationBinding extends AbstractFindLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.find_location_header, 1);
        sViewsWithIds.put(R.id.btn_close_find_location, 2);
        sViewsWithIds.put(R.id.search_location_main_text, 3);
        sViewsWithIds.put(R.id.find_location_edit_box, 4);
        sViewsWithIds.put(R.id.find_location_edit_text, 5);
        sViewsWithIds.put(R.id.ic_search, 6);
        sViewsWithIds.put(R.id.search_tip, 7);
        sViewsWithIds.put(R.id.find_location_no_results, 8);
        sViewsWithIds.put(R.id.find_location_no_results_text_eng, 9);
        sViewsWithIds.put(R.id.find_location_no_results_text, 10);
        sViewsWithIds.put(R.id.find_location_no_results_text_kor, 11);
        sViewsWithIds.put(R.id.find_location_no_results_sub_text, 12);
        sViewsWithIds.put(R.id.update_request_button, 13);
        sViewsWithIds.put(R.id.after_update_request_text, 14);
        sViewsWithIds.put(R.id.after_update_request_sub_text_1, 15);
        sViewsWithIds.put(R.id.after_update_request_sub_text_2, 16);
        sViewsWithIds.put(R.id.find_location_result_list_view, 17);
        sViewsWithIds.put(R.id.find_location_loading_container, 18);
    }
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public FindLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root and slots 1 to 18 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FindLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 0 goes in as rootLayout between
        // the TextView slots and the ListView slot. Same-type casts, such as the many TextView
        // ones, compile in any order, so a reordering would only show at run time.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[18]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (ListView) bindings[17]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (Button) bindings[13]
            );
        // rootLayout is the inherited field that the super call just assigned from slot 0.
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
        // Only the flag needs resetting, since no view takes values from variables.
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
