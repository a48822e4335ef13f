package com.selderex.guroomcat.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.weather.model.CurrentWeather;
import app.weather.model.DustMeasurement;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherForecast;
import app.weather.util.AppUtils;
import app.weather.util.InputUtils;
import app.weather.util.WeatherParser;
import app.weather.util.WeatherUtils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.selderex.guroomcat.R;
import com.selderex.guroomcat.services.LocationUpdatesJobIntentService;
import com.selderex.guroomcat.view.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implementation of App Widget functionality.
 */
public class SmallWeatherWidget extends BaseWidget
{
    /**
     * These fields are static, so every instance of this widget class shares them; values from the
     * most recent updateAppWidget call also apply to the other instances.
     */
    static boolean useCurrentLocation;
    static boolean useCelsius;
    static boolean isDarkTheme;
    static int transparency;
    static String language;

    /**
     * Builds the dark layout with a tap on the background that opens SplashActivity as a launcher
     * entry, then pushes it to this one widget id.
     */
    static void setupBlackWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_black);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, /*requestCode*/0, intent, /*flags*/0);
        views.setOnClickPendingIntent(R.id.small_weather_widget_background, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Same as setupBlackWidget, but for the light layout.
     */
    static void setupWhiteWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_white);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, /*requestCode*/0, intent, /*flags*/0);
        views.setOnClickPendingIntent(R.id.small_weather_widget_background, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Reads this widget id's saved settings into the static fields, has the setup helper push the
     * full layout, then adds the opacity and the settings and refresh buttons wired to this id.
     * updateWeatherWidget later reuses the theme and unit chosen here.
     */
    @Override
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        useCurrentLocation = BaseWidgetConfigureActivity.isGps(context, appWidgetId);
        useCelsius = BaseWidgetConfigureActivity.isCelsius(context);
        language = AppUtils.getSavedLanguage(context);

        // The Korean language setting always shows Celsius, whatever unit is saved.
        if (language.equals("ko")) {
            useCelsius = true;
        }

        isDarkTheme = BaseWidgetConfigureActivity.isDarkTheme(context, appWidgetId);
        transparency = BaseWidgetConfigureActivity.getTransparency(context, appWidgetId);
        // The converted value is applied to the background image, and in the light theme to the
        // main image background too.
        int alpha = InputUtils.alphaFromPercent(transparency);

        RemoteViews views;
        if(isDarkTheme){
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_black);

            // This pushes the full layout first; the partial update at the end of this method then
            // adds the views built here to it.
            setupBlackWidget(context, appWidgetManager, appWidgetId);
        }
        else{
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_white);

            setupWhiteWidget(context, appWidgetManager, appWidgetId);

            views.setInt(R.id.small_weather_widget_main_image_background, "setImageAlpha", alpha);
        }
        views.setInt(R.id.small_weather_widget_background, "setImageAlpha", alpha);
        views.setOnClickPendingIntent(R.id.small_weather_widget_setting, BaseWidget.createSettingsIntent(context, SmallWeatherWidgetConfigureActivity.class, appWidgetId));
        views.setOnClickPendingIntent(R.id.small_weather_widget_refresh, BaseWidget.createRefreshIntent(context, SmallWeatherWidget.class, appWidgetId));
        // Instruct the widget manager to update the widget
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Fills in the weather for every instance of this class, because the partial update at the end
     * goes to every id of the ComponentName; each instance keeps its own layout, buttons and
     * opacity. The unit comes from the static fields, not from per-id settings.
     */
    @Override
    void updateWeatherWidget(Context context, Map<String, Object> firestoreData, String state, String location_name, String village)
    {
        ComponentName widget;
        RemoteViews views;

        FirebaseFirestore.getInstance();

        Handler handler = new Handler();
        // Reads the static theme, the last widget id passed to updateAppWidget. The partial
        // update keeps each instance's own layout; the dark one has no main image background.
        if(isDarkTheme){
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_black);
        }
        else{
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_white);
            views.setViewVisibility(R.id.small_weather_widget_main_image_background, View.VISIBLE);
        }

        // 미초기화 상태 처리
        String last_location = BaseWidgetConfigureActivity.getLastLocation(context);
        language = AppUtils.getSavedLanguage(context);

        // Current location is only used with the Korean language setting; any other language falls
        // back to the last searched location.
        if (!language.equals("ko")) {
            useCurrentLocation = false;
        }
        // With no location searched yet, a toast is shown and the widget is not updated.
        if (!useCurrentLocation && last_location.length() == 0) {
            Toast.makeText(context, "구름냥 위치가 없다냥\n최초 검색 후 이용해달라냥", Toast.LENGTH_LONG).show();
            return;
        }

        // The saved location is colon-separated. For other languages the name is the third field
        // up to its first comma. For Korean, the first field picks the format of the second field.
        if (!useCurrentLocation) {
            if (!language.equals("ko")) {
                location_name = last_location.split(":")[2].split(",")[0];
            } else {
                String locationType = last_location.split(":")[0];
                if (locationType.equals("세계")) {
                    // Both branches read index 1, so the second field must contain ", " or this
                    // throws ArrayIndexOutOfBoundsException.
                    String[] last_local = last_location.split(":")[1].split(", ");
                    if (last_local.length == 2) {
                        String country = last_local[1];
                        location_name = last_local[0];
                    } else {
                        String country = last_local[1];
                        location_name = last_local[0];
                    }
                } else {
                    // The second field is split on spaces, and the second token is used as the
                    // district. A single token throws ArrayIndexOutOfBoundsException.
                    String[] local = last_location.split(":")[1].split(" ");
                    String city = local[0];
                    String district = local[1];

                    // A few districts are shown under another name; the rest are shown as they
                    // are.
                    switch (district) {
                        case "대평동":
                            location_name = "금남면";
                            break;
                        case "소담동":
                            location_name = "보람동";
                            break;
                        case "미추홀구":
                            location_name = "남구";
                            break;
                        default:
                            location_name = district;
                            break;
                    }
                }
            }
            // The weather passed in is replaced by the copy saved for the last location, so it
            // matches the name chosen above.
            firestoreData = BaseWidgetConfigureActivity.getLastLocationWeather(context);
        }

        ArrayList<WeatherForecast> forecastList = WeatherParser.parseDailyWeather(firestoreData, context);
        WeatherDetail hourDetail = WeatherParser.parseHourlyDetail(firestoreData, context);
        ArrayList<CurrentWeather> currentWeatherList = WeatherParser.parseThreeHourWeather(firestoreData, context);
        DustMeasurement pm10 = WeatherParser.parseDustByKey("pm10", firestoreData);
        DustMeasurement pm25 = WeatherParser.parseDustByKey("pm25", firestoreData);

        // Returning here leaves the widget unchanged, including a refresh progress indicator shown
        // by onReceive.
        if (hourDetail == null || forecastList == null || forecastList.size() == 0) {
            // fallback 메시지를 보여주면 좋을 것 같다.
            return;
        }

        WeatherForecast today = forecastList.get(0);
        String temperatureText;
        String minTemp;
        String maxTemp;
        if (useCelsius) {
            temperatureText = hourDetail.getTemperature() + "°";
            // The range text is minTemp + "/" + maxTemp, so it shows the
            // minimum first. A minimum of 3 and a maximum of 12 give "3°/12°".
            maxTemp = String.valueOf(today.getMaxTemperature()) + "°";
            minTemp = String.valueOf(today.getMinTemperature()) + "°";
        } else {
            temperatureText = WeatherUtils.celsiusToFahrenheit(hourDetail.getTemperature()) + "°";
            maxTemp = String.valueOf(WeatherUtils.celsiusToFahrenheit(today.getMaxTemperature())) + "°";
            minTemp = String.valueOf(WeatherUtils.celsiusToFahrenheit(today.getMinTemperature())) + "°";
        }
        String temperatureRangeText = minTemp + "/" + maxTemp;


        setWeatherIcon(views, R.id.small_weather_widget_main_image,
                WeatherUtils.getWeatherImageName(currentWeatherList, hourDetail, pm10, pm25));
        views.setTextViewText(R.id.small_weather_widget_temperature_text, temperatureText);
        views.setTextViewText(R.id.small_weather_widget_min_max_temperature_text, temperatureRangeText);

        String clothText = "";
        // Each item is followed by a newline, including the last one. An empty list gives an empty
        // text.
        for (String cloth: hourDetail.getClothList()) {
            clothText = clothText.concat(cloth).concat("\n");
        }
        views.setTextViewText(R.id.small_weather_widget_clothes_text, clothText);
        views.setTextViewText(R.id.small_weather_widget_location_text, location_name);

        // This undoes the progress state set by the refresh click in onReceive.
        views.setViewVisibility(R.id.small_weather_widget_refresh_progress, View.GONE);
        views.setViewVisibility(R.id.small_weather_widget_refresh, View.VISIBLE);

        widget = new ComponentName(context, SmallWeatherWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(widget), views);
    }

    /**
     * Re-applies the layout and button intents after a resize or other option change.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions)
    {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

    /**
     * Unless the configure screen sent the intent, every intent with an action first refreshes all
     * instances. The base receiver runs after that.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // 설정 화면에서 호출된 경우가 아닐 때만 위젯을 갱신한다
        if (!intent.getBooleanExtra("EXTRA_WIDGET_RELOAD_CALLED_FROM_CONFIGURE", false)) {
            updateWidgets(context, SmallWeatherWidget.class);
        }
        super.onReceive(context, intent);

        String action = intent.getAction();
        switch (action) {
            // The refresh button is swapped for a progress indicator on all instances before the
            // location job is queued. updateWeatherWidget switches them back when it gets usable
            // data.
            case "com.selderex.guroomcat.widget.ACTION_REFRESH_CLICKED":
                RemoteViews views;
                if(isDarkTheme){
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_black);
                }
                else {
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_small_white);
                }
                views.setViewVisibility(R.id.small_weather_widget_refresh, View.GONE);
                views.setViewVisibility(R.id.small_weather_widget_refresh_progress, View.VISIBLE);
                ComponentName widget = new ComponentName(context, SmallWeatherWidget.class);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(widget), views);

                LocationUpdatesJobIntentService.enqueueWork(context);
                break;
        }
    }

    /**
     * Each id gets its layout and button intents before the base class runs its own update.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
