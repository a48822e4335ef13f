/*
 * Shows one location's current weather, three-hour, daily and weekly forecasts, and fine-dust
 * readings, all passed in through fragment arguments. newInstance packs the data into a Bundle.
 * onViewCreated binds the layout, reads the saved language and calls setupWeatherUi, which loads
 * the arguments into fields and then fills the screen in a fixed order: layout and header, current
 * weather and background, the forecast lists, and the dust card. The language and useCelsius
 * fields are set before anything else and are read by nearly every later step; "ko" keeps Korean
 * text, and any other value switches to English. Most steps catch and log their own exceptions, so
 * a failure usually blanks only its own section. Dust grades arrive as Korean strings and drive
 * the icons and status text directly; the English screens translate them with toEnglishGrade.
 */
package com.selderex.guroomcat.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selderex.guroomcat.R;

import app.ui.binding.FragmentWeatherBinding;
import app.weather.model.CurrentWeather;
import app.weather.model.DustForecast;
import app.weather.model.DustMeasurement;
import app.weather.model.PlaceInfo;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherForecast;
import app.ui.typeface.StyledTypefaceSpan;
import app.weather.util.AppUtils;
import app.weather.util.DateUtils;
import app.weather.util.RegionNameUtils;
import app.weather.util.WeatherUtils;
import app.forecast.adapter.DailyForecastAdapter;
import app.forecast.adapter.DailyWeatherAdapter;
import app.forecast.adapter.ForecastAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Arguments must carry the keys written by newInstance, because readArguments reads fields back by
 * those exact strings.
 */
public class MainWeatherFragment extends Fragment {

    // keeps the dust gauges read-only
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener touchBlocker = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // A listener that returns true consumes the touch before the SeekBar's own handling
            // runs, so the thumb only moves through setProgress.
            return true;
        }
    };
    /**
     * Current conditions at the location, including its UTC offset; getCurrentHour, setupTimeZone
     * and the background and temperature steps all read it. It is null until readArguments runs.
     */
    private WeatherDetail hourlyWeather;
    /**
     * Supplies the summary line and the dust message; either one may be missing, and the code that
     * reads it catches the failure.
     */
    private PlaceInfo expression;
    /**
     * Filled from the saved setting in onViewCreated before any other step; every "ko" comparison
     * in this class depends on it being non-null.
     */
    private String language;

    /**
     * Only the first four entries are used, or the first three when fewer than four exist; see
     * setupWeeklyList.
     */
    private ArrayList<WeatherForecast> midPeriodWeathers;
    private ArrayList<WeatherForecast> dailyWeathers;

    /**
     * Forced to true when the language is "ko"; otherwise it comes from the stored preference. The
     * temperature text and all three list adapters are built with it.
     */
    private boolean useCelsius;

    private DustMeasurement dustPm10;
    private DustMeasurement dustPm25;
    /**
     * Index 0 is today's forecast and index 1 is tomorrow's.
     */
    private ArrayList<DustForecast> dustForecasts;

    /**
     * Changed in place by setupThreeHourList, which puts a single "Now"/"지금" entry at the front.
     */
    private ArrayList<CurrentWeather> threeHourWeathers;

    /**
     * Name of a drawable resource, resolved at run time by getDrawableId.
     */
    private String mainCharacter;

    /**
     * Bound in onViewCreated; every update method needs it set first.
     */
    private FragmentWeatherBinding binding;

    public static MainWeatherFragment newInstance(String currentAddress,
                                                  WeatherDetail hourlyWeather,
                                                  ArrayList<CurrentWeather> threeHourWeathers,
                                                  ArrayList<WeatherForecast> dailyWeathers,
                                                  ArrayList<WeatherForecast> midPeriodWeathers,
                                                  DustMeasurement dustPm10,
                                                  DustMeasurement dustPm25,
                                                  ArrayList<DustForecast> dustForecasts,
                                                  PlaceInfo expression,
                                                  String mainCharacter) {

        // Each key written here has a matching read in readArguments or getLocationName; renaming
        // one side alone leaves the field null.
        MainWeatherFragment fragment = new MainWeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CURRENT_LOCATION", currentAddress);
        bundle.putParcelable("hourly_weather", hourlyWeather);
        bundle.putParcelableArrayList("three_hour_weather", threeHourWeathers);
        bundle.putParcelableArrayList("daily_weather", dailyWeathers);
        bundle.putParcelableArrayList("mid_period_weather", midPeriodWeathers);
        bundle.putParcelable("hourly_dust_pm10", dustPm10);
        bundle.putParcelable("hourly_dust_pm25", dustPm25);
        bundle.putParcelableArrayList("dust_forecast", dustForecasts);
        bundle.putParcelable("expression", expression);
        bundle.putString("weather_main_character", mainCharacter);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void applyDaytimeBackground() {
        int currentTime = getCurrentHour();
        if (currentTime >= 7 && currentTime < 18) {
            binding.mainBgSun.setImageResource(R.drawable.img_main_bg_heat);
            binding.mainBgSun.setVisibility(View.VISIBLE);
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSkyEnd));
        }
    }

    private void applyNightBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFF313A63, 0xFF6295C0});
        binding.mainBg.setBackground(gradientDrawable);
        binding.mainBgDeco.setImageResource(R.drawable.img_main_bg_star);
        binding.mainBgDeco.setVisibility(View.VISIBLE);
        if(getContext() != null) {
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorNightEnd));
        }
    }

    private void applyCloudyBackground() {
        try {
            if (hourlyWeather.getSkyType() == 4) {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF62AAC4, 0xFFD3E7F0});
                binding.mainBg.setBackground(gradientDrawable);
                binding.todayCloudBottom.setImageResource(R.drawable.img_main_bg_bottom_blur);
            } else {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF06A3DD, 0xFFCBEEFD});
                binding.mainBg.setBackground(gradientDrawable);
            }
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF06A3DD, 0xFFCBEEFD});
            binding.mainBg.setBackground(gradientDrawable);
        }
        if(getContext() != null) {
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSkyEnd));
        }
    }

    private void applyRainBackground() {
        int currentTime = getCurrentHour();
        if (currentTime >= 18 || currentTime < 7) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF313A63, 0xFF6295C0});
            binding.mainBg.setBackground(gradientDrawable);
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorNightEnd));
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF62AAC4, 0xFFD3E7F0});
            binding.mainBg.setBackground(gradientDrawable);
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSkyEnd));
            binding.todayCloudBottom.setImageResource(R.drawable.img_main_bg_bottom_blur);
        }
        binding.mainBgDecoTop.setImageResource(R.drawable.img_main_bg_rain_top);
        binding.mainBgDecoBottom.setImageResource(R.drawable.img_main_bg_rain_bottom);
    }

    private void applySleetBackground() {
        int currentTime = getCurrentHour();
        if (currentTime >= 18 || currentTime < 7) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF313A63, 0xFF6295C0});
            binding.mainBg.setBackground(gradientDrawable);
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorNightEnd));
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF62AAC4, 0xFFD3E7F0});
            binding.mainBg.setBackground(gradientDrawable);
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSkyEnd));
            binding.todayCloudBottom.setImageResource(R.drawable.img_main_bg_bottom_blur);

        }

        binding.mainBgDecoTop.setImageResource(R.drawable.img_main_bg_sleet_top);
        binding.mainBgDecoBottom.setImageResource(R.drawable.img_main_bg_sleet_bottom);
    }

    private void applySnowBackground() {
        int currentTime = getCurrentHour();
        if (currentTime >= 18 || currentTime < 7) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF313A63, 0xFF6295C0});
            binding.mainBg.setBackground(gradientDrawable);
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorNightEnd));
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF62AAC4, 0xFFD3E7F0});
            binding.mainBg.setBackground(gradientDrawable);
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSkyEnd));
        }
        binding.mainBgDecoTop.setImageResource(R.drawable.img_main_bg_snow_top);
        binding.mainBgDecoBottom.setImageResource(R.drawable.img_main_bg_snow_bottom);
    }

    private void applySunsetBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFF9643D, 0xFFFFE487});
        binding.mainBg.setBackground(gradientDrawable);
        if(getContext() != null) {
            binding.mainContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSunsetEnd));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding has to exist before setupWeatherUi, since every step after it writes through
        // binding.
        binding = FragmentWeatherBinding.bind(view);

        // get language
        if (getArguments() != null && getContext() != null) {
            // The language is read first because setupWeatherUi and all later steps branch on it.
            // Without arguments or a context, nothing is set up and the inflated layout stays as
            // it is.
            language = AppUtils.getSavedLanguage(getContext());
            AppUtils.setAppLocale(getContext(), language);

            setupWeatherUi();
        }
    }

    private void setupWeatherUi() {
        // get temperature unit
        if (language.equals("ko")) {
            // Korean screens always use Celsius and ignore the stored unit preference; this is
            // also the only path that may show the popup.
            useCelsius = true;
            showPopupIfNeeded();
        } else {
            useCelsius = isCelsiusSelected(getContext());
        }

        // readArguments has to run before the update calls, because they read the fields it fills.
        readArguments();
        setupViews();
        updateMainWeather();
        updateTemperature();
        setupThreeHourList();
        // The dust views are hidden only when all three dust values are absent. If just one is
        // missing, updateDustSection still runs, and its steps catch the errors the missing value
        // causes.
        if (dustPm10 == null && dustPm25 == null && dustForecasts == null) {
            binding.dustCardContainer.setVisibility(View.GONE);
            binding.currentDustContainer.setVisibility(View.GONE);
        } else {
            updateDustSection();
        }
        setupHourlyForecastList();
        setupWeeklyList();
    }

    private void showPopupIfNeeded() {
        // The popup shows whenever the stored flag is false or has never been written.
        if (getContext() != null && !isPopupShown(getContext())) {
            WeatherPopupDialog popupDialog = new WeatherPopupDialog(getContext());
            popupDialog.showPopup();
        }
    }


    private void readArguments() {
        if (getArguments() == null) {
            // Reports a failure with a toast and leaves every data field null.
            showConnectionError();
        } else {
            try {
                hourlyWeather = getArguments().getParcelable("hourly_weather");
                threeHourWeathers = getArguments().getParcelableArrayList("three_hour_weather");
                dailyWeathers = getArguments().getParcelableArrayList("daily_weather");
                midPeriodWeathers = getArguments().getParcelableArrayList("mid_period_weather");
                dustPm10 = getArguments().getParcelable("hourly_dust_pm10");
                dustPm25 = getArguments().getParcelable("hourly_dust_pm25");
                dustForecasts = getArguments().getParcelableArrayList("dust_forecast");
                expression = getArguments().getParcelable("expression");

                mainCharacter = getArguments().getString("weather_main_character");
            } catch (Exception e) {
                AppUtils.stackTraceToString(e);
                showConnectionError();
            }
        }
    }

    private void setupViews() {
        // Margins come first, based on the screen size; the header text, clock zone and click
        // handlers then follow in that order.
        adjustLayoutMargins();
        updateLocationText();
        setupTimeZone();
        setupClickListeners();
    }

    // hour of day at the location, from its UTC offset (which may include half hours)
    private int getCurrentHour() {
        String TimeDifference = hourlyWeather.getTimeDifference();

        // The calendar runs in UTC, so after the offset is added its hour is the location's hour.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.HOUR, (int) Float.parseFloat(TimeDifference));

        // Any nonzero fraction counts as half an hour. For "5.5", 5 hours and then 30 minutes are
        // added; for "-3.5", the cast gives -3 and then 30 minutes are taken off. A value that
        // doesn't parse throws NumberFormatException to the caller.
        if (Float.parseFloat(TimeDifference) - (int) Float.parseFloat(TimeDifference) > 0) {
            calendar.add(Calendar.MINUTE, 30);
        } else if (Float.parseFloat(TimeDifference) - (int) Float.parseFloat(TimeDifference) < 0) {
            calendar.add(Calendar.MINUTE, -30);
        }

        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private void setupClickListeners() {
        setupLocationClicks();
        setupLetterClick();
    }

    private void updateSkyBackground() {
        try {
            // getIdentifier returns 0 when no drawable has this name.
            binding.todayCharacter.setImageResource(getDrawableId(getContext(), mainCharacter));

            // set background
            int currentTime = getCurrentHour();
            // The base gradient comes from the hour alone: 7 to 16 gives the cloudy or clear sky,
            // 17 gives sunset, and any other hour gives night. The precipitation branches below
            // can then replace it.
            if (7 <= currentTime && currentTime <= 16) {
                applyCloudyBackground();
            } else if (currentTime == 17) {
                applySunsetBackground();
            } else {
                applyNightBackground();
            }

            // With rain type 0, the gradient from the hour stays. The sun image is added only when
            // the month value is 5 to 8, the temperature is at least 24, and the sky type is 1 or
            // 2. applyDaytimeBackground then checks the hour again.
            if (hourlyWeather.getRainType() == 0) {
                if (DateUtils.getCurrentMonth() >= 5 && DateUtils.getCurrentMonth() <= 8
                        && hourlyWeather.getTemperature() >= 24
                        && (hourlyWeather.getSkyType() == 1 || hourlyWeather.getSkyType() == 2)) {
                    applyDaytimeBackground();
                }
            } else if (hourlyWeather.getRainType() == 1) {
                // Types 1 to 3 replace the gradient and the container color chosen above, and add
                // top and bottom decoration images.
                applyRainBackground();
            } else if (hourlyWeather.getRainType() == 2) {
                applySleetBackground();
            } else if (hourlyWeather.getRainType() == 3) {
                applySnowBackground();
            }
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
            // Any failure in the steps above, such as a null hourlyWeather or a bad offset string,
            // falls back to the clear-sky gradient.
            applyCloudyBackground();
        }
    }

    private static int getDrawableId(Context ctx, String name) {
        // Looks up a drawable by the name it is given at run time, so the resource has to exist in
        // this package under exactly that name.
        return ctx.getResources().getIdentifier("drawable/" + name, null, ctx.getPackageName());
    }

    private static boolean isPopupShown(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        // A missing key reads as false, so on first use the popup counts as not yet shown.
        return sharedPref.getBoolean("SPREF_POPUP_2_3_03", false);
    }

    private static boolean isCelsiusSelected(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        // An absent key reads as false, which means Fahrenheit.
        return sharedPref.getBoolean("SPREF_TEMPERATURE_UNIT", false);
    }

    private void setupLetterClick() {
        View.OnClickListener changeLetterListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LetterActivity with no extras.
                Intent intent = new Intent(getContext(), LetterActivity.class);
                startActivity(intent);
            }
        };
        binding.letterButton.setOnClickListener(changeLetterListener);
    }

    private void adjustLayoutMargins() {

        float density = getResources().getDisplayMetrics().density;
        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // heightDp and widthDp are the screen size in dp, and applyDimension turns them back
            // into pixels. heightSize therefore equals heightPixels up to truncation: 2400 px at
            // density 3 gives 800 dp and then 2400 px again.
            float heightDp = outMetrics.heightPixels / density;
            float widthDp = outMetrics.widthPixels / density;
            // With heightSize and widthSize in pixels, every margin below is a fixed fraction of
            // the screen.
            int heightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics());
            int widthSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());

            // convert to px unit
            int bottomStripPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());

            ViewGroup.LayoutParams params = binding.currentInfoFrame.getLayoutParams();
            // The frame takes the whole screen height minus a 55 dp strip. At density 3 on a 2400
            // px screen, that is 2400 − 165 = 2235 px.
            params.height = heightSize - bottomStripPx;
            binding.currentInfoFrame.setLayoutParams(params);

            ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) binding.currentInfoHeader.getLayoutParams();
            // On a 1080 × 2400 px screen, the side margins are (int)64.8 = 64 px and the top
            // margin is (int)79.2 = 79 px.
            headerParams.setMargins((int) (widthSize * 0.06), (int) (heightSize * 0.033), (int) (widthSize * 0.06), 0);
            binding.currentInfoHeader.setLayoutParams(headerParams);


            ViewGroup.MarginLayoutParams temperatureParams = (ViewGroup.MarginLayoutParams) binding.currentTemperature.getLayoutParams();
            // 8% of the height, so 192 px on a 2400 px screen; the top decoration below uses the
            // same offset.
            temperatureParams.setMargins(0, (int) (heightSize * 0.08), 0, 0);
            binding.currentTemperature.setLayoutParams(temperatureParams);

            ViewGroup.MarginLayoutParams decoTopParams = (ViewGroup.MarginLayoutParams) binding.mainBgDecoTop.getLayoutParams();
            decoTopParams.setMargins(0, (int) (heightSize * 0.08), 0, 0);
            binding.mainBgDecoTop.setLayoutParams(decoTopParams);

            ViewGroup.MarginLayoutParams summaryParams = (ViewGroup.MarginLayoutParams) binding.currentSummary.getLayoutParams();
            summaryParams.setMargins(0, (int) (heightSize * 0.03), 0, 0);
            binding.currentSummary.setLayoutParams(summaryParams);

            ViewGroup.MarginLayoutParams dustContainerParams = (ViewGroup.MarginLayoutParams) binding.currentDustContainer.getLayoutParams();
            dustContainerParams.setMargins(0, (int) (heightSize * 0.02), 0, 0);
            binding.currentDustContainer.setLayoutParams(dustContainerParams);

            // on tall screens lift the character and the bottom decoration
            if (heightDp >= 700) {
                ViewGroup.MarginLayoutParams characterParams = (ViewGroup.MarginLayoutParams) binding.todayCharacter.getLayoutParams();
                characterParams.setMargins(0, 0, 0, (int) (heightSize * 0.04));
                binding.todayCharacter.setLayoutParams(characterParams);
                ViewGroup.MarginLayoutParams decoBottomParams = (ViewGroup.MarginLayoutParams) binding.mainBgDecoBottom.getLayoutParams();
                decoBottomParams.setMargins(0, 0, 0, (int) (heightSize * 0.04));
                binding.mainBgDecoBottom.setLayoutParams(decoBottomParams);
            }
        }

    }

    private void setupLocationClicks() {
        View.OnClickListener changeLocationListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VISIBILITY extra is always true from this screen; both the button and the
                // location text open the same activity.
                Intent intent = new Intent(getContext(), FindLocationActivity.class);
                intent.putExtra("VISIBILITY", true);
                startActivity(intent);
            }
        };
        binding.changeLocationButton.setOnClickListener(changeLocationListener);
        binding.userLocation.setOnClickListener(changeLocationListener);
    }

    private void updateLocationText() {
        String address = getLocationName();
        // The full address is handed to the host activity before it is shortened for display.
        notifyActivityLocation(address);

        if (!language.equals("ko")) {
            // The third ":"-separated part is cut at its first ", "; for example "a:b:Seoul, KR"
            // shows "Seoul". An address with fewer than two colons, the empty default included,
            // throws ArrayIndexOutOfBoundsException, and no step in this class catches it.
            binding.userLocation.setText(address.split(":")[2].split(", ")[0]);
        } else {
            binding.userLocation.setText(RegionNameUtils.extractRegionName(address));
        }
    }

    private void notifyActivityLocation(String locationName) {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).searchHistoryRecorder.saveSearch(locationName);
        }
    }

    private String getLocationName() {
        String address;
        if (getArguments() != null) {
            // Returns the empty string when there are no arguments or the key is absent.
            address = getArguments().getString("CURRENT_LOCATION", "");
        } else {
            address = "";
        }
        return address;
    }

    private void setupTimeZone() {

        // set time zone
        String TimeDifference = hourlyWeather.getTimeDifference();
        String timeZoneString;

        // The cast drops any fraction, so "5.5" gives 5 and a half-hour zone shows the whole-hour
        // time.
        int TimeDifferenceInt = (int) Float.parseFloat(TimeDifference);

        if (TimeDifferenceInt < 0) {
            // Etc/GMT zone names have the opposite sign to the offset: -5 becomes "Etc/GMT+5", and
            // 9 becomes "Etc/GMT-9".
            timeZoneString = "Etc/GMT+" + Math.abs(TimeDifferenceInt);
        } else {
            timeZoneString = "Etc/GMT-" + TimeDifferenceInt;
        }

        if (!language.equals("ko")) {
            // Only the 12-hour pattern is replaced for non-Korean screens; Korean screens keep the
            // layout's format.
            binding.localTime.setFormat12Hour("MMM dd a hh:mm");
        }

        binding.localTime.setTimeZone(timeZoneString);
    }

    private void updateExpressionText() {
        try {
            setDustStatusText(expression.getDustExpression());
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
            // A null expression or a failing getDustExpression falls back to this fixed Korean
            // message, whatever the language.
            setDustStatusText("측정소가 점검 중 입니다");
        }
    }

    private void setDustStatusText(String expression) {
        binding.dustCard.dustStatusMessage.setText(expression);
    }

    private void showExpression(PlaceInfo expression) {
        try {
            // When the expression or its summary can't be read, the summary view keeps its layout
            // text.
            binding.currentSummary.setText(expression.getSummary());
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private Drawable getThumbDrawable(String grade) {
        // The blue thumb is the default, used for "좋음" and for any grade not listed. A null grade
        // throws from the switch, and the caller's try catches it.
        int drawableId = R.drawable.dust_seek_bar_thumb_blue;
        switch (grade) {
            case "보통":
                drawableId = R.drawable.dust_seek_bar_thumb_green;
                break;
            case "나쁨":
                drawableId = R.drawable.dust_seek_bar_thumb_orange;
                break;
            case "매우나쁨":
                drawableId = R.drawable.dust_seek_bar_thumb_red;
                break;
        }
        return getResources().getDrawable(drawableId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setPm25Gauge(DustMeasurement dustCurrent) {
        // The thumb color follows the grade string, while the position follows the numeric value,
        // so the two come from separate fields of the same measurement.
        Drawable myDrawableThumb = getThumbDrawable(dustCurrent.getGrade());
        binding.dustCard.pm25Gauge.setThumb(myDrawableThumb);
        binding.dustCard.pm25Gauge.setProgress(pm25ToProgress(dustCurrent.getValue()));
        binding.dustCard.pm25Gauge.setOnTouchListener(touchBlocker);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setPm10Gauge(DustMeasurement dustCurrent) {
        Drawable myDrawableThumb = getThumbDrawable(dustCurrent.getGrade());
        binding.dustCard.pm10Gauge.setThumb(myDrawableThumb);
        binding.dustCard.pm10Gauge.setProgress(pm10ToProgress(dustCurrent.getValue()));
        binding.dustCard.pm10Gauge.setOnTouchListener(touchBlocker);
    }

    private void updateTemperatureLabel(Integer tempDiffValue) {
        // set text
        try {
            String weatherText;
            // Korean screens keep the layout's Korean titles. Only the English branch rewrites
            // card titles and captions and hides the source info, and it does so only when this
            // method is reached through updateTemperature.
            if (language.equals("ko")) {
                weatherText = WeatherUtils.getTemperatureDiffTextKo(tempDiffValue);
            } else {
                weatherText = WeatherUtils.getTemperatureDiffText(tempDiffValue);

                binding.todayWeatherCard.cardTodayWeatherMainText.setText("3-hour weather forecast");
                binding.dailyForecastCard.cardDailyForecastMainTitle.setText("T.T.T. weather forecast");
                binding.dailyForecastCard.cardDailyForecastSubtitle.setText("Today/Tomorrow/The Day After Tomorrow\n" +
                        "Keyword Forecast");
                binding.weeklyForecastCard.weeklyForecastTitle.setText("Weekly weather forecast");
                binding.weeklyForecastCard.weeklyForecastSubtitle.setText("Weekly weather forecast with cloth recommendation");
                binding.dustCard.airQualityTitle.setText("Air Quality Index");
                binding.dustCard.pm10Title.setText("PM 10");
                binding.dustCard.pm25Title.setText("PM 2.5");
                binding.dustCard.todayPm10Caption.setText("PM 10");
                binding.dustCard.todayPm25Caption.setText("PM 2.5");
                binding.dustCard.tomorrowPm10Caption.setText("PM 10");
                binding.dustCard.tomorrowPm25Caption.setText("PM 2.5");
                binding.dustCard.todayTab.setText("Today");
                binding.dustCard.tomorrowTab.setText("Tomorrow");
                binding.currentDustPm10.setText("PM10");
                binding.currentDustPm25.setText("PM2.5");
                binding.sourceInfo.setVisibility(View.GONE);
            }
            // Reached in both languages; a failure from either text helper skips this line and the
            // titles already set stay as they are.
            binding.todayWeatherCard.currentYesterdayTempDiff.setText(weatherText);
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void setupWeeklyList() {
        try {
            ArrayList<WeatherForecast> allDailyData = new ArrayList<>();
            // Daily entries come first, then mid-period ones. For example, 3 daily and 10
            // mid-period entries give 7 rows.
            allDailyData.addAll(dailyWeathers);
            try {
                allDailyData.addAll(midPeriodWeathers.subList(0, 4));
            } catch (Exception e) {
                // Runs when there are fewer than four mid-period entries. With fewer than three,
                // this call throws as well, and the outer catch leaves the weekly list without an
                // adapter.
                allDailyData.addAll(midPeriodWeathers.subList(0, 3));
            }

            DailyWeatherAdapter dailyWeatherAdapter = new DailyWeatherAdapter(getContext(), allDailyData, useCelsius);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.weeklyForecastCard.weeklyForecastRv.setAdapter(dailyWeatherAdapter);
            binding.weeklyForecastCard.weeklyForecastRv.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void setupHourlyForecastList() {
        try {
            // The horizontal list gets the daily forecasts together with the current conditions.
            DailyForecastAdapter dailyForecastAdapter = new DailyForecastAdapter(getContext(), dailyWeathers, hourlyWeather, useCelsius);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.dailyForecastCard.dailyForecastRv.setAdapter(dailyForecastAdapter);
            binding.dailyForecastCard.dailyForecastRv.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void setupThreeHourList() {
        // three hour forecast List
        try {
            // remove now
            if (threeHourWeathers.get(0).getForecastTime().equals("지금") || threeHourWeathers.get(0).getForecastTime().equals("Now")) {
                threeHourWeathers.remove(0);
            }

            // add current weather
            CurrentWeather currentWeatherEntry = createCurrentEntry(hourlyWeather);
            // After the removal, the front is "Now" only if the list held two such entries in a
            // row. A null from createCurrentEntry is still inserted.
            if (!threeHourWeathers.get(0).getForecastTime().equals("지금") && !threeHourWeathers.get(0).getForecastTime().equals("Now")) {
                threeHourWeathers.add(0, currentWeatherEntry);
            }
            ForecastAdapter forecastAdapter = new ForecastAdapter(getContext(), threeHourWeathers, useCelsius);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            binding.todayWeatherCard.threeHourForecastRv.setAdapter(forecastAdapter);
            binding.todayWeatherCard.threeHourForecastRv.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private CurrentWeather createCurrentEntry(WeatherDetail mainWeather) {
        CurrentWeather newCurrentWeather;
        try {
            if (!language.equals("ko")) {
                // The base date is passed as both the first and the third argument. The label
                // matches the strings setupThreeHourList checks, so that check recognises this
                // entry later.
                newCurrentWeather = new CurrentWeather(mainWeather.getBaseDate(),
                        mainWeather.getBaseTime(),
                        mainWeather.getBaseDate(),
                        "Now",
                        mainWeather.getTemperature(), mainWeather.getRainType(),
                        mainWeather.getSkyType(), mainWeather.getWindSpeed(), mainWeather.getClothList());
            } else {
                newCurrentWeather = new CurrentWeather(mainWeather.getBaseDate(),
                        mainWeather.getBaseTime(),
                        mainWeather.getBaseDate(),
                        "지금",
                        mainWeather.getTemperature(), mainWeather.getRainType(),
                        mainWeather.getSkyType(), mainWeather.getWindSpeed(), mainWeather.getClothList());
            }
        } catch (Exception e) {
            // Any failure, for example a null mainWeather, yields null rather than an entry.
            newCurrentWeather = null;
        }
        return newCurrentWeather;
    }

    private SpannableString createDustLabel(String text) {
        // The prefix is five characters including the space, which matches the offset 5 used with
        // applyBoldFont and substring.
        return new SpannableString("미세먼지 " + text);
    }

    private SpannableString createFineDustLabel(String text) {
        // The prefix here is six characters, matching the offset 6 used for the Korean PM2.5
        // label.
        return new SpannableString("초미세먼지 " + text);
    }

    private void updateDustForecastToday() {
        try {
            // Index 0 must exist; an empty or null list is caught and leaves the today row
            // unchanged.
            DustForecast todayDustForecast = dustForecasts.get(0);
            if (language.equals("ko")) {
                binding.dustCard.todayPm10Grade.setText(todayDustForecast.getPm10Grade());
                binding.dustCard.todayPm25Grade.setText(todayDustForecast.getPm25Grade());
            } else {
                binding.dustCard.todayPm10Grade.setText(toEnglishGrade(todayDustForecast.getPm10Grade()));
                binding.dustCard.todayPm25Grade.setText(toEnglishGrade(todayDustForecast.getPm25Grade()));
            }
            // The icon always uses the raw Korean grades, whatever the display language.
            binding.dustCard.todayDustIcon.setImageResource(combinedDustIconRes(todayDustForecast.getPm10Grade(), todayDustForecast.getPm25Grade()));
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void updateDustForecastTomorrow() {
        try {
            // A list with only one entry throws here and leaves the tomorrow row unchanged.
            DustForecast tomorrowDustForecast = dustForecasts.get(1);
            if (language.equals("ko")) {
                binding.dustCard.tomorrowPm10Grade.setText(tomorrowDustForecast.getPm10Grade());
                binding.dustCard.tomorrowPm25Grade.setText(tomorrowDustForecast.getPm25Grade());
            } else {
                binding.dustCard.tomorrowPm10Grade.setText(toEnglishGrade(tomorrowDustForecast.getPm10Grade()));
                binding.dustCard.tomorrowPm25Grade.setText(toEnglishGrade(tomorrowDustForecast.getPm25Grade()));
            }
            binding.dustCard.tomorrowDustIcon.setImageResource(combinedDustIconRes(tomorrowDustForecast.getPm10Grade(), tomorrowDustForecast.getPm25Grade()));
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private int combinedDustIconRes(String dust10Grade, String dust25Grade) {
        try {
            // the worse of the two grades decides the icon
            if (dust10Grade.equals("매우나쁨") || dust25Grade.equals("매우나쁨")) {
                return R.drawable.img_microdust_sobad_sm;
            } else if (dust10Grade.equals("나쁨") || dust25Grade.equals("나쁨")) {
                return R.drawable.img_microdust_bad_sm;
            } else if (dust10Grade.equals("보통") || dust25Grade.equals("보통")) {
                return R.drawable.img_microdust_notbad_sm;
            } else if (dust10Grade.equals("좋음") && dust25Grade.equals("좋음")) {
                return R.drawable.img_microdust_good_sm;
            } else {
                return R.drawable.img_microdust_error_sm;
            }
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
            return R.drawable.img_microdust_error_sm;
        }
    }

    private void updateOverallDust(String pm10Grade, String pm25Grade) {
        // Follows the same worst-grade order as combinedDustIconRes, but throws on null instead of
        // catching; updateDustStatus then retries with empty strings, which lands on the error
        // status.
        if (pm10Grade.equals("매우나쁨") || pm25Grade.equals("매우나쁨")) {
            setVeryBadDustStatus();
        } else if (pm10Grade.equals("나쁨") || pm25Grade.equals("나쁨")) {
            setBadDustStatus();
        } else if (pm10Grade.equals("보통") || pm25Grade.equals("보통")) {
            setModerateDustStatus();
        } else if (pm10Grade.equals("좋음") && pm25Grade.equals("좋음")) {
            setGoodDustStatus();
        } else {
            setErrorDustStatus();
        }
    }

    private void setErrorDustStatus() {
        binding.dustCard.dustStatusImage.setImageResource(R.drawable.img_microdust_error_lg);
        if (language.equals("ko")) {
            binding.dustCard.dustStatusText.setText("측정소 점검중");
        } else {
            binding.dustCard.dustStatusText.setText("ERROR");
        }
        // INVISIBLE keeps the space of the current-dust row, whereas setupWeatherUi uses GONE when
        // there is no dust data at all.
        binding.currentDustContainer.setVisibility(View.INVISIBLE);
    }

    private void setGoodDustStatus() {
        binding.dustCard.dustStatusImage.setImageResource(R.drawable.img_microdust_good_lg);
        if (language.equals("ko")) {
            binding.dustCard.dustStatusText.setText("대기 좋음");
        } else {
            binding.dustCard.dustStatusText.setText("CLEAN AIR");
        }
    }

    private void setModerateDustStatus() {
        binding.dustCard.dustStatusImage.setImageResource(R.drawable.img_microdust_notbad_lg);
        if (language.equals("ko")) {
            binding.dustCard.dustStatusText.setText("대기 보통");
        } else {
            binding.dustCard.dustStatusText.setText("MODERATE AQI");
        }
    }

    private void setBadDustStatus() {
        binding.dustCard.dustStatusImage.setImageResource(R.drawable.img_microdust_bad_lg);
        if (language.equals("ko")) {
            binding.dustCard.dustStatusText.setText("대기 나쁨");
        } else {
            binding.dustCard.dustStatusText.setText("BAD AQI");
        }
    }

    private void setVeryBadDustStatus() {
        binding.dustCard.dustStatusImage.setImageResource(R.drawable.img_microdust_sobad_lg);
        if (language.equals("ko")) {
            binding.dustCard.dustStatusText.setText("대기 매우나쁨");
        } else {
            binding.dustCard.dustStatusText.setText("DANGEROUS AQI");
        }
    }

    private void updateDust10Icon() {
        // An unlisted grade leaves the image unchanged, and a null dustPm10 throws to
        // updateMainWeather's catch.
        if (dustPm10.getGrade().equals("좋음")) {
            binding.currentDustImagePm10.setImageResource(R.drawable.ic_microdust_good);
        } else if (dustPm10.getGrade().equals("보통")) {
            binding.currentDustImagePm10.setImageResource(R.drawable.ic_microdust_normal);
        } else if (dustPm10.getGrade().equals("나쁨")) {
            binding.currentDustImagePm10.setImageResource(R.drawable.ic_microdust_bad);
        } else if (dustPm10.getGrade().equals("매우나쁨")) {
            binding.currentDustImagePm10.setImageResource(R.drawable.ic_microdust_terrible);
        }
    }

    private void updateDust25Icon() {
        // An unlisted grade leaves the image unchanged, and a null dustPm25 throws to
        // updateMainWeather's catch.
        if (dustPm25.getGrade().equals("좋음")) {
            binding.currentDustImagePm25.setImageResource(R.drawable.ic_microdust_good);
        } else if (dustPm25.getGrade().equals("보통")) {
            binding.currentDustImagePm25.setImageResource(R.drawable.ic_microdust_normal);
        } else if (dustPm25.getGrade().equals("나쁨")) {
            binding.currentDustImagePm25.setImageResource(R.drawable.ic_microdust_bad);
        } else if (dustPm25.getGrade().equals("매우나쁨")) {
            binding.currentDustImagePm25.setImageResource(R.drawable.ic_microdust_terrible);
        }
    }

    private String toEnglishGrade(String koreanGrade) {
        switch (koreanGrade) {
            case "좋음":
                return "LOW";
            case "보통":
                return "MODERATE";
            case "나쁨":
                return "HIGH";
            case "매우나쁨":
                return "VERY HIGH";
            default:
                // Any other grade gives an empty string, and a null grade throws
                // NullPointerException.
                return "";
        }
    }

    private void showConnectionError() {
        if (!language.equals("ko")) {
            Toast.makeText(getContext(), "Fail to connect to server", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "서버와의 연결에 실패하였습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private SpannableString applyBoldFont(SpannableString spannableString, int textStartPoint) {
        try {
            if (getContext() != null) {
                Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.f_noto_bold);
                StyledTypefaceSpan styledTypefaceSpan = new StyledTypefaceSpan("", Typeface.create(typeface, Typeface.NORMAL));

                // The span runs from the given offset to the end, so only the grade after the
                // prefix is styled. The string passed in is changed in place, which is why callers
                // can ignore the return value.
                spannableString.setSpan(styledTypefaceSpan, textStartPoint, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.stackTraceToString(e);
        }
        return spannableString;
    }

    // maps the PM10 value onto the four grade sections of the gauge
    private int pm10ToProgress(int pm10Value) {
        try {
            // Each band of values gets its own quarter of the 0–100 gauge through
            // AppUtils.mapRange: 0–30, 31–80, 81–150 and 151–200. Values above 200 pin at 100, and
            // negative values give 0.
            if (pm10Value >= 0 && pm10Value <= 30) {
                return AppUtils.mapRange(0, 30, 0, 25, pm10Value);
            } else if (pm10Value > 30 && pm10Value <= 80) {
                return AppUtils.mapRange(31, 80, 26, 50, pm10Value);
            } else if (pm10Value > 80 && pm10Value <= 150) {
                return AppUtils.mapRange(81, 150, 51, 75, pm10Value);
            } else if (pm10Value > 150 && pm10Value <= 200) {
                return AppUtils.mapRange(151, 200, 76, 100, pm10Value);
            } else if (pm10Value > 200) {
                return 100;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    // maps the PM2.5 value onto the four grade sections of the gauge
    private int pm25ToProgress(int pm25Value) {
        try {
            // Same four-quarter layout as PM10, with band limits of 15, 35, 75 and 100.
            if (pm25Value >= 0 && pm25Value <= 15) {
                return AppUtils.mapRange(0, 15, 0, 25, pm25Value);
            } else if (pm25Value > 15 && pm25Value <= 35) {
                return AppUtils.mapRange(16, 35, 26, 50, pm25Value);
            } else if (pm25Value > 35 && pm25Value <= 75) {
                return AppUtils.mapRange(36, 75, 51, 75, pm25Value);
            } else if (pm25Value > 75 && pm25Value <= 100) {
                return AppUtils.mapRange(76, 100, 76, 100, pm25Value);
            } else if (pm25Value > 100) {
                return 100;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private void updateTemperature() {
        try {
            // A failure to read or convert the difference skips the label update, and with it the
            // English title text.
            updateTemperatureLabel(Integer.valueOf(hourlyWeather.getTempDiff()));
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void updateMainWeather() {
        try {
            // All the steps share one try, so a throw in one skips the rest; for example, a null
            // dustPm10 stops at updateDust10Icon, after the background is already set.
            showExpression(expression);
            updateCurrentTemperature(Integer.valueOf(hourlyWeather.getTemperature()));
            updateFeelsLike(Integer.valueOf(hourlyWeather.getTemperature()), hourlyWeather.getWindSpeed());
            updateSkyBackground();
            updateDust10Icon();
            updateDust25Icon();
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void updateDustSection() {
        try {
            // Steps run in order under one try. updateDustValues has no catch of its own, so a
            // null measurement there also skips both forecast rows.
            updateDustStatus();
            updateExpressionText();
            updateDustLabels();
            updateDustValues();
            updateDustForecastToday();
            updateDustForecastTomorrow();
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void updateDustStatus() {
        try {
            updateOverallDust(dustPm10.getGrade(), dustPm25.getGrade());
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
            updateOverallDust("", "");
        }
    }

    private void updateDustValues() {
        // A zero reading shows "??" as its text, but the gauge below still takes 0 and moves to
        // the start.
        String pm10Text = dustPm10.getValue() == 0 ? "??" : String.valueOf(dustPm10.getValue());
        String pm25Text = dustPm25.getValue() != 0 ? String.valueOf(dustPm25.getValue()) : "??";
        binding.dustCard.pm10Value.setText(pm10Text);
        binding.dustCard.pm25Value.setText(pm25Text);
        setPm10Gauge(dustPm10);
        setPm25Gauge(dustPm25);
    }

    private void updateDustLabels() {
        try {
            if (language.equals("ko")) {
                SpannableString pm10UpdatedText = createDustLabel(dustPm10.getGrade());
                applyBoldFont(pm10UpdatedText, 5);
                binding.dustCard.pm10Summary.setText(pm10UpdatedText);

                SpannableString pm25UpdatedText = createFineDustLabel(dustPm25.getGrade());
                applyBoldFont(pm25UpdatedText, 6);
                binding.dustCard.pm25Summary.setText(pm25UpdatedText);
            } else {
                // The English label is built with the Korean PM10 prefix for both pollutants, so
                // substring(5) removes the same five characters each time. toString drops the bold
                // span, leaving plain text.
                SpannableString pm10UpdatedText = createDustLabel(dustPm10.getGrade());
                applyBoldFont(pm10UpdatedText, 5);
                String pm10LabelText = pm10UpdatedText.toString();

                SpannableString pm25UpdatedText = createDustLabel(dustPm25.getGrade());
                applyBoldFont(pm25UpdatedText, 6);
                String pm25LabelText = pm25UpdatedText.toString();

                // the grade follows the five-character "미세먼지 " prefix
                String finalPm10Text = "PM10 " + toEnglishGrade(pm10LabelText.substring(5));
                String finalPm25Text = "PM2.5 " + toEnglishGrade(pm25LabelText.substring(5));

                binding.dustCard.pm10Summary.setText(finalPm10Text);
                binding.dustCard.pm25Summary.setText(finalPm25Text);
            }
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void updateCurrentTemperature(Integer temperature) {
        try {
            String temperatureText;
            if (language.equals("ko")) {
                // Korean screens pass the value unconverted, since useCelsius is always true for
                // "ko".
                temperatureText = WeatherUtils.formatTemperature(temperature, useCelsius, language);
            } else {
                if (!useCelsius){
                    temperatureText = WeatherUtils.formatTemperature(WeatherUtils.celsiusToFahrenheit(temperature), useCelsius, language);
                } else {
                    temperatureText = WeatherUtils.formatTemperature(temperature, useCelsius, language);
                }
            }
            binding.currentTemperature.setText(temperatureText);
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

    private void updateFeelsLike(Integer temperature, float windSpeed) {
        try {
            // Only runs for month values of 10 and above or 3 and below; in other months the
            // feels-like views keep their previous text. A wind speed of exactly 500.0 also skips
            // the update.
            if (DateUtils.getCurrentMonth() >= 10 || DateUtils.getCurrentMonth() <= 3) {   // cold weather
                if (windSpeed != 500.0F) {
                    Integer feelsLike = WeatherUtils.getWindChill(temperature, windSpeed);
                    if (!useCelsius) {
                        // The chill is worked out in Celsius, then both values are converted for
                        // the Fahrenheit text below.
                        temperature = WeatherUtils.celsiusToFahrenheit(temperature);
                        feelsLike = WeatherUtils.celsiusToFahrenheit(feelsLike);
                    }
                    String feelLikeText;

                    // Shows the lower of the two values. With temperature 2 and chill -3 it shows
                    // "-3°"; with a chill of 4 it shows "2°".
                    if (feelsLike >= temperature) {
                        feelLikeText = temperature + "°";
                    } else {
                        feelLikeText = feelsLike.toString() + "°";
                    }
                    if (language.equals("ko")) {
                        binding.windChillText.setText("체감");
                    } else {
                        binding.windChillText.setText("Feel like");
                    }
                    binding.windChillTemp.setText(feelLikeText);
                }
            }
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
        }
    }

}
