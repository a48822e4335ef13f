/*
 * Abstract binding for the main layout. Its constructor receives the bottom navigation bar and
 * content container but only forwards the component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainLayoutBinding extends ViewDataBinding {

    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, FrameLayout mainContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
