/*
 * Gives each view of the dust card a role name in a public final field. The constructor takes the
 * views under their layout-id names and pairs each one with a field, so the field names do not
 * match the ids. The card's readings and forecast rows are written through these fields. They are
 * the part of the card that the rest of the code can reach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dust card: title, status character and texts, the current PM10 and PM2.5
 * readings with their gauges, and the today and tomorrow forecast rows. The header is accepted
 * but not stored.
 */
public abstract class AbstractDustBinding extends ViewDataBinding {

    @NonNull
    public final TextView airQualityTitle;

    @NonNull
    public final ImageView dustStatusImage;

    @NonNull
    public final TextView dustStatusText;

    @NonNull
    public final TextView dustStatusMessage;

    @NonNull
    public final TextView pm10Summary;

    @NonNull
    public final TextView pm25Summary;

    @NonNull
    public final TextView pm10Title;

    @NonNull
    public final TextView pm10Value;

    @NonNull
    public final SeekBar pm10Gauge;

    @NonNull
    public final TextView pm25Title;

    @NonNull
    public final TextView pm25Value;

    @NonNull
    public final SeekBar pm25Gauge;

    @NonNull
    public final TextView todayTab;

    @NonNull
    public final ImageView todayDustIcon;

    @NonNull
    public final TextView todayPm10Caption;

    @NonNull
    public final TextView todayPm10Grade;

    @NonNull
    public final TextView todayPm25Caption;

    @NonNull
    public final TextView todayPm25Grade;

    @NonNull
    public final TextView tomorrowTab;

    @NonNull
    public final ImageView tomorrowDustIcon;

    @NonNull
    public final TextView tomorrowPm10Caption;

    @NonNull
    public final TextView tomorrowPm10Grade;

    @NonNull
    public final TextView tomorrowPm25Caption;

    @NonNull
    public final TextView tomorrowPm25Grade;

    /**
     * Views are taken in alphabetical id order; DustBinding casts each from its slot.
     */
    protected AbstractDustBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cardDustCurrentPm10Text, TextView cardDustCurrentPm10Value,
            TextView cardDustCurrentPm25Text, TextView cardDustCurrentPm25Value,
            TextView cardDustTmwPm10Text, TextView cardDustTmwPm25Text, TextView cardDustTmwText,
            ImageView cardDustTodayAirGrade, TextView cardDustTodayPm10Grade,
            TextView cardDustTodayPm10Text, TextView cardDustTodayPm25Grade,
            TextView cardDustTodayPm25Text, TextView cardDustTodayText,
            ImageView cardDustTomorrowAirGrade, TextView cardDustTomorrowPm10Grade,
            TextView cardDustTomorrowPm25Grade, ImageView dustCharacter, TextView dustDescription,
            LinearLayout dustHeader, TextView dustPm10Grade, SeekBar dustPm10SeekBar,
            TextView dustPm25Grade, SeekBar dustPm25SeekBar, TextView dustStatus,
            TextView dustTitle) {
        // Passes the binding component, root and local field count up unchanged. The assignments
        // below pair parameters with fields only by position. Swapping two TextView parameters
        // would still compile, but it would put a value in the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.pm10Title = cardDustCurrentPm10Text;
        this.pm10Value = cardDustCurrentPm10Value;
        this.pm25Title = cardDustCurrentPm25Text;
        this.pm25Value = cardDustCurrentPm25Value;
        // The Tmw views are the tomorrow column. cardDustTmwText becomes the tomorrow tab, and the
        // two Tmw captions become the tomorrow PM10 and PM2.5 captions.
        this.tomorrowPm10Caption = cardDustTmwPm10Text;
        this.tomorrowPm25Caption = cardDustTmwPm25Text;
        this.tomorrowTab = cardDustTmwText;
        // The today_air_grade ImageView is stored as the today icon. The tomorrow_air_grade
        // ImageView is stored the same way as the tomorrow icon.
        this.todayDustIcon = cardDustTodayAirGrade;
        this.todayPm10Grade = cardDustTodayPm10Grade;
        this.todayPm10Caption = cardDustTodayPm10Text;
        this.todayPm25Grade = cardDustTodayPm25Grade;
        this.todayPm25Caption = cardDustTodayPm25Text;
        this.todayTab = cardDustTodayText;
        this.tomorrowDustIcon = cardDustTomorrowAirGrade;
        this.tomorrowPm10Grade = cardDustTomorrowPm10Grade;
        this.tomorrowPm25Grade = cardDustTomorrowPm25Grade;
        // dust_character becomes the status image and dust_description the status message. The
        // dust_pm10_grade and dust_pm25_grade texts become the summaries, which are separate from
        // the today and tomorrow grade rows.
        this.dustStatusImage = dustCharacter;
        this.dustStatusMessage = dustDescription;
        this.pm10Summary = dustPm10Grade;
        this.pm10Gauge = dustPm10SeekBar;
        this.pm25Summary = dustPm25Grade;
        this.pm25Gauge = dustPm25SeekBar;
        this.dustStatusText = dustStatus;
        this.airQualityTitle = dustTitle;
    }
}
