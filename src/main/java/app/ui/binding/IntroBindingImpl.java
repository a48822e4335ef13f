/*
 * Concrete binding for the intro layout. A static table gives its eleven view ids slots 1 to 11,
 * and mapBindings fills twelve slots with slot 0 as the root. The private constructor passes the
 * slots to the base constructor and keeps the root RelativeLayout itself. With no variables or
 * observables, mDirtyFlags alone tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public class IntroBindingImpl extends IntroBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the indices cast in the private constructor; for example,
        // close_btn is slot 11, passed as closeBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_upper, 1);
        sViewsWithIds.put(R.id.cloud_first, 2);
        sViewsWithIds.put(R.id.cloud_second, 3);
        sViewsWithIds.put(R.id.cloud_third, 4);
        sViewsWithIds.put(R.id.main_text, 5);
        sViewsWithIds.put(R.id.main_character, 6);
        sViewsWithIds.put(R.id.banner_image_1, 7);
        sViewsWithIds.put(R.id.banner_image_2, 8);
        sViewsWithIds.put(R.id.banner_image_3, 9);
        sViewsWithIds.put(R.id.banner_image_4, 10);
        sViewsWithIds.put(R.id.close_btn, 11);
    }
    /**
     * Kept here because the base class declares no fields; mapBindings places the layout root in
     * slot 0.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    // Non-zero while bindings still have to be executed.
    private long mDirtyFlags = -1L;

    public IntroBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are the eleven id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IntroBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are ordered by the base constructor's parameters, not by number. The banner images
        // 7 to 10 come first, then bannerUpper from slot 1, and mainText from slot 5 comes last.
        // mainText is cast to ImageView, so that view must be an image in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Set after super, as Java requires. The cast expects the layout root to be a
        // RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag on the root so the view tag is free.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
            // Moves the flag from -1 to 1 and schedules the first binding pass.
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
        // No views depend on data, so executing only resets the flag to zero.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the lock before requestRebind, so the scheduled pass and
            // hasPendingBindings see it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
