/*
 * Stores app settings and the location histories in one private SharedPreferences file, behind a
 * lazily created instance shared across the process. Each history is a list of strings kept as
 * JSON array text under its key. loadStringList decodes that text and saveList encodes it, and
 * addLocationHistory and the two remove methods read, change and save a list through them. Writes
 * use apply, which updates the in-memory preferences at once and writes to disk asynchronously.
 */
package app.weather.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class WeatherPrefs {

    private static volatile WeatherPrefs instance;

    /**
     * Double-checked locking on the volatile field ensures only one instance is created. The
     * context from the first call opens the preferences, and contexts passed in later calls are
     * ignored.
     */
    public static WeatherPrefs getInstance(Context context) {
        if(instance == null)
            synchronized (WeatherPrefs.class) {
                if(instance == null)
                    instance = new WeatherPrefs(context);
            }

        return instance;
    }

    private SharedPreferences prefs;

    private WeatherPrefs(Context context) {
        prefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
    }

    /**
     * Returns null, not an empty list, when the key is absent or stored as "". It also returns
     * null when the text is not a valid JSON array, after printing the stack trace. Elements are
     * read back with getString.
     */
    private ArrayList<String> loadStringList(String key) {
        String savedList = prefs.getString(key, "");

        if(!savedList.isEmpty()) {
            ArrayList<String> resultList = new ArrayList<>();

            try{
                JSONArray jsonArray = new JSONArray(savedList);

                for(int idx = 0; idx < jsonArray.length(); idx++)
                    resultList.add(jsonArray.getString(idx));

                return resultList;
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Opens the preferences from the given context instead of using the instance's prefs. The file
     * name and mode match the constructor's, so the value is stored in the same file.
     */
    public void saveLanguage(Context context, String language){
        SharedPreferences prefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("SPREF_SELDEREX_LANGUAGE", language);
        editor.apply();
    }

    /**
     * Removes the first matching entry and saves the list again. Nothing is written when there is
     * no saved history or the entry is not in it.
     */
    public void removeKoreaLocation(String targetLocation) {
        ArrayList<String> locationList = getKoreaLocationHistory();

        if (locationList != null && locationList.contains(targetLocation)) {
            locationList.remove(targetLocation);

            saveList("KOREA_LOCATION_HISTORY", locationList);
        }
    }

    /**
     * JSONArray turns the list into text such as ["a","b"], which loadStringList reads back in the
     * same order.
     */
    public void saveList(String keyword, ArrayList<String> dataList) {
        JSONArray jsonArray = new JSONArray(dataList);

        prefs.edit().putString(keyword, jsonArray.toString()).apply();
    }

    public void setFirstOpen(boolean opened) {
        prefs.edit().putBoolean("FIRST_OPEN", opened).apply();
    }

    /**
     * Returns true until setFirstOpen stores a value.
     */
    public boolean isFirstOpen() {
        return prefs.getBoolean("FIRST_OPEN", true);
    }

    public String getInstanceId() {
        return prefs.getString("INSTANCE_ID", "");
    }

    public void removeWorldLocation(String targetLocation) {
        ArrayList<String> locationList = getWorldLocationHistory();

        if (locationList != null && locationList.contains(targetLocation)) {
            locationList.remove(targetLocation);

            saveList("WORLD_LOCATION_HISTORY", locationList);
        }
    }

    public ArrayList<String> getKoreaLocationHistory() {
        return loadStringList("KOREA_LOCATION_HISTORY");
    }

    public void setInstanceId(String instanceId) {
        prefs.edit().putString("INSTANCE_ID", instanceId).apply();
    }

    public String getLastLocation() {
        return prefs.getString("LAST_LOCATION", "");
    }

    public void setLastLocation(String lastLocation) {
        prefs.edit().putString("LAST_LOCATION", lastLocation).apply();
    }

    public String getSessionId() {
        return prefs.getString("SESSION_ID", "");
    }

    public void setLastLocationWeather(String weatherInfo) {
        prefs.edit().putString("LAST_LOCATION_WEATHER", weatherInfo).apply();
    }

    public ArrayList<String> getWorldLocationHistory() {
        return loadStringList("WORLD_LOCATION_HISTORY");
    }

    // Locations prefixed "세계" or with more than two ':' parts go to the world history, others to the Korea history
    public void addLocationHistory(String selectedLocation) {
        ArrayList<String> koreaLocationHistory = getKoreaLocationHistory();
        ArrayList<String> worldLocationHistory = getWorldLocationHistory();

        // A missing or unreadable history starts as an empty list, so the first entry can still be
        // added.
        if(koreaLocationHistory == null)
            koreaLocationHistory = new ArrayList<>();

        if(worldLocationHistory == null)
            worldLocationHistory = new ArrayList<>();

        // The chosen list has any existing copy of the entry removed and the entry inserted at
        // index 0, so the newest pick comes first with no duplicate. No length limit is applied.
        // For example, "a:b:c" splits into three parts and goes to the world list, while "a:b"
        // goes to the Korea list.
        if(selectedLocation.split(":")[0].equals("세계")) {
            if(worldLocationHistory.contains(selectedLocation))
                worldLocationHistory.remove(worldLocationHistory.indexOf(selectedLocation));

            worldLocationHistory.add(0, selectedLocation);

            saveList("WORLD_LOCATION_HISTORY", worldLocationHistory);
        } else {
            if(selectedLocation.split(":").length > 2) {
                if(worldLocationHistory.contains(selectedLocation))
                    worldLocationHistory.remove(worldLocationHistory.indexOf(selectedLocation));

                worldLocationHistory.add(0, selectedLocation);

                saveList("WORLD_LOCATION_HISTORY", worldLocationHistory);
            } else {
                if(koreaLocationHistory.contains(selectedLocation))
                    koreaLocationHistory.remove(koreaLocationHistory.indexOf(selectedLocation));

                koreaLocationHistory.add(0, selectedLocation);

                saveList("KOREA_LOCATION_HISTORY", koreaLocationHistory);

            }
        }
    }

    public void setSessionId(String sessionId) {
        prefs.edit().putString("SESSION_ID", sessionId).apply();
    }
}
