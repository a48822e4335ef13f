/*
 * Drives a weather search from the location search screen. loadWeather shows the screen's search
 * overlay, adds the location to history and defers to WeatherPresenter, whose failure path this
 * class extends to hide the overlay again.
 */
package app.weather.presenter;

import android.content.Context;

import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.view.ui.SearchLocationActivity;

public class SearchLocationPresenter extends WeatherPresenter {
    private Context context;
    private WeatherPrefs prefs;

    public SearchLocationPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void ensureIds() {
        // Only fetches prefs; unlike the parent, it never creates or resets the ids.
        prefs = WeatherPrefs.getInstance(context);
    }

    @Override
    protected void onLoadFailed() {
        // The parent opens the error screen first; context must be a SearchLocationActivity for
        // the cast that follows.
        super.onLoadFailed();
        ((SearchLocationActivity) context).hideSearchOverlay();
    }

    @Override
    public String getCurrentLocation() {
        return prefs.getLastLocation();
    }

    private void saveLocation(String location) {
        prefs.addLocationHistory(location);
    }

    @Override
    public void loadWeather(String loc, String inputLat, String inputLon) {
        ((SearchLocationActivity) context).showSearchOverlay();

        // History is stored before the fetch starts, so a location is recorded even if loading
        // then fails.
        saveLocation(loc);
        super.loadWeather(loc, inputLat, inputLon);
    }
}
