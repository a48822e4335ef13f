/*
 * Typed access to the views of one daily forecast row: the date, an event list, a weather icon and
 * the max and min temperatures. Subclasses supply the views through the protected constructor,
 * which stores them in final fields. The static inflate methods create a row from
 * item_daily_forecast and return its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

public abstract class ItemDailyForecastBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RecyclerView eventList;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView maxTemperature;

    @NonNull
    public final TextView minTemperature;

    /**
     * slash is accepted but never stored, so code can reach it only through the view tree.
     */
    protected ItemDailyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, RecyclerView eventList,
            @NonNull ImageView weatherIcon, TextView maxTemperature,
            @NonNull TextView minTemperature, @NonNull TextView slash) {
        // Registers with ViewDataBinding first, then stores the views; dateText, eventList and
        // maxTemperature carry no @NonNull on their parameters even though the fields do.
        super(_bindingComponent, _root, _localFieldCount);
                this.dateText = dateText;
                this.eventList = eventList;
                this.weatherIcon = weatherIcon;
                this.maxTemperature = maxTemperature;
                this.minTemperature = minTemperature;
    }
    /**
     * Inflates a row with the default binding component. With attachToRoot false the row is not
     * added to root, but root still supplies its layout params; root may be null.
     */
    @NonNull
    public static ItemDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.item_daily_forecast with a caller-given component and casts the binding.
     * It is deprecated, so new callers use inflate.
     */
    @Deprecated
    @NonNull
    public static ItemDailyForecastBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDailyForecastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_forecast, root, attachToRoot, component);
    }
}
