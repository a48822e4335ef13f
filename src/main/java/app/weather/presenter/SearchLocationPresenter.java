package app.weather.presenter;

import android.content.Context;

import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.view.ui.SearchLocationActivity;

/**
 * context must be a SearchLocationActivity, because loadWeather and onLoadFailed cast it to toggle
 * the overlay.
 */
public class SearchLocationPresenter extends WeatherPresenter {
    private Context context3;
    private WeatherPrefs prefs3;

    public SearchLocationPresenter(Context context) {
        super(context);
        context3 = context;
    }

    @Override
    public void ensureIds() {
        // Only fetches prefs3; unlike the parent, it never creates or resets the ids.
        prefs3 = WeatherPrefs.getInstance(context3);
    }

    @Override
    protected void onLoadFailed() {
        super.onLoadFailed();
        ((SearchLocationActivity) context3).hideSearchOverlay();
    }

    @Override
    public String getCurrentLocation() {
        return prefs3.getLastLocation();
    }

    private void saveLocation(String location) {
        prefs3.addLocationHistory(location);
    }

    @Override
    public void loadWeather(String loc, String inputLat, String inputLon) {
        ((SearchLocationActivity) context3).showSearchOverlay();

        // History is saved before the query starts, whatever the outcome.
        saveLocation(loc);
        super.loadWeather(loc, inputLat, inputLon);
    }
}
