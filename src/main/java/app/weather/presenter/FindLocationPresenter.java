package app.weather.presenter;

import android.content.Context;

import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.view.ui.FindLocationActivity;

import java.util.ArrayList;

/**
 * context must be a FindLocationActivity, because both loadWeather and onLoadFailed cast it to
 * show or hide the search tab.
 */
public class FindLocationPresenter extends WeatherPresenter {
    private Context context2;
    private WeatherPrefs prefs2;

    public FindLocationPresenter(Context context) {
        super(context);
        context2 = context;
    }

    /**
     * Replaces the parent's id handling: this only fetches prefs2, so the instance and session ids
     * are not created or reset here.
     */
    @Override
    public void ensureIds() {
        prefs2 = WeatherPrefs.getInstance(context2);
    }

    private void saveLocation(String location) {
        prefs2.addLocationHistory(location);
    }

    public ArrayList<String> getKoreaLocationHistory() {
        return prefs2.getKoreaLocationHistory();
    }

    @Override
    protected void onLoadFailed() {
        super.onLoadFailed();
        ((FindLocationActivity) context2).hideSearchTab();
    }

    @Override
    public void loadWeather(String loc, String inputLat, String inputLon) {
        ((FindLocationActivity) context2).showSearchTab();

        // The location is added to history before the query, so it stays in history even if the
        // load fails.
        saveLocation(loc);
        super.loadWeather(loc, inputLat, inputLon);
    }

    @Override
    public String getCurrentLocation() {
        return prefs2.getLastLocation();
    }

    public void removeKoreaLocation(String location) {
        prefs2.removeKoreaLocation(location);
    }

    public void removeWorldLocation(String location) {
        prefs2.removeWorldLocation(location);
    }

    public ArrayList<String> getWorldLocationHistory() {
        return prefs2.getWorldLocationHistory();
    }

    /**
     * Stores the list under the key passed as save.
     */
    public void saveLocations(String save, ArrayList<String> locations) {
        prefs2.saveList(save, locations);
    }
}
