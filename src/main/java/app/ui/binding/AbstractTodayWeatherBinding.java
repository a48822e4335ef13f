/*
 * Abstract binding for a row made of four text views and two image views, with static factories
 * that inflate that row layout and return its binding. inflate fills in the default binding
 * component and calls inflateWithComponent. That method passes the layout resource to
 * ViewDataBinding.inflateInternal and casts the returned binding to this type.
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

import com.selderex.guroomcat.R;

public abstract class AbstractTodayWeatherBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView threeHourClothing;
    @NonNull
    public final ImageView threeHourDivider;
    @NonNull
    public final TextView threeHourTemperature;
    @NonNull
    public final TextView threeHourTime;
    @NonNull
    public final ImageView threeHourWeatherImage;
    @NonNull
    public final TextView todayMarker;

    /**
     * Argument order must match what the subclass passes from its mapped array. The four TextView
     * parameters could be swapped without a compile error.
     */
    protected AbstractTodayWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView threeHourClothing
        , ImageView threeHourDivider
        , TextView threeHourTemperature
        , TextView threeHourTime
        , ImageView threeHourWeatherImage
        , TextView todayMarker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.threeHourClothing = threeHourClothing;
        this.threeHourDivider = threeHourDivider;
        this.threeHourTemperature = threeHourTemperature;
        this.threeHourTime = threeHourTime;
        this.threeHourWeatherImage = threeHourWeatherImage;
        this.todayMarker = todayMarker;
    }
    @NonNull
    public static AbstractTodayWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, which steers new callers to inflate, but it still does the actual
     * inflation for both paths.
     */
    @Deprecated
    @NonNull
    public static AbstractTodayWeatherBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for this layout being a subclass of this type.
        return (AbstractTodayWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_today_weather_content, root, attachToRoot, bindingComponent);
    }
}
