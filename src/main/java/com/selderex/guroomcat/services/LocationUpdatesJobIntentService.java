/*
 * Queued work runs onHandleWork, which checks the fine-location permission and takes the last GPS
 * fix, or else the last network fix. It then gets the nearest region from RegionLocator. The
 * region's state and city, with today's date in Korea, choose a Firestore collection, and the
 * newest document in it is fetched asynchronously. Only when that query succeeds and returns a
 * document is one explicit broadcast sent per widget class. Every earlier return ends the work
 * without a broadcast.
 */
package com.selderex.guroomcat.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import app.weather.util.RegionLocator;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.selderex.guroomcat.widget.LargeWeatherWidget;
import com.selderex.guroomcat.widget.MediumWeatherWidget;
import com.selderex.guroomcat.widget.SmallDustWidget;
import com.selderex.guroomcat.widget.SmallWeatherWidget;
import com.selderex.guroomcat.widget.WeeklyWeatherWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Finds the Korean region nearest to the device's last known location, reads that region's latest
 * weather document and broadcasts it to every widget as WIDGET_LOCATION_UPDATED.
 */
public class LocationUpdatesJobIntentService extends JobIntentService {
    /**
     * All work for this service is queued under this one fixed id, which JobIntentService expects
     * for a given service class.
     */
    private static final int JOB_ID = 1000;
    /**
     * Each class here gets its own broadcast in onComplete. A widget class that is not listed gets
     * no location update.
     */
    private static final Class<?>[] WIDGETS = {SmallWeatherWidget.class, MediumWeatherWidget.class,
            LargeWeatherWidget.class, WeeklyWeatherWidget.class, SmallDustWidget.class};

    /**
     * The intent carries no extras, because onHandleWork reads everything it needs from the device
     * and from Firestore.
     */
    public static void enqueueWork(Context context) {
        enqueueWork(context, LocationUpdatesJobIntentService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Without the permission or a known location there is nothing to look up.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation returns null when the provider has no cached fix. When that
        // happens, the network provider's fix is the fallback.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return;
        }
        // The returned region must hold the state, city and village keys. optString gives a
        // default, not an exception, for a missing key.
        JSONObject region = RegionLocator.findNearestRegion(this, location.getLatitude(), location.getLongitude());
        if (region == null) {
            return;
        }
        final String state = region.optString("state");
        final String city = region.optString("city");
        // village is not part of the Firestore path. It is only forwarded in the broadcasts.
        final String village = region.optString("village");

        // Korean data is filed under the date in Korea (UTC+9), as WeatherPresenter looks it up.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        // For example, at 23:30 UTC on one day this formatter already gives the next day's
        // yyyyMMdd, because Korea is nine hours ahead.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        // The application context is captured because the listener runs after onHandleWork has
        // already returned.
        final Context context = getApplicationContext();
        // The path is kr_weather/{state}/cities/{city}/dates/{today}/times, ordered by
        // data_created with the newest first and limited to one. This way only the latest time
        // document is fetched.
        FirebaseFirestore.getInstance().collection("kr_weather").document(state)
                .collection("cities").document(city)
                .collection("dates").document(sdf.format(new Date()))
                .collection("times").orderBy("data_created", Query.Direction.DESCENDING)
                .limit(1L)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // A failed query ends the update silently, and no retry is scheduled here.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        List<DocumentSnapshot> documents = task.getResult().getDocuments();
                        if (documents.isEmpty()) {
                            return;
                        }
                        // The data is copied into a HashMap so that it can go into each intent as
                        // a Serializable extra.
                        HashMap<String, Object> weatherData = new HashMap<>(documents.get(0).getData());
                        for (Class<?> widget : WIDGETS) {
                            // Each intent is explicit, addressed to one widget class, and carries
                            // the same action and extras.
                            Intent update = new Intent(context, widget);
                            update.setAction("com.selderex.guroomcat.widget.WIDGET_LOCATION_UPDATED");
                            update.putExtra("COMPLETE_WEATHER_DATA", weatherData);
                            update.putExtra("STATE", state);
                            update.putExtra("CITY", city);
                            update.putExtra("VILLAGE", village);
                            context.sendBroadcast(update);
                        }
                    }
                });
    }
}
