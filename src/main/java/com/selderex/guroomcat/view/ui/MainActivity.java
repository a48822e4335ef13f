/*
 * Hosts the weather, clothing and settings screens under a bottom navigation bar, fed by weather,
 * dust and place data from the starting intent. onCreate reads those extras, resets a
 * shared-preferences flag, builds all three fragments up front and adds the weather one on a fresh
 * start. The navigation listener then swaps fragments into one container. Opening the clothing tab
 * sets the flag and writes a Firestore entry, and onDestroy logs the flag's final value. Leaving
 * takes two back presses within two seconds.
 */
package com.selderex.guroomcat.view.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.weather.core.base.BaseActivity;
import app.ui.binding.MainLayoutBinding;
import app.weather.model.DustMeasurement;
import app.weather.model.PlaceInfo;
import app.weather.model.WeatherDetail;
import app.weather.presenter.SearchHistoryRecorder;
import app.weather.util.AppUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.selderex.guroomcat.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends BaseActivity {
  /**
   * Used for every transaction here: the first add and each tab switch.
   */
  private FragmentManager fragmentManager;
  SearchHistoryRecorder searchHistoryRecorder;
  /**
   * True for two seconds after a first back press; a second press within that window runs the
   * default back handling.
   */
  boolean backPressedOnce = false;

  String language;

  FirebaseFirestore firestore;

  public MainActivity() {
    this.fragmentManager = getSupportFragmentManager();
    this.firestore = FirebaseFirestore.getInstance();
  }

  /**
   * Logs whether the cloth tab was opened during this activity's life. onCreate resets the flag to
   * false, and opening the tab sets it true.
   */
  private void logBottomClothPattern() {
    Map<String, Object> result = new HashMap<>();
    try {
      // date names a per-day subcollection and docs is a 12-digit year-to-minute value stored as a
      // long; Locale.KOREA affects formatting only, not the time zone.
      String date = new SimpleDateFormat("yyyyMMdd", Locale.KOREA)
          .format(new Date());
      String docs = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA)
          .format(new Date());
      long data = Long.parseLong(docs);

      try {
        // The flag is read fresh from preferences with a default of false, so a missing key logs
        // false.
        result.put("bottom_click_boolean", getApplicationContext()
            .getSharedPreferences("TEAM_K_WEATHER_SPREF", MODE_PRIVATE).getBoolean("SPREF_BOTTOM_CLOTH", false));
        result.put("data_created", data);
        result.put("versionCode", "2.5.04");
        firestore.collection("user_log")
            .document("request_user_pattern_bottom_cloth")
            .collection(date)
            .add(result);
      } catch (Exception e) {

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    // Language is re-read on every press, so the toast follows a language changed while this
    // screen is open.
    language = AppUtils.getSavedLanguage(getBaseContext());
    // exit if user press back button twice
    if (backPressedOnce) {
      super.onBackPressed();
      return;
    }

    backPressedOnce = true;
    if (!language.equals("ko")) {
      Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this, "한 번 더 누르면 종료된다냥", Toast.LENGTH_SHORT).show();
    }

    // Handler() binds to the calling thread's looper, here the main thread, so the reset runs on
    // the UI thread after 2000 ms.
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        backPressedOnce = false;
      }
    }, 2000);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // get data binding view
    MainLayoutBinding mainLayoutBinding = DataBindingUtil
        .setContentView(this, R.layout.activity_main);

    // init recorder
    searchHistoryRecorder = new SearchHistoryRecorder(this.getApplicationContext());
    // fetch recorded area
    searchHistoryRecorder.init();

    // get value from intent
    Intent intent = getIntent();
    // Missing extras come back as null and are passed on unchanged to the fragment factories.
    WeatherDetail hourlyWeather = intent.getParcelableExtra("hourly_weather");
    ArrayList threeHourWeather = intent.getParcelableArrayListExtra("three_hour_weather");
    ArrayList dailyWeather = intent.getParcelableArrayListExtra("daily_weather");
    ArrayList midPeriodWeather = intent.getParcelableArrayListExtra("mid_period_weather");
    DustMeasurement dustPm10 = intent.getParcelableExtra(
        "hourly_dust_pm10");
    DustMeasurement dustPm25 = intent.getParcelableExtra(
        "hourly_dust_pm25");
    ArrayList dustForecasts = intent.getParcelableArrayListExtra("dust_forecast");
    PlaceInfo expression = intent.getParcelableExtra("expression");
    String weatherMainCharacter = intent.getStringExtra(
        "weather_main_character");
    String currentLocation = intent.getStringExtra("CURRENT_LOCATION");
    String clothCombination = intent.getStringExtra("ttt_cloth_combination");

    // init sPref for bottom navigation
    SharedPreferences sPref = getApplicationContext()
        .getSharedPreferences("TEAM_K_WEATHER_SPREF", MODE_PRIVATE);
    // Resetting the flag on each creation scopes onDestroy's log to this instance, including after
    // a recreation such as rotation.
    SharedPreferences.Editor editor = sPref.edit();
    editor.putBoolean("SPREF_BOTTOM_CLOTH", false);
    editor.apply();

    // send them to weather fragment
    MainWeatherFragment mainWeatherFragment = MainWeatherFragment.newInstance(
        currentLocation, hourlyWeather, threeHourWeather, dailyWeather,
        midPeriodWeather, dustPm10, dustPm25,
        dustForecasts, expression, weatherMainCharacter);

    // send them to cloth fragment
    ClothFragment clothFragment = ClothFragment.newInstance(
        currentLocation, hourlyWeather, dailyWeather, clothCombination);

    SettingFragment settingFragment = SettingFragment
        .newInstance(currentLocation, hourlyWeather);

    BottomNavigationView bottomNavigationView = findViewById(R.id.main_bottom_navigation);
    // Only this first fragment is added with a tag; the later replace calls give none. A
    // recreated activity gets back the fragment it showed, so none is added then.
    if (savedInstanceState == null) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.main_fragment_container, mainWeatherFragment,
          "WEATHER_FRAGMENT");
      fragmentTransaction.commit();
    }

    bottomNavigationView.setOnNavigationItemSelectedListener(
        new BottomNavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(MenuItem menuItem) {
            Fragment selectedFragment;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            switch (menuItem.getItemId()) {
              case R.id.menu_weather:
                selectedFragment = mainWeatherFragment;
                break;
              case R.id.menu_cloth:
                // Selecting the cloth tab sets the flag that onDestroy later logs, then writes its
                // own timestamped access entry under SPREF_ACCESS_CLOTH_TAB in a per-day
                // collection.
                SharedPreferences sPref = getApplicationContext()
                    .getSharedPreferences("TEAM_K_WEATHER_SPREF", MODE_PRIVATE);
                SharedPreferences.Editor editor = sPref.edit();
                editor.putBoolean("SPREF_BOTTOM_CLOTH", true);
                editor.apply();
                Map<String, Object> result = new HashMap<>();
                String date = new SimpleDateFormat("yyyyMMdd",
                    Locale.KOREA).format(new Date());
                String docs = new SimpleDateFormat("yyyyMMddHHmm",
                    Locale.KOREA).format(new Date());
                long data = Long.parseLong(docs);

                try {
                  result.put("data_created", data);
                  result.put("version", "2.5.04");
                  firestore.collection("user_log")
                      .document("SPREF_ACCESS_CLOTH_TAB")
                      .collection(date)
                      .add(result);
                } catch (Exception e) {

                }

                selectedFragment = clothFragment;
                break;
              case R.id.menu_setting:
                selectedFragment = settingFragment;
                break;
              // Unknown ids change nothing but still return true, which the bar takes as showing
              // that item selected.
              default:
                return true;
            }

            // replace removes whatever fragment is in the container and adds the chosen one. It
            // gives no tag and adds no back-stack entry, so back never returns to an earlier tab.
            fragmentTransaction.replace(R.id.main_fragment_container,
                selectedFragment);
            fragmentTransaction.commit();

            return true;
          }
        }
    );
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs on every destruction, including configuration changes, so each destroyed instance
    // writes one log entry.
    logBottomClothPattern();
  }
}
