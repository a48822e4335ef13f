package com.selderex.guroomcat.view.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.weather.presenter.WeatherPresenter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selderex.guroomcat.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens MainActivity the way the app does: a weather load from the splash screen, then the intent it starts. */
final class MainScreens {
    private MainScreens() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
    }

    /** Loads the place (its document already filed) in this language and opens MainActivity. */
    static MainActivity open(String language, String location) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The splash saves the device language on a first open, so the test's language goes in after it.
        prefs().edit().putString("SPREF_SELDEREX_LANGUAGE", language).commit();
        new WeatherPresenter(splash).loadWeather(location, "", "");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Selects a tab in the bottom bar; returns the tab's container. */
    static View tab(MainActivity main, int tab) {
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.main_fragment_container);
    }
}
