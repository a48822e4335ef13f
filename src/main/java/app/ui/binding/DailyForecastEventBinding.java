/*
 * Abstract binding for an event row holding one text view, with static factories that inflate that
 * row's layout. inflate supplies the default binding component to inflateWithComponent. That
 * method has ViewDataBinding inflate the layout resource and casts the resulting binding to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public abstract class DailyForecastEventBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView itemEventName;

    /**
     * The subclass passes its slot 1 here after mapping the inflated row.
     */
    protected DailyForecastEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemEventName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemEventName = itemEventName;
    }
    @NonNull
    public static DailyForecastEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet inflate still routes every call through it.
     */
    @Deprecated
    @NonNull
    public static DailyForecastEventBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DailyForecastEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_forecast_event, root, attachToRoot, bindingComponent);
    }
}
