/*
 * Shows a three-day outfit screen: a low/high temperature pair per day, a layer-count headline, a
 * horizontal list of clothing cards for today, tomorrow and the day after, the place name and a
 * clock in the forecast's time zone. newInstance packs the location, hourly weather, daily list
 * and a JSON combination string into the arguments bundle. onViewCreated binds the layout,
 * restores the saved language and calls loadData, which copies the arguments into fields in
 * readArguments before updateViews fills every view from them. The language field must be set
 * before loadData, because every display step branches on whether it equals "ko".
 */
package com.selderex.guroomcat.view.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AbstractClothFragmentBinding;
import app.forecast.adapter.ClothesAdapter;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherForecast;
import app.weather.util.AppUtils;
import app.weather.util.DateUtils;
import app.weather.util.RegionNameUtils;
import app.weather.util.WeatherUtils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClothFragment extends Fragment {

    /**
     * View binding created in onViewCreated; every display method writes through it, so none of
     * them may run before that assignment.
     */
    private AbstractClothFragmentBinding binding;
    /**
     * Daily forecasts by position: index 0 is today, 1 tomorrow, 2 the day after; any later
     * entries are not displayed.
     */
    private ArrayList<WeatherForecast> dailyWeather;
    /**
     * JSON array text whose objects carry a "day" key ("today", "tmw" or "tdatmw") and a
     * "clothList" array whose length is read as a layer count.
     */
    private String clothCombination;
    /**
     * Supplies the time difference that setupTimeZone turns into a clock zone.
     */
    private WeatherDetail hourlyWeather;

    /**
     * Read from shared preferences in readArguments; when false, non-Korean labels convert the
     * daily temperatures to Fahrenheit.
     */
    private boolean isCelsius;
    /**
     * Saved language code; "ko" selects Korean text and skips the Fahrenheit conversion.
     */
    private String language;

    /**
     * Location argument as given, handed unchanged to each ClothesAdapter.
     */
    private String location;
    /**
     * Screen size in pixels, written by setupClothViews and again by adjustMargins.
     */
    private int screenWidthPx;
    private int screenHeightPx;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; the
     * Firestore instance fetched here is not stored.
     */
    public ClothFragment() {
        FirebaseFirestore.getInstance();
    }

    /**
     * Creates a new instance of ClothFragment.
     *
     * @param location the current location
     * @param hourly   current weather details
     * @param daily    daily weather forecast details
     * @param combined string of combined cloth recommendation
     * @return a new instance of ClothFragment
     */
    public static ClothFragment newInstance(String location, WeatherDetail hourly,
                                            ArrayList<WeatherForecast> daily, String combined) {
        // The bundle keys written here must match those read in readArguments and readLocationArg;
        // arguments are kept when the framework re-creates the fragment.
        ClothFragment cloth = new ClothFragment();
        Bundle args = new Bundle();
        args.putString("CURRENT_LOCATION", location);
        args.putParcelable("hourly_weather", hourly);
        args.putParcelableArrayList("daily_weather", daily);
        args.putString("ttt_cloth_combination", combined);
        cloth.setArguments(args);
        return cloth;
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cloth, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before the argument check, so the binding exists even when the method
        // returns early.
        binding = AbstractClothFragmentBinding.bind(view);

        // Without arguments or a context nothing is loaded and the view keeps its inflated
        // defaults; the context is also needed for the preference reads that follow.
        if (getArguments() == null || getContext() == null) {
            return;
        }

        // The saved language is applied as the app locale before any text is set, so resource
        // lookups during loading use it.
        language = AppUtils.getSavedLanguage(getContext());
        AppUtils.setAppLocale(getContext(), language);

        loadData();
    }

    /**
     * Load all the necessary data as per the user selected language and setup the views.
     */
    private void loadData() {
        // readArguments must come first: updateViews reads dailyWeather, clothCombination and
        // hourlyWeather from the fields it fills.
        readArguments();
        updateViews();
    }

    /**
     * Non-Korean mode expects at least three colon-separated parts and shows the text of the third
     * part before its first ", ", so "a:b:Seoul, KR" shows "Seoul"; Korean mode delegates to
     * RegionNameUtils.
     */
    private void showLocation() {
        String currentLocation = readLocationArg();
        if (!language.equals("ko")) {
            String city = currentLocation.split(":")[2].split(", ")[0];
            binding.userLocation.setText(city);
        } else {
            String city = RegionNameUtils.extractRegionName(currentLocation);
            binding.userLocation.setText(city);
        }
    }

    private void setupTimeZone() {
        // The offset text is parsed as a float and cast to int, which truncates toward zero: "5.5"
        // becomes 5 and "-3.5" becomes -3.
        int timeZone = (int) Float.parseFloat(hourlyWeather.getTimeDifference());
        // Etc/GMT zone ids carry the inverted sign of the offset
        String timeZoneFormat;
        // Worked cases: -5 gives "Etc/GMT+5", 9 gives "Etc/GMT-9", and 0 gives "Etc/GMT-0".
        if (timeZone < 0) {
            timeZone = Math.abs(timeZone);
            timeZoneFormat = "Etc/GMT+" + timeZone;
        } else {
            timeZoneFormat = "Etc/GMT-" + timeZone;
        }
        if (!language.equals("ko")) {
            // Only non-Korean mode replaces the clock's 12-hour pattern; Korean mode keeps the
            // pattern already on the view.
            binding.localTime.setFormat12Hour("MMM dd a hh:mm");
        }
        binding.localTime.setTimeZone(timeZoneFormat);
    }

    /**
     * Called last in updateViews, after all views have content.
     */
    private void setupListeners() {
        setupFindLocationButtons();
        setupLetterButton();
    }

    private void setupLetterButton() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LetterActivity with no extras.
                Intent letterActivity = new Intent(getContext(), LetterActivity.class);
                startActivity(letterActivity);
            }
        };
        binding.btnLetter.setOnClickListener(onClickListener);
    }

    /**
     * Fills the shared fields. When the arguments are missing or any read throws, a toast is shown
     * and the fields keep their earlier values (null on a first run); loadData still calls
     * updateViews afterwards.
     */
    private void readArguments() {
        if (getArguments() == null) {
            showConnectionError();
            return;
        }

        try {
            hourlyWeather = getArguments().getParcelable("hourly_weather");
            dailyWeather = getArguments().getParcelableArrayList("daily_weather");
            clothCombination = getArguments().getString("ttt_cloth_combination");
            // getContext is non-null here because onViewCreated returned early otherwise.
            isCelsius = isCelsiusSelected(getContext());
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
            showConnectionError();
        }
    }

    /**
     * An unset preference counts as false, meaning Fahrenheit display.
     */
    private static boolean isCelsiusSelected(Context context) {
        SharedPreferences sPref = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        return sPref.getBoolean("SPREF_TEMPERATURE_UNIT", false);
    }

    /**
     * Returns an empty string when there are no arguments or the key is absent.
     */
    private String readLocationArg() {
        if (getArguments() != null) {
            return getArguments().getString("CURRENT_LOCATION", "");
        } else {
            return "";
        }
    }

    /**
     * Writes the min/max labels for up to three days. Each day is written only if dailyWeather has
     * an entry at that index, so a two-entry list leaves the day-after views with their layout
     * text.
     */
    private void showDailyTemperatures() {
        String todayMinTemp = "";
        String todayMaxTemp = "";
        String tomorrowMinTemp = "";
        String tomorrowMaxTemp = "";
        String dayAfterTomorrowMinTemp = "";
        String dayAfterTomorrowMaxTemp = "";

        if (dailyWeather.size() > 0) {
            if (!language.equals("ko")) {
                // Values are stored in Celsius and converted only for a non-Korean language with
                // the Celsius preference off.
                if (!isCelsius) {
                    todayMinTemp = "LOW " + WeatherUtils.celsiusToFahrenheit(dailyWeather.get(0).getMinTemperature());
                    todayMaxTemp = "HIGH " + WeatherUtils.celsiusToFahrenheit(dailyWeather.get(0).getMaxTemperature());
                } else {
                    todayMinTemp = "LOW " + dailyWeather.get(0).getMinTemperature();
                    todayMaxTemp = "HIGH " + dailyWeather.get(0).getMaxTemperature();
                }
            } else {
                // Korean labels always show the stored value, whatever the unit preference.
                todayMinTemp = "최저 " + dailyWeather.get(0).getMinTemperature();
                todayMaxTemp = "최고 " + dailyWeather.get(0).getMaxTemperature();
            }

            binding.todayMinTemp.setText(todayMinTemp);
            binding.todayMaxTemp.setText(todayMaxTemp);
        }

        if (dailyWeather.size() > 1) {
            if (!language.equals("ko")) {
                if (!isCelsius) {
                    tomorrowMinTemp = "LOW " + WeatherUtils.celsiusToFahrenheit(dailyWeather.get(1).getMinTemperature());
                    tomorrowMaxTemp = "HIGH " + WeatherUtils.celsiusToFahrenheit(dailyWeather.get(1).getMaxTemperature());
                } else {
                    tomorrowMinTemp = "LOW " + dailyWeather.get(1).getMinTemperature();
                    tomorrowMaxTemp = "HIGH " + dailyWeather.get(1).getMaxTemperature();
                }
            } else {
                tomorrowMinTemp = "최저 " + dailyWeather.get(1).getMinTemperature();
                tomorrowMaxTemp = "최고 " + dailyWeather.get(1).getMaxTemperature();
            }

            binding.tmwMinTemp.setText(tomorrowMinTemp);
            binding.tmwMaxTemp.setText(tomorrowMaxTemp);
        }

        if (dailyWeather.size() > 2) {
            if (!language.equals("ko")) {
                if (!isCelsius) {
                    dayAfterTomorrowMinTemp = "LOW " + WeatherUtils.celsiusToFahrenheit(dailyWeather.get(2).getMinTemperature());
                    dayAfterTomorrowMaxTemp = "HIGH " + WeatherUtils.celsiusToFahrenheit(dailyWeather.get(2).getMaxTemperature());
                } else {
                    dayAfterTomorrowMinTemp = "LOW " + dailyWeather.get(2).getMinTemperature();
                    dayAfterTomorrowMaxTemp = "HIGH " + dailyWeather.get(2).getMaxTemperature();
                }
            } else {
                dayAfterTomorrowMinTemp = "최저 " + dailyWeather.get(2).getMinTemperature();
                dayAfterTomorrowMaxTemp = "최고 " + dailyWeather.get(2).getMaxTemperature();
            }

            binding.tdatmwMinTemp.setText(dayAfterTomorrowMinTemp);
            binding.tdatmwMaxTemp.setText(dayAfterTomorrowMaxTemp);
        }
    }

    /**
     * adjustMargins runs after setupClothViews and is the last step to write screenHeightPx.
     */
    private void updateViews() {
        showDailyTemperatures();

        setupClothViews();

        adjustMargins();

        showLocation();

        setupTimeZone();

        // Click listeners are attached only after the views above are filled.
        setupListeners();
    }

    /**
     * Setup the location buttons to take the user to FindLocationActivity on click
     */
    private void setupFindLocationButtons() {
        // One listener serves both the change-location button and the location label, opening
        // FindLocationActivity with the "VISIBILITY" extra set to true.
        View.OnClickListener changeLocationListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mapActivity = new Intent(getContext(), FindLocationActivity.class);
                mapActivity.putExtra("VISIBILITY", true);
                startActivity(mapActivity);
            }
        };
        binding.btnChangeLocation.setOnClickListener(changeLocationListener);
        binding.userLocation.setOnClickListener(changeLocationListener);
    }

    private void adjustMargins() {
        // Height in dp is pixels divided by density, and applyDimension multiplies by density
        // again, so the pixel values end close to the raw ones: 1920 px at density 3 gives 640 dp
        // and then 1920 px.
        float scale = getResources().getDisplayMetrics().density;
        // Without an activity no margin changes and the screen fields keep the values from
        // setupClothViews.
        if (getActivity() != null) {
            Display dis = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            dis.getMetrics(dm);

            float screenHeightDp = dm.heightPixels / scale;
            float screenWidthDp = dm.widthPixels / scale;
            screenHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenHeightDp, getResources()
                    .getDisplayMetrics());
            screenWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenWidthDp, getResources()
                    .getDisplayMetrics());

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.currentInfoHeader.getLayoutParams();
            // Header margins are 6% of width on each side and 3.3% of height on top: 1080 by 1920
            // gives left and right 64 and top 63 after truncation.
            int left = (int) (screenWidthPx * 0.06);
            int right = (int) (screenWidthPx * 0.06);
            params.setMargins(left, (int) (screenHeightPx * 0.033), right, 0);
            binding.currentInfoHeader.setLayoutParams(params);

            // The tttMain block gets a left margin of 8% of width and a top margin of height / 30
            // by integer division: 1080 by 1920 gives 86 and 64.
            ViewGroup.MarginLayoutParams tttMainParams = (ViewGroup.MarginLayoutParams) binding.tttMain.getLayoutParams();
            int tttMainLeft = (int) (screenWidthPx * 0.08);
            int tttMainTop = screenHeightPx / 30;
            tttMainParams.setMargins(tttMainLeft, tttMainTop, 0, 0);
            binding.tttMain.setLayoutParams(tttMainParams);
        }
    }

    /**
     * Parses the combination string and groups its objects by "day" into three lists for the card
     * adapters. Alongside, it keeps each day's distinct layer counts sorted ascending and builds
     * the headline text from them. If the string fails to parse, the array stays empty, so each
     * list is empty and no headline text is set.
     */
    private void setupClothViews() {
        location = readLocationArg();
        JSONArray clothComb = new JSONArray();
        try {
            clothComb = new JSONArray(clothCombination);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int width = 0;
        float scale = 0;
        if (getActivity() != null) {
            Display dis = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            dis.getMetrics(dm);

            // Raw pixel height from the window's display, before adjustMargins recomputes it.
            screenHeightPx = dm.heightPixels;
            scale = getResources().getDisplayMetrics().density;
            width = dm.heightPixels;
        }

        ArrayList<JSONObject> todayObjects = new ArrayList<>();
        ArrayList<JSONObject> tmwObjects = new ArrayList<>();
        ArrayList<JSONObject> tdatmwObjects = new ArrayList<>();
        ArrayList todayObjectValues = new ArrayList();
        ArrayList tmwObjectValues = new ArrayList();
        ArrayList tdatmwObjectValues = new ArrayList();
        // Card height of 82 dp in pixels, for example 246 at density 3; every day's adapter gets
        // the same value.
        int clothcardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 82, getResources()
                .getDisplayMetrics());
        for (int i = 0; i < clothComb.length(); i++) {
            try {
                // distinct layer counts per day, kept in ascending order
                HashSet duplicate = new HashSet();
                // Objects whose "day" is none of the three values are skipped; a JSONException on
                // one element is caught inside the loop, so the remaining elements are still
                // processed.
                if (clothComb.getJSONObject(i).get("day").toString().equals("today")) {
                    // When the month value is 4 through 10, objects are appended in JSON order;
                    // otherwise each is inserted at the front, so entries A then B end up as B, A.
                    if (DateUtils.getCurrentMonth() < 11 && DateUtils.getCurrentMonth() > 3) {
                        todayObjects.add(clothComb.getJSONObject(i));
                    } else {
                        todayObjects.add(0, clothComb.getJSONObject(i));
                    }
                    // The layer count is the length of the object's "clothList" array, parsed
                    // again from its string form.
                    int layerCount = new JSONArray(clothComb.getJSONObject(i).get("clothList").toString()).length();
                    todayObjectValues.add(layerCount);
                    // The set is new for each element but receives the whole list, so the list is
                    // reduced to distinct values and re-sorted every time: counts 2, 3, 2 give
                    // [2], then [2, 3], then [2, 3].
                    duplicate.addAll(todayObjectValues);
                    todayObjectValues.clear();
                    todayObjectValues.addAll(duplicate);
                    Collections.sort(todayObjectValues);
                } else if (clothComb.getJSONObject(i).get("day").toString().equals("tmw")) {
                    if (DateUtils.getCurrentMonth() < 11 && DateUtils.getCurrentMonth() > 3) {
                        tmwObjects.add(clothComb.getJSONObject(i));
                    } else {
                        tmwObjects.add(0, clothComb.getJSONObject(i));
                    }
                    int layerCount = new JSONArray(clothComb.getJSONObject(i).get("clothList").toString()).length();
                    tmwObjectValues.add(layerCount);
                    duplicate.addAll(tmwObjectValues);
                    tmwObjectValues.clear();
                    tmwObjectValues.addAll(duplicate);
                    Collections.sort(tmwObjectValues);
                } else if (clothComb.getJSONObject(i).get("day").toString().equals("tdatmw")) {
                    if (DateUtils.getCurrentMonth() < 11 && DateUtils.getCurrentMonth() > 3) {
                        tdatmwObjects.add(clothComb.getJSONObject(i));
                    } else {
                        tdatmwObjects.add(0, clothComb.getJSONObject(i));
                    }
                    int layerCount = new JSONArray(clothComb.getJSONObject(i).get("clothList").toString()).length();
                    tdatmwObjectValues.add(layerCount);
                    duplicate.addAll(tdatmwObjectValues);
                    tdatmwObjectValues.clear();
                    tdatmwObjectValues.addAll(duplicate);
                    Collections.sort(tdatmwObjectValues);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // English mode shows the English headline and hides the Korean main and sub texts; Korean
        // mode leaves their visibility as in the layout.
        if (!language.equals("ko")) {
            binding.todayMainTextEng.setVisibility(View.VISIBLE);
            binding.todayMainText.setVisibility(View.GONE);
            binding.todaySubText.setVisibility(View.GONE);

            // One distinct count gives an exact phrase for 1 to 5 layers; other values and an
            // empty list leave todayCloth unchanged.
            if (todayObjectValues.size() == 1) {
                if ((int) todayObjectValues.get(0) == 1) {
                    binding.todayCloth.setText("Wear 1 layer");
                } else if ((int) todayObjectValues.get(0) == 2) {
                    binding.todayCloth.setText("Wear 2 layers");
                } else if ((int) todayObjectValues.get(0) == 3) {
                    binding.todayCloth.setText("Wear 3 layers");
                } else if ((int) todayObjectValues.get(0) == 4) {
                    binding.todayCloth.setText("Wear 4 layers");
                } else if ((int) todayObjectValues.get(0) == 5) {
                    binding.todayCloth.setText("Wear 5 layers");
                }
            } else if (todayObjectValues.size() >= 2) {
                if ((int) todayObjectValues.get(0) == 1) {
                    binding.todayCloth.setText("Wear more than 1 layer");
                } else if ((int) todayObjectValues.get(0) == 2) {
                    binding.todayCloth.setText("Wear more than 2 layers");
                } else if ((int) todayObjectValues.get(0) == 3) {
                    binding.todayCloth.setText("Wear more than 3 layers");
                } else if ((int) todayObjectValues.get(0) == 4) {
                    binding.todayCloth.setText("Wear more than 4 layers");
                }
            }
        } else {
            // Korean mode follows the same rules with Korean phrases: one distinct count names it
            // exactly and several name the smallest plus "이상".
            if (todayObjectValues.size() == 1) {
                if ((int) todayObjectValues.get(0) == 1) {
                    binding.todayCloth.setText("한 겹");
                } else if ((int) todayObjectValues.get(0) == 2) {
                    binding.todayCloth.setText("두 겹");
                } else if ((int) todayObjectValues.get(0) == 3) {
                    binding.todayCloth.setText("세 겹");
                } else if ((int) todayObjectValues.get(0) == 4) {
                    binding.todayCloth.setText("네 겹");
                } else if ((int) todayObjectValues.get(0) == 5) {
                    binding.todayCloth.setText("다섯 겹");
                }
            } else if (todayObjectValues.size() >= 2) {
                if ((int) todayObjectValues.get(0) == 1) {
                    binding.todayCloth.setText("한 겹 이상");
                } else if ((int) todayObjectValues.get(0) == 2) {
                    binding.todayCloth.setText("두 겹 이상");
                } else if ((int) todayObjectValues.get(0) == 3) {
                    binding.todayCloth.setText("세 겹 이상");
                } else if ((int) todayObjectValues.get(0) == 4) {
                    binding.todayCloth.setText("네 겹 이상");
                }
            }
        }

        // Today's cards keep the order built in the loop, each sized with the shared card height
        // and given the location string.
        ClothesAdapter todayClotheXAdapter = new ClothesAdapter(getContext(), todayObjects, clothcardHeight, location);

        // A horizontal LinearLayoutManager so the day's cards scroll sideways.
        LinearLayoutManager todayLinear = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.todayForecastRv.setAdapter(todayClotheXAdapter);
        binding.todayForecastRv.setLayoutManager(todayLinear);

        // Tomorrow's headline follows the same rules as today's, using tmwObjectValues.
        if (!language.equals("ko")) {
            binding.tmwMainTextEng.setVisibility(View.VISIBLE);
            binding.tmwMainText.setVisibility(View.GONE);
            binding.tmwSubText.setVisibility(View.GONE);
            if (tmwObjectValues.size() == 1) {
                if ((int) tmwObjectValues.get(0) == 1) {
                    binding.tmwCloth.setText("Wear 1 layer");
                } else if ((int) tmwObjectValues.get(0) == 2) {
                    binding.tmwCloth.setText("Wear 2 layers");
                } else if ((int) tmwObjectValues.get(0) == 3) {
                    binding.tmwCloth.setText("Wear 3 layers");
                } else if ((int) tmwObjectValues.get(0) == 4) {
                    binding.tmwCloth.setText("Wear 4 layers");
                } else if ((int) tmwObjectValues.get(0) == 5) {
                    binding.tmwCloth.setText("Wear 5 layers");
                }
            } else if (tmwObjectValues.size() >= 2) {
                if ((int) tmwObjectValues.get(0) == 1) {
                    binding.tmwCloth.setText("Wear more than 1 layer");
                } else if ((int) tmwObjectValues.get(0) == 2) {
                    binding.tmwCloth.setText("Wear more than 2 layers");
                } else if ((int) tmwObjectValues.get(0) == 3) {
                    binding.tmwCloth.setText("Wear more than 3 layers");
                } else if ((int) tmwObjectValues.get(0) == 4) {
                    binding.tmwCloth.setText("Wear more than 4 layers");
                }
            }
        } else {
            if (tmwObjectValues.size() == 1) {
                if ((int) tmwObjectValues.get(0) == 1) {
                    binding.tmwCloth.setText("한 겹");
                } else if ((int) tmwObjectValues.get(0) == 2) {
                    binding.tmwCloth.setText("두 겹");
                } else if ((int) tmwObjectValues.get(0) == 3) {
                    binding.tmwCloth.setText("세 겹");
                } else if ((int) tmwObjectValues.get(0) == 4) {
                    binding.tmwCloth.setText("네 겹");
                } else if ((int) tmwObjectValues.get(0) == 5) {
                    binding.tmwCloth.setText("다섯 겹");
                }
            } else if (tmwObjectValues.size() >= 2) {
                if ((int) tmwObjectValues.get(0) == 1) {
                    binding.tmwCloth.setText("한 겹 이상");
                } else if ((int) tmwObjectValues.get(0) == 2) {
                    binding.tmwCloth.setText("두 겹 이상");
                } else if ((int) tmwObjectValues.get(0) == 3) {
                    binding.tmwCloth.setText("세 겹 이상");
                } else if ((int) tmwObjectValues.get(0) == 4) {
                    binding.tmwCloth.setText("네 겹 이상");
                }
            }
        }
        // Tomorrow's cards use a separate adapter and layout manager with the same card height and
        // location.
        ClothesAdapter tomorrowClotheXAdapter = new ClothesAdapter(getContext(), tmwObjects, clothcardHeight, location);
        LinearLayoutManager tomorrowLinear = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.tmwForecastRv.setAdapter(tomorrowClotheXAdapter);
        binding.tmwForecastRv.setLayoutManager(tomorrowLinear);

        // The day-after headline follows the same rules, using tdatmwObjectValues.
        if (!language.equals("ko")) {
            binding.tdatmwMainTextEng.setVisibility(View.VISIBLE);
            binding.tdatmwMainText.setVisibility(View.GONE);
            binding.tdatmwSubText.setVisibility(View.GONE);
            if (tdatmwObjectValues.size() == 1) {
                if ((int) tdatmwObjectValues.get(0) == 1) {
                    binding.tdatmwCloth.setText("Wear 1 layer");
                } else if ((int) tdatmwObjectValues.get(0) == 2) {
                    binding.tdatmwCloth.setText("Wear 2 layers");
                } else if ((int) tdatmwObjectValues.get(0) == 3) {
                    binding.tdatmwCloth.setText("Wear 3 layers");
                } else if ((int) tdatmwObjectValues.get(0) == 4) {
                    binding.tdatmwCloth.setText("Wear 4 layers");
                } else if ((int) tdatmwObjectValues.get(0) == 5) {
                    binding.tdatmwCloth.setText("Wear 5 layers");
                }
            } else if (tdatmwObjectValues.size() >= 2) {
                if ((int) tdatmwObjectValues.get(0) == 1) {
                    binding.tdatmwCloth.setText("Wear more than 1 layer");
                } else if ((int) tdatmwObjectValues.get(0) == 2) {
                    binding.tdatmwCloth.setText("Wear more than 2 layers");
                } else if ((int) tdatmwObjectValues.get(0) == 3) {
                    binding.tdatmwCloth.setText("Wear more than 3 layers");
                } else if ((int) tdatmwObjectValues.get(0) == 4) {
                    binding.tdatmwCloth.setText("Wear more than 4 layers");
                }
            }
        } else {
            if (tdatmwObjectValues.size() == 1) {
                if ((int) tdatmwObjectValues.get(0) == 1) {
                    binding.tdatmwCloth.setText("한 겹");
                } else if ((int) tdatmwObjectValues.get(0) == 2) {
                    binding.tdatmwCloth.setText("두 겹");
                } else if ((int) tdatmwObjectValues.get(0) == 3) {
                    binding.tdatmwCloth.setText("세 겹");
                } else if ((int) tdatmwObjectValues.get(0) == 4) {
                    binding.tdatmwCloth.setText("네 겹");
                } else if ((int) tdatmwObjectValues.get(0) == 5) {
                    binding.tdatmwCloth.setText("다섯 겹");
                }
            } else if (tdatmwObjectValues.size() >= 2) {
                if ((int) tdatmwObjectValues.get(0) == 1) {
                    binding.tdatmwCloth.setText("한 겹 이상");
                } else if ((int) tdatmwObjectValues.get(0) == 2) {
                    binding.tdatmwCloth.setText("두 겹 이상");
                } else if ((int) tdatmwObjectValues.get(0) == 3) {
                    binding.tdatmwCloth.setText("세 겹 이상");
                } else if ((int) tdatmwObjectValues.get(0) == 4) {
                    binding.tdatmwCloth.setText("네 겹 이상");
                } else if ((int) tdatmwObjectValues.get(0) == 5) {
                    binding.tdatmwCloth.setText("다섯 겹 이상");
                }
            }
        }
        // The day-after cards use their own adapter and horizontal layout manager, completing the
        // three lists.
        ClothesAdapter tdatomorrowClotheXAdapter = new ClothesAdapter(getContext(), tdatmwObjects, clothcardHeight, location);
        LinearLayoutManager tdatomorrowLinear = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.tdatmwForecastRv.setAdapter(tdatomorrowClotheXAdapter);
        binding.tdatmwForecastRv.setLayoutManager(tdatomorrowLinear);
    }

    /**
     * Show connection error when the fragment arguments can't be read
     */
    private void showConnectionError() {
        // The toast text follows the saved language, so language must be set before this runs,
        // which loadData's caller ensures.
        if(!language.equals("ko")){
            Toast.makeText(getContext(), "Fail to connect to server", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getContext(), "서버와의 연결에 실패하였습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
