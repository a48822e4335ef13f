/*
 * Drives a small home-screen widget that shows an air-quality grade, PM10 and PM2.5 readings, a
 * dust icon and a place name. updateAppWidget stores one id's settings in static fields, pushes a
 * full themed layout whose background opens SplashActivity, then partially updates it with
 * background opacity and the settings and refresh buttons. updateWeatherWidget works out the place
 * and the weather map by the same rules as MediumWeatherWidget, reads the two dust measurements
 * and partially updates every instance of this widget. A refresh click shows a spinner on all
 * instances and enqueues LocationUpdatesJobIntentService, and updateWeatherWidget restores the
 * refresh button.
 */
package com.selderex.guroomcat.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.weather.model.DustMeasurement;
import app.weather.util.AppUtils;
import app.weather.util.InputUtils;
import app.weather.util.WeatherParser;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.services.LocationUpdatesJobIntentService;
import com.selderex.guroomcat.view.ui.SplashActivity;

import java.util.Map;

/**
 * Implementation of App Widget functionality.
 */
public class SmallDustWidget extends BaseWidget {

    /**
     * Shared by every instance and overwritten by each updateAppWidget call. After a process
     * restart they hold false, 0 and null until updateAppWidget runs again.
     */
    static boolean useCurrentLocation;
    /**
     * Read by updateWeatherWidget and the refresh handler to pick the black or white layout.
     */
    static boolean useBlackTheme;
    /**
     * Percent value from the settings, turned into an alpha in updateAppWidget;
     * updateWeatherWidget does not apply it again.
     */
    static int transparency;
    /**
     * Only the exact value "ko" selects Korean labels and Korean location parsing.
     */
    static String locale;

    /**
     * Replaces this id's whole layout with the bare black dust layout, whose background click
     * starts SplashActivity. Texts go back to the layout defaults until a partial update sets
     * them. Request code 0 with flags 0 gives all ids one shared PendingIntent.
     */
    static void applyBlackLayout(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_black);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.small_dust_widget_background, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * White counterpart of applyBlackLayout; both set the click on the same background view id.
     */
    static void applyWhiteLayout(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_white);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.small_dust_widget_background, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * The settings are read first because the theme picks both layouts. The full layout goes out
     * inside the branch, and the partial update at the end layers opacity and button intents onto
     * it.
     */
    @Override
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                         int appWidgetId) {
        RemoteViews views;

        useCurrentLocation = BaseWidgetConfigureActivity.isGps(context, appWidgetId);
        useBlackTheme = BaseWidgetConfigureActivity.isDarkTheme(context, appWidgetId);
        transparency = BaseWidgetConfigureActivity.getTransparency(context, appWidgetId);

        // Converted once and applied only to the background image.
        int alpha = InputUtils.alphaFromPercent(transparency);

        if (useBlackTheme) {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_black);
            // This pushes a separate layout carrying the launch intent. The views built here are
            // added to it afterwards by the partial update on the last line.
            applyBlackLayout(context, appWidgetManager, appWidgetId);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_white);
            applyWhiteLayout(context, appWidgetManager, appWidgetId);
        }

        views.setInt(R.id.small_dust_widget_background, "setImageAlpha", alpha);

        // Both intents carry this widget id, so each instance opens its own configuration.
        final PendingIntent configureIntent = BaseWidget.createSettingsIntent(context, SmallDustWidgetConfigureActivity.class, appWidgetId);
        views.setOnClickPendingIntent(R.id.small_dust_widget_setting, configureIntent);

        final PendingIntent refreshIntent = BaseWidget.createRefreshIntent(context, SmallDustWidget.class, appWidgetId);
        views.setOnClickPendingIntent(R.id.small_dust_widget_refresh, refreshIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Only the two dust readings are taken from the weather map. A non-Korean language forces the
     * saved location, whose stored weather replaces weatherMap.
     */
    @Override
    void updateWeatherWidget(Context context, Map<String, Object> weatherMap, String state, String locationCity, String village) {

        RemoteViews views;
        // The layout follows the static theme from the last updateAppWidget call; the partial
        // update below keeps each instance's own layout, buttons and opacity.
        if (useBlackTheme) {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_black);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_white);
        }

        String lastLocation;
        String location = "";

        lastLocation = BaseWidgetConfigureActivity.getLastLocation(context);
        locale = AppUtils.getSavedLanguage(context);
        if (!locale.equals("ko")) {
            useCurrentLocation = false;
        }

        // With no current location and no saved one, a fixed Korean toast is shown and no views
        // are pushed.
        if (!useCurrentLocation && lastLocation.length() == 0) {
            Toast.makeText(context, "구름냥 위치가 없다냥\n최초 검색 후 이용해달라냥", Toast.LENGTH_LONG).show();
            return;
        }

        if (!useCurrentLocation) {
            // The saved location is stored as colon-separated parts
            String[] locations = lastLocation.split(":");
            if (!locale.equals("ko")) {
                // For a non-Korean language, the name is the third colon part up to its first
                // comma; for example "a:b:Paris, France" gives "Paris".
                location = locations[2].split(",")[0];
            } else {
                // A Korean value whose first part is the literal "세계" keeps the first piece of the
                // second part split on ", ".
                if (locations[0].equals("세계")) {
                    String[] stringArr = locations[1].split(", ");
                    if (stringArr.length == 2) {
                        String secondPart = stringArr[1];
                        location = stringArr[0];
                    } else {
                        String secondPart = stringArr[1];
                        location = stringArr[0];
                    }
                } else {
                    // Any other Korean value shows the second word of the second part, with the
                    // three names in the switch swapped for another; for example "A B C" gives
                    // "B".
                    String[] sp = locations[1].split(" ");
                    String sub = sp[1];
                    String replacement = "";
                    switch (sub) {
                        case "소담동":
                            replacement = "보람동";
                            break;
                        case "대평동":
                            replacement = "금남면";
                            break;
                        case "미추홀구":
                            replacement = "남구";
                            break;
                    }
                    location = replacement.length() != 0 ? replacement : sub;
                }
            }

            // The stored weather of the saved location replaces the map passed in.
            weatherMap = BaseWidgetConfigureActivity.getLastLocationWeather(context);
        } else {
            // With the current location, the caller's city name is shown.
            location = locationCity;
        }

        // Both readings are needed; if either one is null, the error branch below runs.
        DustMeasurement dustMeasurement10 = WeatherParser.parseDustByKey("pm10", weatherMap);
        DustMeasurement dustMeasurement25 = WeatherParser.parseDustByKey("pm25", weatherMap);

        // If dusts data exists
        if (dustMeasurement10 != null && dustMeasurement25 != null) {
            // If both dust values are above 0
            if (dustMeasurement10.getValue() > 0 && dustMeasurement25.getValue() > 0) {
                // Korean shows a prefixed grade and Korean PM labels. Any other language maps the
                // grade through AppUtils.getDustGradeLabel, adds " AQI" and uses PM10/PM2.5
                // labels, as in "PM10 35".
                if (locale.equals("ko")) {
                    views.setTextViewText(R.id.small_dust_widget_air_status,
                            "대기 " + getMicrodustGrade(dustMeasurement10.getGrade(), dustMeasurement25.getGrade()));
                    views.setTextViewText(R.id.small_dust_widget_pm10, "미세먼지 " + dustMeasurement10.getValue());
                    views.setTextViewText(R.id.small_dust_widget_pm25, "초미세먼지 " + dustMeasurement25.getValue());
                } else {
                    views.setTextViewText(R.id.small_dust_widget_air_status,
                            AppUtils.getDustGradeLabel(getMicrodustGrade(dustMeasurement10.getGrade(), dustMeasurement25.getGrade())) + " AQI");
                    views.setTextViewText(R.id.small_dust_widget_pm10, "PM10 " + dustMeasurement10.getValue());
                    views.setTextViewText(R.id.small_dust_widget_pm25, "PM2.5 " + dustMeasurement25.getValue());
                }
                // The icon is picked from both grades together.
                views.setImageViewResource(R.id.small_dust_widget_main_image,
                        getMicrodustIcon(dustMeasurement10.getGrade(), dustMeasurement25.getGrade()));
            } else {
                // If either reading is zero or below, for example PM10 35 with PM2.5 0, only this
                // message is set. The icon and PM rows keep whatever the previous update set,
                // since the update is partial.
                views.setTextViewText(R.id.small_dust_widget_air_status,
                        "측정소가 점검 중 입니다");
            }
        } else {
            // With no dust data for this place, an error image and a language-dependent notice
            // replace the grade.
            views.setImageViewResource(R.id.small_dust_widget_main_image, R.drawable.img_microdust_error_sm);
            views.setTextViewText(R.id.small_dust_widget_air_status,
                    locale.equals("ko") ? "미세먼지 정보는\n국내만 제공됩니다." + "\n위치를 변경해주세요." :
                            "Preparing" + "\n" + "for" + "\n" + "service");
            // No other branch sets the text size or the PM row visibility, so later partial
            // updates keep these values until updateAppWidget pushes a full layout.
            views.setTextViewTextSize(R.id.small_dust_widget_air_status, TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            views.setViewVisibility(R.id.small_dust_widget_pm10, View.GONE);
            views.setViewVisibility(R.id.small_dust_widget_pm25, View.GONE);
        }

        // The location is set on every path that reaches this point.
        views.setTextViewText(R.id.small_dust_widget_location_text, location);

        // Swaps the spinner shown by a refresh click back to the refresh button.
        views.setViewVisibility(R.id.small_dust_widget_refresh_progress, View.GONE);
        views.setViewVisibility(R.id.small_dust_widget_refresh, View.VISIBLE);

        // The ids of the ComponentName send the same views to every instance of this widget.
        final ComponentName componentName = new ComponentName(context, SmallDustWidget.class);

        // Instruct the widget manager to update the widget
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), views);

    }

    /**
     * An options change, such as a resize, reruns updateAppWidget for this id, which pushes the
     * full layout again.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Runs once per id; the last id leaves its theme and opacity in the statics.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // Unless the configure flag is true, any action, a refresh click included, first calls
        // updateWidgets for this class.
        if (!intent.getBooleanExtra("EXTRA_WIDGET_RELOAD_CALLED_FROM_CONFIGURE", false)) {
            updateWidgets(context, SmallDustWidget.class);
        }

        super.onReceive(context, intent);
        switch (intent.getAction()) {
            // On a refresh click, a spinner replaces the button on all instances, then the
            // location job is enqueued; updateWeatherWidget restores the button after it finishes
            // its update.
            case "com.selderex.guroomcat.widget.ACTION_REFRESH_CLICKED":
                RemoteViews views;
                // The theme comes from the static, which is false (white) until updateAppWidget
                // has run in this process.
                if (useBlackTheme) {
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_black);
                } else {
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_dust_small_white);
                }
                views.setViewVisibility(R.id.small_dust_widget_refresh, View.GONE);
                views.setViewVisibility(R.id.small_dust_widget_refresh_progress, View.VISIBLE);

                final ComponentName componentName = new ComponentName(context, SmallDustWidget.class);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), views);

                LocationUpdatesJobIntentService.enqueueWork(context);
                break;
        }
    }

}
