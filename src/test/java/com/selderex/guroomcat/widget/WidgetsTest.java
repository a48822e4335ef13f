/*
 * Covers the widgets after configuring, driving them through WidgetHost: cancelling, tapping
 * refresh, a boot broadcast and a delete broadcast. It then checks the dust grade, weather image
 * and English drawing rules the widgets rest on. Each test starts from freshProcess. Tests that
 * send broadcasts or tap refresh idle the main looper so queued work runs before the checks.
 * Settings are read straight from the BaseWidget preferences file, and job queuing is checked
 * through LocationJob.isQueued after the scheduler is cleared.
 */
package com.selderex.guroomcat.widget;

import static com.selderex.guroomcat.widget.WidgetHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;
import com.selderex.guroomcat.services.LocationJob;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The widgets past configuring: cancel, refresh, boot and delete; then the rules the drawing rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class WidgetsTest {
    @Before
    public void setUp() {
        freshProcess();
    }

    private static void idle() {
        // Runs everything posted to the main thread, such as broadcast receivers, before the test
        // checks their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasSettings(int id) {
        // Mode 0 is MODE_PRIVATE; a widget counts as having settings when any key in this file
        // begins with appwidget_<id>_.
        for (String key : app().getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", 0).getAll().keySet()) {
            // The trailing underscore keeps widget 1 from matching the keys of widget 12.
            if (key.startsWith("appwidget_" + id + "_")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cancelSavesNoSettingsAndQueuesNoJob() {
        for (int i = 0; i < 5; i++) {
            int id = place(i);
            // Clears jobs queued for earlier widgets in the loop, so isQueued below reflects only
            // this widget.
            app().getSystemService(JobScheduler.class).cancelAll();
            Activity screen = configure(i, id, true, true, 70, R.id.widget_cancel_button);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
            assertFalse(hasSettings(id));
            assertFalse(LocationJob.isQueued());
        }
    }

    @Test
    public void refreshButtonShowsTheProgressAndQueuesTheLocationJob() {
        for (int i = 0; i < 5; i++) {
            int id = place(i);
            app().getSystemService(JobScheduler.class).cancelAll();
            host().getViewFor(id).findViewById(REFRESH[i]).performClick();
            idle();
            assertEquals(View.GONE, host().getViewFor(id).findViewById(REFRESH[i]).getVisibility());
            assertEquals(View.VISIBLE, host().getViewFor(id).findViewById(PROGRESS[i]).getVisibility());
            assertTrue(LocationJob.isQueued());
        }
    }

    @Test
    public void refreshAndTheWeatherItBringsKeepTheButtons() {
        host().setAlwaysRecreateViewsDuringUpdate(true); // a full update inflates afresh, as on a device
        searched("ko", "한국:서울특별시 마포구", WeatherDocuments.document(3));
        for (int i = 0; i < 5; i++) {
            int id = place(i);
            configure(i, id, false, false, 40, R.id.widget_confirm_button);
            host().getViewFor(id).findViewById(REFRESH[i]).performClick();
            idle();
            ((BaseWidget) host().getAppWidgetProviderFor(id)).updateWeatherWidget(app(), null, null, null, null);
            for (int button : new int[] {SETTING[i], REFRESH[i], BACKGROUND[i]}) {
                assertTrue(host().getViewFor(id).findViewById(button).hasOnClickListeners());
            }
            assertEquals("마포구", text(id, LOCATION[i]));
        }
    }

    @Test
    public void bootRedrawsFromTheSavedDataAndQueuesTheLocationJob() {
        WeatherPrefs.getInstance(app()).saveLanguage(app(), "ko");
        int id = place(1);
        configure(1, id, true, false, 0, R.id.widget_confirm_button);
        // What the last location update left behind.
        BaseWidget.saveWeatherData(app(), new HashMap<>(WeatherDocuments.document(-4)));
        BaseWidget.saveLatestLocation(app(), "강원도", "춘천시", "효자동");
        app().getSystemService(JobScheduler.class).cancelAll();

        // Nothing asks the widget to refresh directly, so the boot broadcast alone must redraw
        // from the saved data and queue the job; the cancelAll above makes the queued job
        // provable.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // Of the three saved names, the widget is expected to show the middle one, the city.
        assertEquals("춘천시", text(id, R.id.medium_weather_widget_location_text));
        assertEquals("-4°", text(id, R.id.medium_weather_widget_temperature_text));
        assertTrue(LocationJob.isQueued());
    }

    @Test
    public void deletingAWidgetClearsOnlyItsSettings() {
        // Two widgets of the same provider, so deleting one must leave the other's settings in
        // place.
        int deleted = place(4);
        int kept = place(4);
        configure(4, deleted, false, true, 30, R.id.widget_confirm_button);
        configure(4, kept, false, true, 30, R.id.widget_confirm_button);

        // Addressed to SmallDustWidget, with only the deleted id in the extras.
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(app(), SmallDustWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, deleted));
        idle();
        assertFalse(hasSettings(deleted));
        assertTrue(hasSettings(kept));
    }

    @Test
    public void theWorseDustGradeWinsAndAnUnknownGradeMeansInspection() {
        BaseWidget widget = new SmallDustWidget();
        // Each row holds two station grades and the expected result; the worse grade wins, and an
        // empty grade gives the inspection message.
        String[][] cases = {{"좋음", "매우나쁨", "매우나쁨"}, {"나쁨", "보통", "나쁨"}, {"좋음", "보통", "보통"},
                {"좋음", "좋음", "좋음"}, {"좋음", "", "측정소가 점검 중 입니다"}};
        int[] icons = {R.drawable.img_microdust_sobad_sm, R.drawable.img_microdust_bad_sm, R.drawable.img_microdust_notbad_sm,
                R.drawable.img_microdust_good_sm, R.drawable.img_microdust_error_sm};
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][2], widget.getMicrodustGrade(cases[i][0], cases[i][1]));
            // The same row with the grades swapped, so the result must not depend on argument
            // order.
            assertEquals(cases[i][2], widget.getMicrodustGrade(cases[i][1], cases[i][0]));
            // Icons are checked in one order only; the empty-grade row expects the error icon.
            assertEquals(icons[i], widget.getMicrodustIcon(cases[i][0], cases[i][1]));
        }
    }

    @Test
    public void aWeatherImageIsFoundByNameAndAnUnknownNameFallsBackToTheLetter() {
        // A known name, an unknown name and null; the last two both fall back to the letter image.
        String[] names = {"img_main_hot", "img_main_unknown", null};
        int[] drawn = {R.drawable.img_main_hot, R.drawable.img_letter_guha, R.drawable.img_letter_guha};
        for (int i = 0; i < names.length; i++) {
            RemoteViews views = new RemoteViews(app().getPackageName(), R.layout.widget_weather_small_white);
            // The cold image is set first, so the check proves that setWeatherIcon replaced it.
            views.setImageViewResource(R.id.small_weather_widget_main_image, R.drawable.img_main_cold);
            new SmallWeatherWidget().setWeatherIcon(views, R.id.small_weather_widget_main_image, names[i]);
            // Applying with a null parent inflates the layout and runs the recorded actions on it.
            ImageView image = views.apply(app(), null).findViewById(R.id.small_weather_widget_main_image);
            assertEquals(drawn[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void inEnglishAWidgetNamesTheWorldPlaceAndShowsFahrenheit() {
        searched("en", "세계:Paris, France:Paris, France:1.0", WeatherDocuments.document(10));
        int id = place(1);
        // A new provider instance redraws the placed widget from the saved search, with no
        // configure step run.
        new MediumWeatherWidget().updateWeatherWidget(app(), null, null, null, null);
        assertEquals("Paris", text(id, R.id.medium_weather_widget_location_text));
        // 10°C becomes 10 × 9/5 + 32 = 50°F, shown without a unit letter.
        assertEquals("50°", text(id, R.id.medium_weather_widget_temperature_text));
        assertEquals("LOW AQI", text(id, R.id.medium_weather_widget_air_status));
    }
}
