/*
 * Decides on each resume whether to load weather for the saved location or to open the search
 * screen. onCreate fixes the language first: on first open it logs that open and keeps the device
 * language, otherwise it uses the saved one, and in both cases saves and applies it before the
 * layout is set.
 */
package com.selderex.guroomcat.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.weather.core.base.BaseActivity;
import app.weather.presenter.WeatherPresenter;
import app.weather.util.AppUtils;

import com.selderex.guroomcat.R;

import java.util.Locale;

public class SplashActivity extends BaseActivity {
    WeatherPresenter presenter;
    Handler handler;
    String language = Locale.getDefault().getLanguage();

    public void goToSearchLocation() {
        Intent intent = new Intent(getApplicationContext(), SearchLocationActivity.class);

        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new WeatherPresenter(this);
        if (this.presenter.isFirstOpenPending()) {
            this.presenter.logFirstOpen();
        } else {
            this.language = AppUtils.getSavedLanguage(getBaseContext());
        }
        this.presenter.saveSetting(getBaseContext(), this.language);
        AppUtils.setAppLocale(getBaseContext(), this.language);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        this.presenter = new WeatherPresenter(this);
        this.presenter.ensureIds();
        handler = new Handler();
        String currentLocation = this.presenter.getCurrentLocation();

        // Loads right away only for a non-empty location whose part before the first ':' is "세계"
        // or "한국", or for any non-empty location when the language is "ko"; an empty location
        // always goes to search.
        if (!currentLocation.isEmpty() && (currentLocation.split(":")[0].equals("세계") || currentLocation.split(":")[0].equals("한국") || this.language.equals("ko"))) {
            this.presenter.loadWeather(currentLocation, this.presenter.getInstanceId(), this.presenter.getSessionId());
        } else {
            // After 700 ms the search screen opens and this activity finishes, so back does not
            // return to the splash.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToSearchLocation();
                }
            }, 700);
        }
    }
}
