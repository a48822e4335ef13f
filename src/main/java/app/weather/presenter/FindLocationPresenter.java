package app.weather.presenter;

import android.content.Context;

import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.view.ui.FindLocationActivity;

import java.util.ArrayList;

/**
 * context must be a FindLocationActivity, because both loadWeather and onLoadFailed cast it to
 * show or hide its loading overlay.
 */
public class FindLocationPresenter extends WeatherPresenter {
    private Context context;
    private WeatherPrefs prefs;

    public FindLocationPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces the parent's id handling: this only fetches prefs, so the instance and session ids
     * are not created or reset here.
     */
    @Override
    public void ensureIds() {
        prefs = WeatherPrefs.getInstance(context);
    }

    private void saveLocation(String location) {
        prefs.addLocationHistory(location);
    }

    public ArrayList<String> getKoreaLocationHistory() {
        return prefs.getKoreaLocationHistory();
    }

    @Override
    protected void onLoadFailed() {
        super.onLoadFailed();
        ((FindLocationActivity) context).hideSearchOverlay();
    }

    @Override
    public void loadWeather(String loc, String inputLat, String inputLon) {
        ((FindLocationActivity) context).showSearchOverlay();

        // The location is added to history before the query, so it stays in history even if the
        // load fails.
        saveLocation(loc);
        super.loadWeather(loc, inputLat, inputLon);
    }

    @Override
    public String getCurrentLocation() {
        return prefs.getLastLocation();
    }

    public void removeKoreaLocation(String location) {
        prefs.removeKoreaLocation(location);
    }

    public void removeWorldLocation(String location) {
        prefs.removeWorldLocation(location);
    }

    public ArrayList<String> getWorldLocationHistory() {
        return prefs.getWorldLocationHistory();
    }

    /**
     * Stores the list under the key passed as save.
     */
    public void saveLocations(String save, ArrayList<String> locations) {
        prefs.saveList(save, locations);
    }
}
