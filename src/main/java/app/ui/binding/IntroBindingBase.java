/*
 * Abstract base for the intro screen binding. Its protected constructor receives the intro's
 * banner, cloud, character, text and close views from a subclass and forwards only the component,
 * root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IntroBindingBase extends ViewDataBinding {

    /**
     * Callers must keep this parameter order; ten of the eleven views are ImageViews, so a swap
     * compiles without complaint.
     */
    protected IntroBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView bannerImage1, @NonNull ImageView bannerImage2,
            @NonNull ImageView bannerImage3, @NonNull ImageView bannerImage4,
            @NonNull RelativeLayout bannerUpper, @NonNull ImageView closeBtn,
            @NonNull ImageView cloudFirst, @NonNull ImageView cloudSecond,
            @NonNull ImageView cloudThird, @NonNull ImageView mainCharacter,
            @NonNull ImageView mainText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
