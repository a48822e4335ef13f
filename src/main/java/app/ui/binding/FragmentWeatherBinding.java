/*
 * Exposes the weather screen's views as typed fields. These are the location and letter buttons,
 * current temperature, summary and dust readouts, wind chill texts, background and decoration
 * images, the character images, and the source text. It also holds four nested bindings for the
 * today, dust, daily and weekly cards. A subclass passes everything to the protected constructor.
 * That constructor registers each nested card binding as contained in this one, so the cards take
 * part in this binding's update cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public abstract class FragmentWeatherBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout changeLocationButton;

    @NonNull
    public final RelativeLayout letterButton;

    /**
     * A binding created for an included card layout rather than a plain view; its own fields hold
     * the card's views.
     */
    @NonNull
    public final AbstractDailyForecastCardBinding dailyForecastCard;

    @NonNull
    public final AbstractDustBinding dustCard;

    @NonNull
    public final LinearLayout currentDustContainer;

    @NonNull
    public final ImageView currentDustImagePm10;

    @NonNull
    public final ImageView currentDustImagePm25;

    @NonNull
    public final TextView currentDustPm10;

    @NonNull
    public final TextView currentDustPm25;

    @NonNull
    public final RelativeLayout currentInfoFrame;

    @NonNull
    public final RelativeLayout currentInfoHeader;

    @NonNull
    public final TextView currentSummary;

    @NonNull
    public final TextView currentTemperature;

    @NonNull
    public final AbstractTodayWeatherCardBinding todayWeatherCard;

    @NonNull
    public final AbstractWeeklyForecastBinding weeklyForecastCard;

    @NonNull
    public final LinearLayout dustCardContainer;

    @NonNull
    public final LinearLayout forecastCardsContainer;

    @NonNull
    public final TextClock localTime;

    @NonNull
    public final ImageView mainBg;

    @NonNull
    public final ImageView mainBgDeco;

    @NonNull
    public final ImageView mainBgDecoBottom;

    @NonNull
    public final ImageView mainBgDecoTop;

    @NonNull
    public final ImageView mainBgSun;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final TextView sourceInfo;

    @NonNull
    public final ImageView todayCharacter;

    @NonNull
    public final ImageView todayCloudBottom;

    @NonNull
    public final LinearLayout todayWeatherCardContainer;

    @NonNull
    public final TextView userLocation;

    @NonNull
    public final TextView windChillTemp;

    @NonNull
    public final TextView windChillText;

    /**
     * Arguments must follow this exact order. Several views share a type: there are seven
     * RelativeLayouts and many ImageViews and TextViews. The four card bindings come right after
     * the two buttons, ahead of the plain views. Some parameters, such as mainScrollView, are
     * received without a matching field here.
     */
    protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull RelativeLayout changeLocationButton, @NonNull RelativeLayout letterButton,
            AbstractDailyForecastCardBinding dailyForecastCard,
            AbstractDustBinding dustCard, AbstractTodayWeatherCardBinding todayWeatherCard,
            AbstractWeeklyForecastBinding weeklyForecastCard,
            @NonNull LinearLayout currentDustContainer,
            @NonNull ImageView currentDustImagePm10,
            @NonNull ImageView currentDustImagePm25,
            @NonNull TextView currentDustPm10, @NonNull TextView currentDustPm25,
            @NonNull RelativeLayout currentInfo,
            @NonNull RelativeLayout currentInfoCharacter,
            @NonNull RelativeLayout currentInfoContent,
            @NonNull RelativeLayout currentInfoFrame,
            @NonNull RelativeLayout currentInfoHeader, @NonNull TextView currentSummary,
            @NonNull TextView currentTemperature,
            @NonNull LinearLayout dustCardContainer,
            @NonNull LinearLayout forecastCardsContainer, @NonNull TextClock localTime,
            @NonNull ImageView mainBg, @NonNull ImageView mainBgDeco,
            @NonNull ImageView mainBgDecoBottom, @NonNull ImageView mainBgDecoTop,
            @NonNull ImageView mainBgSun, @NonNull LinearLayout mainContainer,
            @NonNull NestedScrollView mainScrollView, @NonNull TextView sourceInfo,
            @NonNull ImageView todayCharacter, @NonNull ImageView todayCloudBottom,
            @NonNull LinearLayout todayWeatherCardContainer, @NonNull TextView userLocation,
            @NonNull TextView windChillTemp, @NonNull TextView windChillText) {
        // The super call must precede the field assignments, and setContainedBinding needs this
        // binding set up by ViewDataBinding before it can adopt a card.
        super(_bindingComponent, _root, _localFieldCount);
                this.changeLocationButton = changeLocationButton;
                this.letterButton = letterButton;
                this.dailyForecastCard = dailyForecastCard;
                // Marks this binding as the card's container, so the card's rebind requests go
                // through this binding instead of scheduling separately. Each card is registered
                // right after its field is set.
                setContainedBinding(this.dailyForecastCard);
                this.dustCard = dustCard;
                setContainedBinding(this.dustCard);
                this.todayWeatherCard = todayWeatherCard;
                setContainedBinding(this.todayWeatherCard);
                this.weeklyForecastCard = weeklyForecastCard;
                setContainedBinding(this.weeklyForecastCard);
                this.currentDustContainer = currentDustContainer;
                this.currentDustImagePm10 = currentDustImagePm10;
                this.currentDustImagePm25 = currentDustImagePm25;
                this.currentDustPm10 = currentDustPm10;
                this.currentDustPm25 = currentDustPm25;
                this.currentInfoFrame = currentInfoFrame;
                this.currentInfoHeader = currentInfoHeader;
                this.currentSummary = currentSummary;
                this.currentTemperature = currentTemperature;
                this.dustCardContainer = dustCardContainer;
                this.forecastCardsContainer = forecastCardsContainer;
                this.localTime = localTime;
                this.mainBg = mainBg;
                this.mainBgDeco = mainBgDeco;
                this.mainBgDecoBottom = mainBgDecoBottom;
                this.mainBgDecoTop = mainBgDecoTop;
                this.mainBgSun = mainBgSun;
                this.mainContainer = mainContainer;
                this.sourceInfo = sourceInfo;
                this.todayCharacter = todayCharacter;
                this.todayCloudBottom = todayCloudBottom;
                this.todayWeatherCardContainer = todayWeatherCardContainer;
                this.userLocation = userLocation;
                this.windChillTemp = windChillTemp;
                this.windChillText = windChillText;
    }
    /**
     * Attaches a binding to a view inflated from fragment_weather using the given component. The
     * cast depends on the library mapping that layout id to a subclass of this type, and the
     * method is marked deprecated in favour of bind.
     */
    @Deprecated
    @NonNull
    public static FragmentWeatherBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentWeatherBinding) ViewDataBinding.bind(component, view, R.layout.fragment_weather);
    }
    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
