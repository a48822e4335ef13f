/*
 * Builds the settings screen from a current-location string and a WeatherDetail passed as
 * arguments, plus values stored in the "TEAM_K_WEATHER_SPREF" shared preferences. onViewCreated
 * binds the layout, reads the saved language, sets the app locale and then runs initViews. The
 * first step of initViews loads the temperature unit, weather and typefaces that the later steps
 * use. Most of the later setup reads language to choose between Korean and English text,
 * highlights the selected temperature unit and language, and attaches click listeners. Those
 * listeners write the unit, language and cloth thickness level back to the same preferences, and a
 * language change restarts through SplashActivity.
 */
package com.selderex.guroomcat.view.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.weather.core.base.BaseActivity;
import app.ui.binding.FragmentSettingBinding;
import app.weather.model.WeatherDetail;
import app.weather.util.AppUtils;
import app.weather.util.RegionNameUtils;

import com.selderex.guroomcat.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.SeekParams;

public class SettingFragment extends androidx.fragment.app.Fragment {

    /**
     * Saved language code. "ko" keeps the Korean layout, and any other value gets English texts
     * and formats.
     */
    private String language;

    private FragmentSettingBinding binding;

    /**
     * True when the screen treats the unit as Celsius. Korean always counts as Celsius.
     */
    private boolean celsius;
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    /**
     * Weather passed in the arguments. Only its time difference is used, in setupTimeZone.
     */
    private WeatherDetail hourlyWeather;

    /**
     * The arguments are read back by getCurrentLocation and initPreferences under these same keys.
     */
    public static SettingFragment newInstance(String currentLocation, WeatherDetail weather) {
        SettingFragment setting = new SettingFragment();

        Bundle args = new Bundle();
        args.putString("CURRENT_LOCATION", currentLocation);
        args.putParcelable("hourly_weather", weather);
        setting.setArguments(args);

        return setting;
    }

    /**
     * Records the location through the host's searchHistoryRecorder. The cast requires the host to
     * be a MainActivity, or it throws ClassCastException.
     */
    private void updateMainLocation(String currentLocation) {

        if(getActivity() != null) {

            ((MainActivity)getActivity()).searchHistoryRecorder.saveSearch(currentLocation);
        }
    }

    /**
     * A stored true means Celsius, because the Celsius button writes true. With nothing stored the
     * result is false, which means Fahrenheit.
     */
    private static boolean readTemperatureUnit(Context context){
        SharedPreferences prefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        return prefs.getBoolean("SPREF_TEMPERATURE_UNIT", false);
    }

    /**
     * Returns an empty string when there are no arguments or no stored location.
     */
    private String getCurrentLocation() {
        String currentLocation = "";
        if (getArguments() != null)
            currentLocation = getArguments().getString("CURRENT_LOCATION", "");
        return currentLocation;
    }

    /**
     * initPreferences must run first, because the colour, time zone and listener steps read the
     * celsius, hourlyWeather and typeface fields it sets.
     */
    private void initViews() {
        initPreferences();

        setEnglishTexts();
        setupLayoutMargins();
        setupLocationText();
        applyTemperatureColors();
        applyLanguageColors();
        setupTimeZone();
        setVersionText();
        loadClothThickness();
        setupListeners();
    }

    /**
     * For Korean the layout's own texts stay. Otherwise they are replaced and the lower banner
     * text image is hidden.
     */
    private void setEnglishTexts() {

        if (!language.equals("ko")) {
            binding.settingMainText.setText("Setting");
            binding.letterMainText.setText("Message to Cotton Kitty");
            binding.reviewMainText.setText("Write a review");
            binding.languageMainText.setText("Language");
            binding.versionInfoMainText.setText("Current Version");
            binding.bannerLowerTextImage.setVisibility(View.GONE);
            binding.developerMainText.setText("Made by");
            binding.designerText.setText("Designer");
            binding.developerText.setText("Developer");
        }
    }

    private void initPreferences() {

        // Example: language "en" with nothing stored gives false, which means Fahrenheit. Language
        // "ko" gives true whatever is stored.
        celsius = language.equals("ko") || readTemperatureUnit(getContext());

        // getArguments() is non-null here because onViewCreated returns early without arguments.
        hourlyWeather = getArguments().getParcelable("hourly_weather");

        boldTypeface = Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.noto_sans_bold), Typeface.NORMAL);
        regularTypeface = Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.noto_sans_regular), Typeface.NORMAL);
    }

    private void setVersionText() {
        binding.versionText.setText("2.5.04");
    }

    private void setupBannerButton() {
        View.OnClickListener bannerClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BannerActivity.class);
                startActivity(intent);
            }
        };
        binding.appInfoBanner.setOnClickListener(bannerClick);
    }

    /**
     * Writes true for the unit, then shows Celsius in the accent colour and bold while Fahrenheit
     * turns grey and regular. setFahrenheitButton does the mirror image with false.
     */
    private void setCelsiusButton() {
        View.OnClickListener temperatureCelsiusClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor preferenceEditor = getContext().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit();
                preferenceEditor.putBoolean("SPREF_TEMPERATURE_UNIT", true);
                preferenceEditor.apply();

                binding.temperatureCelsius.setTextColor(Color.parseColor("#07a3dd"));
                binding.temperatureCelsius.setTypeface(boldTypeface);
                binding.temperatureFahrenheit.setTextColor(Color.parseColor("#4a4a4a"));
                binding.temperatureFahrenheit.setTypeface(regularTypeface);

                Toast.makeText(getContext(), "Convert temperature successfully", Toast.LENGTH_SHORT).show();
            }
        };

        binding.temperatureCelsius.setOnClickListener(temperatureCelsiusClick);
    }

    private void setupListeners() {
        setupLocationClicks();
        setupBannerButton();
        setupLetterButtons();
        setupRateButton();
        setCelsiusButton();
        setFahrenheitButton();
        setEnglishButton();
        setKoreanButton();
        setupClothSeekBar();
        setupShowPanelButton();
        setupCloseButton();
    }

    private void setupCloseButton() {
        View.OnClickListener closeButtonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.developerMain.setVisibility(View.GONE);
            }
        };
        binding.icCloseDeveloper.setOnClickListener(closeButtonClick);
    }

    /**
     * Restores the seek bar from the saved level, or 0 when none is stored.
     */
    private void loadClothThickness() {
        SharedPreferences prefs = getContext().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        int clothThicknessLevel = prefs.getInt("SPREF_CLOTH_THICKNESS_LEVEL", 0);
        binding.clothThicknessLevel.setProgress(clothThicknessLevel);
    }

    /**
     * Saves "en", then starts SplashActivity and finishes the host so the screens are rebuilt in
     * the new language. apply() updates the in-memory preferences at once, so the next read sees
     * the new value. The cast requires the context to be a BaseActivity.
     */
    private void setEnglishButton() {
        View.OnClickListener languageEnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor preferenceEditor = getContext().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit();
                preferenceEditor.putString("SPREF_SELDEREX_LANGUAGE", "en");
                preferenceEditor.apply();

                binding.languageEn.setTextColor(Color.parseColor("#07a3dd"));
                binding.languageEn.setTypeface(boldTypeface);
                binding.languageKo.setTextColor(Color.parseColor("#d2d2d2"));
                binding.languageKo.setTypeface(regularTypeface);

                Intent intent = new Intent(getContext(), SplashActivity.class);
                startActivity(intent);
                ((BaseActivity)getContext()).finish();
            }
        };

        binding.languageEn.setOnClickListener(languageEnClick);
    }

    private void setFahrenheitButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor preferenceEditor = getContext().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit();
                preferenceEditor.putBoolean("SPREF_TEMPERATURE_UNIT", false);
                preferenceEditor.apply();

                binding.temperatureCelsius.setTextColor(Color.parseColor("#4a4a4a"));
                binding.temperatureCelsius.setTypeface(regularTypeface);
                binding.temperatureFahrenheit.setTextColor(Color.parseColor("#07a3dd"));
                binding.temperatureFahrenheit.setTypeface(boldTypeface);

                Toast.makeText(getContext(), "Convert temperature successfully", Toast.LENGTH_SHORT).show();
            }
        };

        binding.temperatureFahrenheit.setOnClickListener(clickListener);
    }

    private void setupShowPanelButton() {
        View.OnClickListener showPanelClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.developerMain.setVisibility(View.VISIBLE);
            }
        };
        binding.icMainDeveloper.setOnClickListener(showPanelClick);
    }

    /**
     * Works like setEnglishButton, but stores "ko" and highlights the Korean label.
     */
    private void setKoreanButton() {
        View.OnClickListener languageKoClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor preferenceEditor = getContext().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit();
                preferenceEditor.putString("SPREF_SELDEREX_LANGUAGE", "ko");
                preferenceEditor.apply();

                binding.languageKo.setTextColor(Color.parseColor("#07a3dd"));
                binding.languageKo.setTypeface(boldTypeface);
                binding.languageEn.setTextColor(Color.parseColor("#d2d2d2"));
                binding.languageEn.setTypeface(regularTypeface);

                Intent intent = new Intent(getContext(), SplashActivity.class);
                startActivity(intent);
                ((BaseActivity)getContext()).finish();
            }
        };

        binding.languageKo.setOnClickListener(languageKoClick);
    }

    /**
     * Only the English case is styled here. For Korean the labels keep their inflated styling.
     */
    private void applyLanguageColors() {
        if (!language.equals("ko")) {
            binding.languageEn.setTextColor(Color.parseColor("#07a3dd"));
            binding.languageEn.setTypeface(boldTypeface);
            binding.languageKo.setTextColor(Color.parseColor("#d2d2d2"));
            binding.languageKo.setTypeface(regularTypeface);

        }
    }

    /**
     * Both the button and the letter view open LetterActivity.
     */
    private void setupLetterButtons() {
        View.OnClickListener letterClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LetterActivity.class);
                startActivity(intent);
            }
        };

        binding.letterButton.setOnClickListener(letterClick);
        binding.letter.setOnClickListener(letterClick);
    }

    private void setupTimeZone() {
        // The time difference is parsed as hours and truncated to an int, so 5.5 becomes 5. A
        // value that is not a number throws NumberFormatException.
        int timeZoneAsInt = (int) Float.parseFloat(hourlyWeather.getTimeDifference());

        // Etc/GMT zone names use the reversed sign. So 9 becomes "Etc/GMT-9", which is nine hours
        // ahead of UTC, and -5 becomes "Etc/GMT+5".
        String timeZoneString = (timeZoneAsInt < 0) ? "Etc/GMT+" + Math.abs(timeZoneAsInt) : "Etc/GMT-" + timeZoneAsInt;

        if (!language.equals("ko")){
            binding.localTime.setFormat12Hour("MMM dd a hh:mm");
        }
        binding.localTime.setTimeZone(timeZoneString);
    }

    private void setupLocationText() {
        // The location is saved through the host before it is shown. For English the label is the
        // part of the third colon-separated field before the first ", ", and fewer than three
        // fields throws ArrayIndexOutOfBoundsException. For Korean the name comes from
        // RegionNameUtils.extractRegionName.
        String currentLocation = getCurrentLocation();
        updateMainLocation(currentLocation);

        if (!language.equals("ko")) {
            binding.userLocation.setText(currentLocation.split(":")[2].split(", ")[0]);
        } else {
            binding.userLocation.setText(RegionNameUtils.extractRegionName(currentLocation));
        }
    }

    /**
     * Both the button and the location label open FindLocationActivity with VISIBILITY set to
     * true.
     */
    private void setupLocationClicks() {
        View.OnClickListener changeLocationClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FindLocationActivity.class);
                intent.putExtra("VISIBILITY", true);
                startActivity(intent);
            }
        };

        binding.changeLocationButton.setOnClickListener(changeLocationClickListener);
        binding.userLocation.setOnClickListener(changeLocationClickListener);
    }

    private void setupClothSeekBar() {
        // Only onStopTrackingTouch does any work; it saves and reports the level. The other two
        // callbacks do nothing.
        binding.clothThicknessLevel.setOnSeekChangeListener(new com.warkiz.widget.OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                SharedPreferences.Editor preferenceEditor = getContext().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit();

                int clothThicknessLevel = seekBar.getProgress();
                preferenceEditor.putInt("SPREF_CLOTH_THICKNESS_LEVEL", clothThicknessLevel);
                preferenceEditor.apply();

                // The toast reports a felt-temperature shift of two degrees per step. Level 2
                // shows 4°C up, level -1 shows 2°C down, and level 0 shows the standard-outfit
                // message.
                String clothLevelInfo;
                if (clothThicknessLevel == 0)
                    clothLevelInfo = String.format("표준 옷차림을 추천하겠다냥!\n다음부터 적용된다냥!", clothThicknessLevel);
                else
                    clothLevelInfo = (clothThicknessLevel > 0) ?
                            String.format("더 따듯하겠다냥! (체감온도 %s°C↑)\n다음부터 적용된다냥!", Math.abs(clothThicknessLevel * 2)) :
                            String.format("더 시원하겠다냥! (체감온도 %s°C↓)\n다음부터 적용된다냥!", Math.abs(clothThicknessLevel * 2));

                Toast.makeText(getContext(), clothLevelInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets margins as fractions of the display size. Nothing changes when the fragment has no
     * activity.
     */
    private void setupLayoutMargins() {
        float density = getResources().getDisplayMetrics().density;
        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            // Dividing by density gives dp, and applyDimension below multiplies it back. So
            // screenHeightPx ends up as the full display height. Example: 2340 px at density
            // 2.75 is 850.9 dp, which comes back as 2340.
            float heightDp = (metrics.heightPixels / density);
            float widthDp = (metrics.widthPixels / density);

            int screenHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics());
            int screenWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());

            // Example for a 1080 x 2340 px display: side margins 64 px (6%), header top 77 px
            // (3.3%), title top 78 px (1/30), and banner 93 px above and 46 px below.
            ViewGroup.MarginLayoutParams mainContainer = (ViewGroup.MarginLayoutParams) binding.mainContainer.getLayoutParams();
            mainContainer.setMargins((int) (screenWidthPx * 0.06), 0, (int) (screenWidthPx * 0.06), 0);
            binding.mainContainer.setLayoutParams(mainContainer);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.currentInfoHeader.getLayoutParams();
            lp.setMargins(0, (int) (screenHeightPx * 0.033), 0, 0);
            binding.currentInfoHeader.setLayoutParams(lp);

            ViewGroup.MarginLayoutParams settingMainLp = (ViewGroup.MarginLayoutParams) binding.settingMainText.getLayoutParams();
            settingMainLp.setMargins(0, screenHeightPx / 30, 0, 0);
            binding.settingMainText.setLayoutParams(settingMainLp);

            ViewGroup.MarginLayoutParams infoBanner = (ViewGroup.MarginLayoutParams) binding.appInfoBanner.getLayoutParams();
            infoBanner.setMargins(0, (int) (screenHeightPx * 0.04), 0, (int) (screenHeightPx * 0.02));
            binding.appInfoBanner.setLayoutParams(infoBanner);
        }
    }

    private void setupRateButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when nothing handles the market:
                // URI, and the catch then opens the store's web page instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.selderex.guroomcat"));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = "https://play.google.com/store/apps/details?id=com.selderex.guroomcat";
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        };

        binding.review.setOnClickListener(clickListener);
    }

    /**
     * Only the Celsius case is styled here; otherwise the inflated styling stays. The unit row is
     * hidden for Korean, which always counts as Celsius.
     */
    private void applyTemperatureColors() {
        if (celsius) {
            binding.temperatureCelsius.setTextColor(Color.parseColor("#07a3dd"));
            binding.temperatureCelsius.setTypeface(boldTypeface);
            binding.temperatureFahrenheit.setTextColor(Color.parseColor("#4a4a4a"));
            binding.temperatureFahrenheit.setTypeface(regularTypeface);
        }

        if (language.equals("ko")) binding.temperatureUnits.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The binding is created before the guard, so it is set even when the early return skips
        // all setup.
        binding = FragmentSettingBinding.bind(view);

        // Without arguments or getContext(), none of the views are initialized.
        if (getArguments() == null || getContext() == null) return;

        // The locale is applied before initViews, so it is in place for every setup step.
        language = AppUtils.getSavedLanguage(getContext());
        AppUtils.setAppLocale(getContext(), language);

        initViews();
    }
}
