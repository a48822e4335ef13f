/*
 * Abstract binding base for a layout with an image view and a relative layout container. Its
 * constructor hands the component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWeatherBinding extends ViewDataBinding  {

    protected AbstractWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeBtn
        , RelativeLayout weatherFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
