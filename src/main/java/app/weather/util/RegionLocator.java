/*
 * Finds the region in a bundled JSON asset that lies closest to a given coordinate. It scans every
 * row and compares the Location.distanceBetween results in meters.
 */
package app.weather.util;

import android.content.Context;
import android.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionLocator {


    public static JSONObject findNearestRegion(Context context, double lat, double lon) {
        int matchedIndex = -1;

        try {
            JSONArray regions = new JSONArray(AssetReader.readAsset(context,"kr_region_gps_ver2.json"));
            double minDistance = Double.MAX_VALUE;

            for (int i = 0; i < regions.length(); i++) {
                JSONObject row = regions.getJSONObject(i);

                Double regionLat = Double.parseDouble(row.getString("latitude"));
                Double regionLon = Double.parseDouble(row.getString("longitude"));

                float[] results = new float[3];  // meters
                Location.distanceBetween(lat, lon, regionLat, regionLon, results);

                // The strict comparison keeps the first row on a distance tie. With an empty array
                // matchedIndex stays -1, so getJSONObject(-1) throws JSONException and the method
                // returns null.
                if (minDistance > results[0]) {
                    minDistance = results[0];
                    matchedIndex = i;
                }
            }

            return regions.getJSONObject(matchedIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
