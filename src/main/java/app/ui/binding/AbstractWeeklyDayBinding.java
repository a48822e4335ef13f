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

/**
 * Base for one weekly forecast row: day, date, weather icon, and the low and high temperatures
 * each with its clothing text.
 */
public abstract class AbstractWeeklyDayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView weatherIcon;
    @NonNull
    public final TextView minTempText;
    @NonNull
    public final TextView minClothText;
    @NonNull
    public final TextView maxTempText;
    @NonNull
    public final TextView maxClothText;

    /**
     * Views are taken in alphabetical id order; the clothing text under the low temperature is
     * weekly_clothing_top, the one under the high temperature weekly_clothing_bottom.
     */
    protected AbstractWeeklyDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView weeklyClothingBottom
        , TextView weeklyClothingTop
        , TextView weeklyDate
        , TextView weeklyDays
        , TextView weeklyTmn
        , TextView weeklyTmx
        , ImageView weeklyWeatherImageAm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maxClothText = weeklyClothingBottom;
        this.minClothText = weeklyClothingTop;
        this.dateText = weeklyDate;
        this.dayText = weeklyDays;
        this.minTempText = weeklyTmn;
        this.maxTempText = weeklyTmx;
        this.weatherIcon = weeklyWeatherImageAm;
    }
    @NonNull
    public static AbstractWeeklyDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractWeeklyDayBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires item_weekly_forecast to inflate to a subclass of this binding.
        return (AbstractWeeklyDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_forecast, root, attachToRoot, bindingComponent);
    }
}
