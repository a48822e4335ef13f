/*
 * Runs the confirm path of all five widget configure screens once per theme, white and dark, using
 * WidgetHost's place and configure steps. It then checks the settings each screen saves and what
 * each widget draws. The location job finds a region with different weather, so the drawing shows
 * whether the widgets keep to the last searched place.
 */
package com.selderex.guroomcat.widget;

import static com.selderex.guroomcat.widget.WidgetHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import android.widget.ImageView;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;
import com.selderex.guroomcat.services.LocationJob;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Placing and configuring each widget, in either theme. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class WidgetConfigureTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "dark={0}")
    public static List<Object[]> themes() {
        // Each row is one constructor argument, so every test runs twice: first with dark false,
        // then with dark true.
        return Arrays.asList(new Object[][] {{false}, {true}});
    }

    private final boolean dark;

    public WidgetConfigureTest(boolean dark) {
        this.dark = dark;
    }

    @Before
    public void setUp() {
        // Both parameter runs share one JVM, so the process-wide state is reset before each one.
        freshProcess();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void confirmedWidgetsKeepTheirSettingsAndDrawTheLastSearchedPlace() {
        searched("ko", "한국:서울특별시 마포구", WeatherDocuments.document(3));
        // The location job still runs and finds a region with other weather, which these widgets ignore.
        Map<String, Object> elsewhere = WeatherDocuments.document(20);
        ((Map<String, Object>) ((Map<String, Object>) elsewhere.get("hourly_dust")).get("pm10")).put("value", 80);
        WeatherDocuments.putKorea("제주특별자치도", "제주시", elsewhere);
        LocationJob.deviceAt(LocationManager.GPS_PROVIDER, 33.51, 126.53);

        int[] ids = new int[5];
        for (int i = 0; i < 5; i++) {
            ids[i] = place(i);
            Activity screen = configure(i, ids[i], false, dark, 40, R.id.widget_confirm_button);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(dark, BaseWidgetConfigureActivity.isDarkTheme(app(), ids[i]));
            assertEquals(40, BaseWidgetConfigureActivity.getTransparency(app(), ids[i]));
            assertFalse(BaseWidgetConfigureActivity.isGps(app(), ids[i]));
        }
        // Confirming queues the location job even though every widget chose the searched place
        // rather than GPS.
        assertTrue(LocationJob.isQueued());
        LocationJob.run();

        int[] value = {R.id.small_weather_widget_temperature_text, R.id.medium_weather_widget_temperature_text,
                R.id.widget_item_three_hour_temperature_text, R.id.widget_weekly_max_temperature_text, R.id.small_dust_widget_pm10};
        // The pm10 of 80 put into the job's region must not show; the dust widget is expected to
        // read 20 from the searched place's document.
        String[] expected = {"3°", "3°", "3°", "7°", "미세먼지 20"};
        int themeBackground = dark ? R.drawable.bg_widget_container_black : R.drawable.bg_widget_container_white;
        for (int i = 0; i < 5; i++) {
            assertEquals("마포구", text(ids[i], LOCATION[i]));
            assertEquals(expected[i], text(ids[i], value[i]));
            ImageView background = host().getViewFor(ids[i]).findViewById(BACKGROUND[i]);
            assertEquals(themeBackground, shadowOf(background.getDrawable()).getCreatedFromResId());
            // 153 matches 255 × (100 − 40) / 100, the opacity left by the 40 percent transparency
            // chosen above.
            assertEquals(153, background.getImageAlpha());
        }
    }
}
