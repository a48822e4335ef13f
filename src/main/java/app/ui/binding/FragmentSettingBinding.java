/*
 * Exposes the settings screen's views as typed final fields. These include the location and letter
 * buttons, banner images, temperature-unit and language choices, the seek bar, version and
 * developer texts, and the scroll container. A subclass resolves the views and passes them to the
 * protected constructor, which registers the binding with ViewDataBinding and stores the views in
 * the fields. The static bind entry points attach a binding to a view already inflated from
 * fragment_setting and cast the result to this type.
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
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerLowerTextImage;

    @NonNull
    public final RelativeLayout changeLocationButton;

    @NonNull
    public final IndicatorSeekBar clothThicknessLevel;

    @NonNull
    public final RelativeLayout currentInfoHeader;

    @NonNull
    public final TextView designerText;

    @NonNull
    public final RelativeLayout developerMain;

    @NonNull
    public final TextView developerMainText;

    @NonNull
    public final TextView developerText;

    @NonNull
    public final RelativeLayout appInfoBanner;

    @NonNull
    public final ImageView icCloseDeveloper;

    @NonNull
    public final ImageView icMainDeveloper;

    @NonNull
    public final TextView languageEn;

    @NonNull
    public final TextView languageKo;

    @NonNull
    public final TextView languageMainText;

    @NonNull
    public final RelativeLayout letterButton;

    @NonNull
    public final LinearLayout letter;

    @NonNull
    public final TextView letterMainText;

    @NonNull
    public final TextClock localTime;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final LinearLayout review;

    @NonNull
    public final TextView reviewMainText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView settingMainText;

    @NonNull
    public final TextView temperatureCelsius;

    @NonNull
    public final TextView temperatureFahrenheit;

    @NonNull
    public final RelativeLayout temperatureUnits;

    @NonNull
    public final TextView userLocation;

    @NonNull
    public final TextView versionInfoMainText;

    @NonNull
    public final TextView versionText;

    /**
     * The parameter order differs from the field declaration order: for instance, letterButton
     * follows changeLocationButton here but sits much lower among the fields. Callers must match
     * the parameter list exactly. Many parameters share TextView, ImageView, RelativeLayout or
     * LinearLayout types, so a swap compiles and only shows up as a field bound to the wrong view.
     * The super call has to come first, because Java requires it before the final fields are
     * assigned.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView bannerLowerTextImage, @NonNull ImageView bannerUpperTextImage,
            @NonNull RelativeLayout changeLocationButton, @NonNull RelativeLayout letterButton,
            @NonNull RelativeLayout clothThickness,
            @NonNull IndicatorSeekBar clothThicknessLevel, @NonNull RelativeLayout currentInfoHeader,
            @NonNull TextView designerText, @NonNull RelativeLayout developerMain,
            @NonNull TextView developerMainText, @NonNull TextView developerText,
            @NonNull RelativeLayout appInfoBanner, @NonNull ImageView icCloseDeveloper,
            @NonNull ImageView icMainDeveloper, @NonNull LinearLayout language,
            @NonNull TextView languageEn, @NonNull TextView languageKo,
            @NonNull TextView languageMainText, @NonNull RelativeLayout languageSetting,
            @NonNull LinearLayout letter, @NonNull TextView letterMainText,
            @NonNull TextClock localTime, @NonNull LinearLayout mainContainer,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout review,
            @NonNull TextView reviewMainText, @NonNull TextView settingMainText,
            @NonNull LinearLayout temperature, @NonNull TextView temperatureCelsius,
            @NonNull TextView temperatureFahrenheit,
            @NonNull RelativeLayout temperatureUnits, @NonNull TextView userLocation,
            @NonNull LinearLayout versionInfo, @NonNull TextView versionInfoMainText,
            @NonNull TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment pairs a parameter with the field of the same name; renaming one side
        // without the other breaks the pairing silently only if another parameter of the same type
        // happens to take that name.
        this.bannerLowerTextImage = bannerLowerTextImage;
        this.changeLocationButton = changeLocationButton;
        this.letterButton = letterButton;
        this.clothThicknessLevel = clothThicknessLevel;
        this.currentInfoHeader = currentInfoHeader;
        this.designerText = designerText;
        this.developerMain = developerMain;
        this.developerMainText = developerMainText;
        this.developerText = developerText;
        this.appInfoBanner = appInfoBanner;
        this.icCloseDeveloper = icCloseDeveloper;
        this.icMainDeveloper = icMainDeveloper;
        this.languageEn = languageEn;
        this.languageKo = languageKo;
        this.languageMainText = languageMainText;
        this.letter = letter;
        this.letterMainText = letterMainText;
        this.localTime = localTime;
        this.mainContainer = mainContainer;
        this.scrollView = scrollView;
        this.review = review;
        this.reviewMainText = reviewMainText;
        this.settingMainText = settingMainText;
        this.temperatureCelsius = temperatureCelsius;
        this.temperatureFahrenheit = temperatureFahrenheit;
        this.temperatureUnits = temperatureUnits;
        this.userLocation = userLocation;
        this.versionInfoMainText = versionInfoMainText;
        this.versionText = versionText;
    }
    /**
     * Looks up or creates the binding for a view inflated from fragment_setting, using the given
     * component. The cast holds only when the view really comes from that layout, since the
     * library picks the concrete binding class by layout id. It is marked deprecated, so new
     * callers use bind.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_setting);
    }
    /**
     * Same as bindWithComponent with the default component from DataBindingUtil, which is the
     * usual entry point when no custom binding component is installed.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
