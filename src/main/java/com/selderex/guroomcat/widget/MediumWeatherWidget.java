/*
 * Drives a medium home-screen widget that shows the current weather, today's min/max temperature,
 * a dust grade, weather and clothing texts and a place name. updateAppWidget reads one widget id's
 * saved settings into static fields, pushes a full themed layout whose background opens
 * SplashActivity, then partially updates it with opacity and the settings and refresh buttons.
 * updateWeatherWidget takes either the current-location data or the saved location and its stored
 * weather, parses it through WeatherParser and partially updates every instance at once. A refresh
 * click shows a progress spinner on all instances and enqueues LocationUpdatesJobIntentService,
 * and updateWeatherWidget swaps the spinner back for the refresh button.
 */
package com.selderex.guroomcat.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.weather.model.CurrentWeather;
import app.weather.model.DustMeasurement;
import app.weather.model.PlaceInfo;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherForecast;
import app.weather.util.AppUtils;
import app.weather.util.InputUtils;
import app.weather.util.WeatherParser;
import app.weather.util.WeatherUtils;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.services.LocationUpdatesJobIntentService;
import com.selderex.guroomcat.view.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implementation of Medium Weather Widget functionality.
 */
public class MediumWeatherWidget extends BaseWidget {

    /**
     * These statics are shared by every instance of this widget and are overwritten by each
     * updateAppWidget call, so the last widget id processed decides the opacity and units drawn
     * with the weather on all (each keeps its own layout). After a process restart they hold
     * false, 0 and null until updateAppWidget runs again.
     */
    static boolean useCurrentLocation;
    /**
     * Set to true by updateAppWidget when the saved language is Korean, whatever the saved unit
     * setting says.
     */
    static boolean useCelsius;
    static boolean useBlackTheme;
    /**
     * Percent value from the settings; buildViews turns it into an image alpha through
     * InputUtils.alphaFromPercent.
     */
    static int transparency;
    /**
     * Saved language code; only the exact value "ko" selects Korean texts and Korean location
     * parsing, and any other value takes the English path.
     */
    static String locale;

    /**
     * Builds fresh views for the chosen theme with the background opacity applied. They carry no
     * text, and both callers use them only for partial updates that change just what is set on
     * them. The white layout also gets the same alpha on its main image background and makes that
     * view visible, while the black layout leaves that view alone.
     */
    static RemoteViews buildViews(Context context, boolean isBlackTheme, int backgroundTransparency) {
        RemoteViews views;
        int alpha = InputUtils.alphaFromPercent(backgroundTransparency);

        if (isBlackTheme) {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_medium_black);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_medium_white);
            views.setInt(R.id.medium_weather_widget_main_image_background, "setImageAlpha", alpha);
            views.setViewVisibility(R.id.medium_weather_widget_main_image_background, View.VISIBLE);
        }
        views.setInt(R.id.medium_weather_widget_background, "setImageAlpha", alpha);

        return views;
    }

    /**
     * Reads the hourly texts for the fallback used when dust data is missing. dustExpression is null
     * when "hourly_dust" is absent. Any other missing map, such as "hourly_weather", makes this
     * return null instead of throwing.
     */
    private PlaceInfo parseHourlyWeather(Map<String, Object> weatherMap, String locale) {
        try {
            Map<String, String> hourly_dust, hourly_weather;
            String weatherExpression, clothExpression, dustExpression;
            hourly_dust = (Map<String, String>) weatherMap.get("hourly_dust");
            dustExpression = null;
            if (hourly_dust != null) {
                dustExpression = hourly_dust.get("dust_expression");
            }
            // Non-Korean languages read the _eng keys of the same hourly map; only "ko" reads the
            // plain keys.
            if (!locale.equals("ko")) {
                hourly_weather = (Map<String, String>) weatherMap.get("hourly_weather");
                weatherExpression = hourly_weather.get("weather_expression_eng");
                clothExpression = hourly_weather.get("cloth_expression_eng");
            } else {
                hourly_weather = (Map<String, String>) weatherMap.get("hourly_weather");
                weatherExpression = hourly_weather.get("weather_expression");
                clothExpression = hourly_weather.get("cloth_expression");
            }
            return new PlaceInfo(weatherExpression, clothExpression, dustExpression);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces this id's whole layout with a bare black layout whose background click starts
     * SplashActivity as a launcher entry. Texts set earlier go back to the layout defaults until a
     * later partial update fills them in. Request code 0 and flags 0 give every widget id the same
     * PendingIntent for this intent.
     */
    static void applyBlackLayout(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_medium_black);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.medium_weather_widget_background, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * White counterpart of applyBlackLayout; both set the click on the same background view id
     * that the later partial updates target.
     */
    static void applyWhiteLayout(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_medium_white);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.medium_weather_widget_background, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Order matters here. The statics are set first because the theme chooses the full layout and
     * buildViews reads it. The full layout is pushed next, and only then does the partial update
     * add opacity and button intents on top. If the partial update went first, the full update
     * would wipe it out.
     */
    @Override
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                         int appWidgetId) {

        useCurrentLocation = BaseWidgetConfigureActivity.isGps(context, appWidgetId);
        useCelsius = BaseWidgetConfigureActivity.isCelsius(context);
        locale = AppUtils.getSavedLanguage(context);
        if (locale.equals("ko")) {
            useCelsius = true;
        }
        useBlackTheme = BaseWidgetConfigureActivity.isDarkTheme(context, appWidgetId);
        transparency = BaseWidgetConfigureActivity.getTransparency(context, appWidgetId);

        if (useBlackTheme) {
            applyBlackLayout(context, appWidgetManager, appWidgetId);
        } else {
            applyWhiteLayout(context, appWidgetManager, appWidgetId);
        }
        // These views are separate from the ones pushed above; the partial update merges their
        // opacity and click intents into the layout already in place.
        RemoteViews views = buildViews(context, useBlackTheme, transparency);

        // Both intents are built by BaseWidget with this widget id, so each instance opens its own
        // configuration and sends its own refresh.
        final PendingIntent configureIntent = BaseWidget.createSettingsIntent(context, MediumWeatherWidgetConfigureActivity.class, appWidgetId);
        views.setOnClickPendingIntent(R.id.medium_weather_widget_setting, configureIntent);

        final PendingIntent refreshIntent = BaseWidget.createRefreshIntent(context, MediumWeatherWidget.class, appWidgetId);
        views.setOnClickPendingIntent(R.id.medium_weather_widget_refresh, refreshIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Resets the themed views, works out the place name and the weather map, parses the map, then
     * sets texts, icon and temperatures in one partial update. It returns with no update when the
     * saved location is needed but empty, or when the detail or the daily forecast can't be
     * parsed. An exception inside the try also drops the update.
     */
    @Override
    void updateWeatherWidget(Context context, Map<String, Object> weatherMap, String state, String locationCity, String village) {

        // Theme and opacity come from the statics set by the last updateAppWidget call, not from
        // this widget's own settings; the partial update keeps each instance's own layout.
        RemoteViews views = buildViews(context, useBlackTheme, transparency);

        String lastLocation;
        String location = "";

        lastLocation = BaseWidgetConfigureActivity.getLastLocation(context);
        // Only a Korean saved language may use the current location; every other language uses the
        // saved location and its stored weather.
        locale = AppUtils.getSavedLanguage(context);
        if (!locale.equals("ko")) {
            useCurrentLocation = false;
        }

        // With no current location and no saved one there is nothing to show, so a fixed Korean
        // toast appears and no views are pushed.
        if (!useCurrentLocation && lastLocation.length() == 0) {
            Toast.makeText(context, "구름냥 위치가 없다냥\n최초 검색 후 이용해달라냥", Toast.LENGTH_LONG).show();
            return;
        }

        if (!useCurrentLocation) {
            // The saved location is stored as colon-separated parts
            String[] locations = lastLocation.split(":");
            if (!locale.equals("ko")) {
                // For a non-Korean language, the third colon part up to its first comma becomes
                // the name; for example "a:b:Paris, France" gives "Paris". The saved value needs
                // at least three parts.
                location = locations[2].split(",")[0];
            } else {
                // In Korean, when the first part is the literal "세계", the second part is split on
                // ", " and its first piece is kept; for example "Tokyo, Japan" gives "Tokyo".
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
                    // Otherwise the second word of the space-separated second part is shown; for
                    // example "A B C" gives "B". The three names in the switch are swapped for
                    // another name, and any other name is kept.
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

            // The stored weather of the saved location replaces the map passed in, so the caller's
            // map is used only with the current location.
            weatherMap = BaseWidgetConfigureActivity.getLastLocationWeather(context);
        } else {
            // With the current location, the city name from the caller is shown as it is.
            location = locationCity;
        }

        // All parsing runs before the check below, including the fallback texts, which may come
        // back null.
        ArrayList<WeatherForecast> forecasts = WeatherParser.parseDailyWeather(weatherMap, context);
        WeatherDetail weatherDetail = WeatherParser.parseHourlyDetail(weatherMap, context);
        ArrayList<CurrentWeather> data3Hrs = WeatherParser.parseThreeHourWeather(weatherMap, context);
        DustMeasurement dustMeasurement10 = WeatherParser.parseDustByKey("pm10", weatherMap);
        DustMeasurement dustMeasurement25 = WeatherParser.parseDustByKey("pm25", weatherMap);
        PlaceInfo fallbackExpressions = parseHourlyWeather(weatherMap, locale);

        // A detail and at least one daily forecast are required; without them every instance keeps
        // its previous texts.
        if (weatherDetail == null || forecasts == null || forecasts.size() == 0) {
            return;
        }

        try {
            // With both dust readings, the texts come from parseWeatherExpressions and a grade
            // line is shown. If either reading is missing, the hourly fallback texts are used and
            // the air status line is left as it was.
            if (dustMeasurement10 != null && dustMeasurement25 != null) {
                PlaceInfo weatherExpressions = WeatherParser.parseWeatherExpressions(weatherMap, locale);
                String grade = getMicrodustGrade(dustMeasurement10.getGrade(), dustMeasurement25.getGrade());
                // The inspection message is compared literally and shown without the Korean prefix
                // or the AQI suffix.
                if (grade.equals("측정소가 점검 중 입니다")) {
                    views.setTextViewText(R.id.medium_weather_widget_air_status, grade);
                } else {
                    // Korean shows the prefix plus the grade; other languages map the grade
                    // through AppUtils.getDustGradeLabel and add " AQI". The grade is recomputed
                    // from the same two arguments as the value checked above.
                    String dustGrade = locale.equals("ko") ? "대기 " + getMicrodustGrade(dustMeasurement10.getGrade(), dustMeasurement25.getGrade()) :
                            AppUtils.getDustGradeLabel(getMicrodustGrade(dustMeasurement10.getGrade(), dustMeasurement25.getGrade())) + " AQI";

                    views.setTextViewText(R.id.medium_weather_widget_air_status, dustGrade);
                }
                views.setTextViewText(R.id.medium_weather_widget_weather_desc_text, weatherExpressions.getWeatherExpression());
                views.setTextViewText(R.id.medium_weather_widget_cloth_desc_text, weatherExpressions.getClothExpression());
            } else {
                // fallbackExpressions may be null here. The exception is caught below, and the
                // whole update is dropped.
                views.setTextViewText(R.id.medium_weather_widget_weather_desc_text, fallbackExpressions.getWeatherExpression());
                views.setTextViewText(R.id.medium_weather_widget_cloth_desc_text, fallbackExpressions.getClothExpression());
            }

            // The first daily entry is treated as today for the min/max line.
            WeatherForecast todayForecast = forecasts.get(0);

            // The icon name is chosen from the 3-hour list, the detail and both dust readings; on
            // the fallback path the dust readings can be null.
            setWeatherIcon(views, R.id.medium_weather_widget_main_image,
                    WeatherUtils.getWeatherImageName(data3Hrs, weatherDetail, dustMeasurement10, dustMeasurement25));

            String currentTempText;
            String minTempText;
            String maxTempText;

            // Celsius shows the parsed values unchanged; otherwise each of the three goes through
            // WeatherUtils.celsiusToFahrenheit. With min 3 and max 12 in Celsius, the line reads
            // "3°/12°".
            if (useCelsius) {
                currentTempText = weatherDetail.getTemperature() + "°";
                maxTempText = String.valueOf(todayForecast.getMaxTemperature()) + "°";
                minTempText = String.valueOf(todayForecast.getMinTemperature()) + "°";
            } else {
                currentTempText = String.valueOf(WeatherUtils.celsiusToFahrenheit(weatherDetail.getTemperature())) + "°";
                maxTempText = String.valueOf(WeatherUtils.celsiusToFahrenheit(todayForecast.getMaxTemperature())) + "°";
                minTempText = String.valueOf(WeatherUtils.celsiusToFahrenheit(todayForecast.getMinTemperature())) + "°";
            }

            views.setTextViewText(R.id.medium_weather_widget_temperature_text, currentTempText);
            // The minimum comes first, then the maximum, joined by "/".
            views.setTextViewText(R.id.medium_weather_widget_min_max_temperature_text, minTempText + "/" + maxTempText);
            views.setTextViewText(R.id.medium_weather_widget_location_text, location);
            // Hides the spinner and shows the refresh button again, reversing what onReceive sets
            // on a refresh click.
            views.setViewVisibility(R.id.medium_weather_widget_refresh_progress, View.GONE);
            views.setViewVisibility(R.id.medium_weather_widget_refresh, View.VISIBLE);

            // The ids of the ComponentName send the same views to every instance of this widget,
            // not just one id.
            final ComponentName componentName = new ComponentName(context, MediumWeatherWidget.class);

            // Instruct the widget manager to update the widget
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), views);

        } catch (Exception e) {
            // Any failure is printed and nothing is pushed, so every instance keeps its previous
            // views.
            System.out.println(e);
        }
    }

    /**
     * An options change, such as a resize, reruns updateAppWidget for this id, which pushes the
     * full layout again and resets its texts to the layout defaults.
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
            // Each id gets the full layout and its own settings in turn. Because the statics are
            // overwritten per id, the last id in the array leaves its theme and opacity for
            // updateWeatherWidget.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // Unless the broadcast carries the configure flag set to true, any action, a refresh click
        // included, first triggers updateWidgets for this class.
        if (!intent.getBooleanExtra("EXTRA_WIDGET_RELOAD_CALLED_FROM_CONFIGURE", false)) {
            updateWidgets(context, MediumWeatherWidget.class);
        }

        super.onReceive(context, intent);
        switch (intent.getAction()) {
            // A refresh click swaps the refresh button for a spinner on every instance at once,
            // then enqueues the location job. In this class the spinner is hidden again only when
            // updateWeatherWidget completes its update.
            case "com.selderex.guroomcat.widget.ACTION_REFRESH_CLICKED":
                RemoteViews views;
                // The theme comes from the static, which is false (white) until updateAppWidget
                // has run in this process.
                if (useBlackTheme) {
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_medium_black);
                } else {
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_medium_white);
                }
                views.setViewVisibility(R.id.medium_weather_widget_refresh, View.GONE);
                views.setViewVisibility(R.id.medium_weather_widget_refresh_progress, View.VISIBLE);

                final ComponentName componentName = new ComponentName(context, MediumWeatherWidget.class);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), views);

                LocationUpdatesJobIntentService.enqueueWork(context);
                break;
        }
    }

}
