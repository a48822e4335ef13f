package com.selderex.guroomcat.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import app.weather.model.WeatherPrefs;

import com.google.gson.Gson;
import com.selderex.guroomcat.R;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's widget host with the calls it lacks: updateAppWidget(ComponentName, views), which
 * on a device updates every widget of that provider, and partiallyUpdateAppWidget, which on a
 * device merges the views into what the widget shows (here they are reapplied onto its view);
 * and the steps a user takes with the five widgets.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {
    /** The five widgets, in one order: provider, configure screen, and the views the tests read. */
    public static final Class<?>[] PROVIDERS = {SmallWeatherWidget.class, MediumWeatherWidget.class,
            LargeWeatherWidget.class, WeeklyWeatherWidget.class, SmallDustWidget.class};
    static final Class<?>[] SCREENS = {SmallWeatherWidgetConfigureActivity.class, MediumWeatherWidgetConfigureActivity.class,
            LargeWeatherWidgetConfigureActivity.class, WeeklyWeatherWidgetConfigureActivity.class, SmallDustWidgetConfigureActivity.class};
    static final int[] INITIAL = {R.layout.widget_weather_small_white, R.layout.widget_weather_medium_white,
            R.layout.widget_weather_large_white, R.layout.widget_weekly_weather_white, R.layout.widget_dust_small_white};
    public static final int[] LOCATION = {R.id.small_weather_widget_location_text, R.id.medium_weather_widget_location_text,
            R.id.large_weather_widget_location_text, R.id.weekly_weather_widget_location_text, R.id.small_dust_widget_location_text};
    static final int[] BACKGROUND = {R.id.small_weather_widget_background, R.id.medium_weather_widget_background,
            R.id.large_weather_widget_background, R.id.weekly_weather_widget_background, R.id.small_dust_widget_background};
    static final int[] SETTING = {R.id.small_weather_widget_setting, R.id.medium_weather_widget_setting,
            R.id.large_weather_widget_setting, R.id.weekly_weather_widget_setting, R.id.small_dust_widget_setting};
    static final int[] REFRESH = {R.id.small_weather_widget_refresh, R.id.medium_weather_widget_refresh,
            R.id.large_weather_widget_refresh, R.id.weekly_weather_widget_refresh, R.id.small_dust_widget_refresh};
    static final int[] PROGRESS = {R.id.small_weather_widget_refresh_progress, R.id.medium_weather_widget_refresh_progress,
            R.id.large_weather_widget_refresh_progress, R.id.weekly_weather_widget_refresh_progress, R.id.small_dust_widget_refresh_progress};

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
        for (int id : ids) {
            partiallyUpdateAppWidget(id, views);
        }
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int id, RemoteViews views) {
        views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static ShadowAppWidgetManager host() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /** Places widget i on the home screen, as the launcher does before it opens the configure screen. */
    @SuppressWarnings("unchecked")
    public static int place(int i) {
        return host().createWidget((Class<? extends AppWidgetProvider>) PROVIDERS[i], INITIAL[i]);
    }

    /** Opens widget i's configure screen for id, makes the choices and taps button. */
    @SuppressWarnings("unchecked")
    public static Activity configure(int i, int id, boolean gps, boolean dark, int transparency, int button) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) SCREENS[i], intent).setup().get();
        ((RadioButton) screen.findViewById(gps ? R.id.widget_gps_button : R.id.widget_selderex_location_button)).setChecked(true);
        ((RadioButton) screen.findViewById(dark ? R.id.widget_black_theme_button : R.id.widget_white_theme_button)).setChecked(true);
        ((SeekBar) screen.findViewById(R.id.widget_transparency_seekbar)).setProgress(transparency);
        screen.findViewById(button).performClick();
        return screen;
    }

    public static String text(int id, int viewId) {
        return ((TextView) host().getViewFor(id).findViewById(viewId)).getText().toString();
    }

    /**
     * Starts the app's process-wide state afresh, as a new process would: the preferences singleton
     * and JobIntentService's work enqueuers otherwise keep the first test's preferences and scheduler.
     */
    public static void freshProcess() {
        ReflectionHelpers.setStaticField(WeatherPrefs.class, "instance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
    }

    /** The language, and the place searched last with its weather cached as WeatherPresenter caches it. */
    public static void searched(String language, String place, Map<String, Object> document) {
        WeatherPrefs prefs = WeatherPrefs.getInstance(app());
        prefs.saveLanguage(app(), language);
        prefs.setLastLocation(place);
        prefs.setLastLocationWeather(new Gson().toJson(document));
    }
}
