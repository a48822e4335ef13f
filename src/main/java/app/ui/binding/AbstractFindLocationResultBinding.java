/*
 * Abstract binding holding a single text view for one result row. The subclass supplies the view,
 * and the base class receives the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFindLocationResultBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView findLocationResult;

    protected AbstractFindLocationResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView findLocationResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.findLocationResult = findLocationResult;
    }
}
