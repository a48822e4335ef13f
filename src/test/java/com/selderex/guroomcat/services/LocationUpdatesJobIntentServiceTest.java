/*
 * Runs the location job against widgets placed and configured through WidgetHost's static helpers,
 * with WidgetHost installed as a shadow. With a last known location set, the job picks the nearest
 * region, loads its latest document and sends one WIDGET_LOCATION_UPDATED broadcast per widget
 * provider, in PROVIDERS order. setUp resets process state and saves Korean as the language before
 * each test. updates collects those broadcasts from everything the application has sent.
 */
package com.selderex.guroomcat.services;

import static com.selderex.guroomcat.widget.WidgetHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;

import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;
import com.selderex.guroomcat.widget.WidgetHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The widgets with the GPS choice: the location job finds the nearest region and every widget draws its weather. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class LocationUpdatesJobIntentServiceTest {
    @Before
    public void setUp() {
        freshProcess();
        WeatherPrefs.getInstance(app()).saveLanguage(app(), "ko");
    }

    private static List<Intent> updates() {
        List<Intent> updates = new ArrayList<>();
        // The recorded broadcast list includes every kind, so only location updates are kept, in
        // the order they were sent.
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if ("com.selderex.guroomcat.widget.WIDGET_LOCATION_UPDATED".equals(intent.getAction())) {
                updates.add(intent);
            }
        }
        return updates;
    }

    @Test
    public void gpsWidgetsDrawTheNearestRegionsLatestWeather() {
        Map<String, Object> older = WeatherDocuments.document(11);
        Map<String, Object> latest = WeatherDocuments.document(12);
        latest.put("data_created", 20200101130000L);
        WeatherDocuments.putKorea("부산", "해운대구", latest);
        // The latest document is filed first, so the pick has to go by data_created rather than by
        // filing order.
        WeatherDocuments.putKorea("부산", "해운대구", older);
        // The nearest region row for these coordinates is 부산 해운대구, where both documents are filed.
        LocationJob.deviceAt(LocationManager.GPS_PROVIDER, 35.16, 129.16);

        int[] ids = new int[5];
        for (int i = 0; i < 5; i++) {
            ids[i] = place(i);
            configure(i, ids[i], true, false, 0, R.id.widget_confirm_button);
        }
        LocationJob.run();
        for (int i = 0; i < 5; i++) {
            assertEquals("해운대구", text(ids[i], LOCATION[i]));
        }
        // 12° comes from the document with the later data_created stamp.
        assertEquals("12°", text(ids[1], R.id.medium_weather_widget_temperature_text));
    }

    @Test
    public void theNetworkLocationStandsInWhenGpsKnowsNone() {
        WeatherDocuments.putKorea("인천", "남구", WeatherDocuments.document(7));
        // Only the network provider has a location; GPS knows none.
        LocationJob.deviceAt(LocationManager.NETWORK_PROVIDER, 37.46, 126.65);
        LocationJob.run();

        assertEquals(5, updates().size());
        for (int i = 0; i < 5; i++) {
            Intent update = updates().get(i);
            assertEquals(PROVIDERS[i].getName(), update.getComponent().getClassName());
            assertEquals("인천", update.getStringExtra("STATE"));
            assertEquals("남구", update.getStringExtra("CITY"));
            Map<?, ?> weather = (Map<?, ?>) update.getSerializableExtra("COMPLETE_WEATHER_DATA");
            // Firestore returns whole numbers as Long, so the expected value is 7L rather than 7.
            assertEquals(7L, ((Map<?, ?>) weather.get("hourly_weather")).get("temperature"));
        }
    }

    @Test
    public void withoutPermissionOrAKnownLocationNothingIsSent() {
        WeatherDocuments.putKorea("인천", "남구", WeatherDocuments.document(7));
        // The first run has neither permission nor a location, and the second has a location but
        // the permission is denied; neither run may send an update.
        LocationJob.run();
        LocationJob.deviceAt(LocationManager.GPS_PROVIDER, 37.46, 126.65);
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationJob.run();
        assertTrue(updates().isEmpty());
    }
}
