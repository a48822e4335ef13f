/*
 * Draws a five-day forecast widget in a dark or white theme. updateAppWidget reads one widget id's
 * saved theme, transparency, unit and GPS choice into the static fields, pushes a full layout with
 * a launch click, then adds the opacity and the settings and refresh buttons. updateWeatherWidget
 * later reads those static fields to build one row per day and sends them as a partial update to
 * every instance. A refresh click in onReceive shows a progress spinner and enqueues the location
 * service; updateWeatherWidget hides the spinner again once the rows are filled.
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

import app.WeatherImages;
import app.weather.model.DustMeasurement;
import app.weather.model.WeatherForecast;
import app.weather.util.AppUtils;
import app.weather.util.InputUtils;
import app.weather.util.WeatherParser;
import app.weather.util.WeatherUtils;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.services.LocationUpdatesJobIntentService;
import com.selderex.guroomcat.view.ui.SplashActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Implementation of App Widget functionality.
 */
public class WeeklyWeatherWidget extends BaseWidget
{
    /**
     * These fields are static, so every instance of this widget class shares them; values from the
     * most recent updateAppWidget call also apply to the other instances.
     */
    static boolean useCurrentLocation;
    static boolean useCelsius;
    static boolean isDarkTheme;
    static int transparency;
    /**
     * formatDayName reads this field, so it must be set before rows are built; updateWeatherWidget
     * reloads it before its loop.
     */
    static String language;

    /**
     * Any nonzero rain type takes priority over the sky type. Both types are 1-based indexes into
     * the image arrays: a rain type of 2 picks RAIN_ICONS[1]. A sky type of 0 together with no
     * rain gives index -1.
     */
    private int getWeatherIcon(WeatherForecast wf) {
        if (wf.getRainType() != 0) {
            return WeatherImages.RAIN_ICONS[wf.getRainType() - 1];
        } else {
            return WeatherImages.DAY_SKY_ICONS[wf.getSkyType() - 1];
        }
    }

    /**
     * 위젯의 주간 목록 항목 View
     */
    private RemoteViews createItemViews(Context context,boolean isDarkTheme)
    {
        // Each call builds a new RemoteViews, so every row added to the container is a separate
        // object.
        return isDarkTheme
                ? new RemoteViews(context.getPackageName(), R.layout.widget_item_weekly_black)
                : new RemoteViews(context.getPackageName(), R.layout.widget_item_weekly_white);
    }

    /**
     * The updateAppWidget and updateWeatherWidget paths both start from this helper, so the
     * background opacity is set again on every partial update. Only the background alpha is set
     * here.
     */
    static RemoteViews createWeeklyViews(Context context,boolean isDarkTheme, int transparency){

        int alpha = InputUtils.alphaFromPercent(transparency);
        RemoteViews views = isDarkTheme
                ? new RemoteViews(context.getPackageName(), R.layout.widget_weekly_weather_black)
                : new RemoteViews(context.getPackageName(), R.layout.widget_weekly_weather_white);

        views.setInt(R.id.weekly_weather_widget_background, "setImageAlpha", alpha);

        return views;
    }


    /**
     * Parses an eight-digit yyyyMMdd value and returns the weekday name: the full Korean name when
     * the saved language is "ko", otherwise the short English name.
     */
    private String formatDayName(int date)
    {
        // dateString to Calendar
        String dateString = String.valueOf(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        Calendar c = Calendar.getInstance();
        try {
            // A number that is not eight digits in yyyyMMdd form can fail to parse. In that case
            // the method returns null, which then becomes the row's day text.
            c.setTime(format.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Calendar to dayString
        if (language.equals("ko")) {
            // Fixed locales keep the weekday language tied to the saved app language, not to the
            // device locale used for parsing.
            return new SimpleDateFormat("EEEE", Locale.KOREA).format(c.getTime());
        } else {
            return new SimpleDateFormat("EE", Locale.ENGLISH).format(c.getTime());
        }
    }
    /**
     * This is a full update, so it replaces whatever this id showed before. The settings, refresh
     * and opacity changes must come after it, as a partial update, or they would be lost.
     */
    static void setupBlackWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weekly_weather_black);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        // Tapping the background opens SplashActivity as a launcher start. setupWhiteWidget does
        // the same with the white layout.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, /*requestCode*/0, intent, /*flags*/0);
        views.setOnClickPendingIntent(R.id.weekly_weather_widget_background, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    static void setupWhiteWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weekly_weather_white);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, /*requestCode*/0, intent, /*flags*/0);
        views.setOnClickPendingIntent(R.id.weekly_weather_widget_background, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Reads this widget id's saved settings into the static fields, has the setup helper push the
     * full layout, then adds the opacity and the settings and refresh buttons wired to this id.
     * updateWeatherWidget later reuses the theme, transparency and unit chosen here.
     */
    @Override
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        useCurrentLocation = BaseWidgetConfigureActivity.isGps(context, appWidgetId);
        useCelsius = BaseWidgetConfigureActivity.isCelsius(context);
        language = AppUtils.getSavedLanguage(context);

        // Korean forces Celsius whatever the saved unit setting is.
        if (language.equals("ko")) {
            useCelsius = true;
        }

        isDarkTheme = BaseWidgetConfigureActivity.isDarkTheme(context, appWidgetId);
        transparency = BaseWidgetConfigureActivity.getTransparency(context, appWidgetId);

        // Only the helper for the chosen theme runs, so the full layout and the partial views
        // below always use the same theme.
        if(isDarkTheme){
            setupBlackWidget(context, appWidgetManager, appWidgetId);
        }
        else{
            setupWhiteWidget(context, appWidgetManager, appWidgetId);
        }

        // These buttons carry this appWidgetId, so the settings and refresh clicks belong to this
        // instance only.
        RemoteViews views = createWeeklyViews(context, isDarkTheme, transparency);
        views.setOnClickPendingIntent(R.id.weekly_weather_widget_setting, BaseWidget.createSettingsIntent(context, WeeklyWeatherWidgetConfigureActivity.class, appWidgetId));
        views.setOnClickPendingIntent(R.id.weekly_weather_widget_refresh, BaseWidget.createRefreshIntent(context, WeeklyWeatherWidget.class, appWidgetId));
        // Instruct the widget manager to update the widget
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Fills in the weekly rows for every instance of this class through the ComponentName's ids,
     * as a partial update that keeps each one's own layout and buttons. The rows' theme,
     * transparency and unit come from the static fields.
     */
    @Override
    void updateWeatherWidget(Context context, Map<String, Object> firestoreData, String state, String location_name, String village)
    {
        ComponentName widget;
        // The theme and transparency come from the static fields, that is, from the last id passed
        // to updateAppWidget, not from each instance's own settings.
        RemoteViews views = createWeeklyViews(context, isDarkTheme, transparency);
        // The container is cleared first so that the five rows added below replace earlier rows
        // instead of adding to them on each refresh.
        views.removeAllViews(R.id.weekly_weather_widget_contents_container);

        // 미초기화 상태 처리
        String last_location = BaseWidgetConfigureActivity.getLastLocation(context);
        language = AppUtils.getSavedLanguage(context);

        // Any language other than Korean always uses the saved last location, never GPS.
        if (!language.equals("ko")) {
            useCurrentLocation = false;
        }
        // Without GPS, an empty saved location leaves nothing to show, so a toast is shown and
        // nothing is updated.
        if (!useCurrentLocation && last_location.length() == 0) {
            Toast.makeText(context, "구름냥 위치가 없다냥\n최초 검색 후 이용해달라냥", Toast.LENGTH_LONG).show();
            return;
        }

        if (!useCurrentLocation) {
            if (!language.equals("ko")) {
                // Outside Korean, the name is the third ':' field up to its first comma:
                // "a:b:Seoul,KR" gives "Seoul".
                location_name = last_location.split(":")[2].split(",")[0];
            } else {
                String locationType = last_location.split(":")[0];
                if (locationType.equals("세계")) {
                    // Both branches below do the same thing: the name is the part before the first
                    // ", ". A second part must exist, or reading last_local[1] throws.
                    String[] last_local = last_location.split(":")[1].split(", ");
                    if (last_local.length == 2) {
                        String country = last_local[1];
                        location_name = last_local[0];
                    } else {
                        String country = last_local[1];
                        location_name = last_local[0];
                    }
                } else {
                    // Names are split on a single space, so the second token is used as the
                    // district. A value with no space throws here.
                    String[] local = last_location.split(":")[1].split(" ");
                    String city = local[0];
                    String district = local[1];

                    // Three districts are shown under a different name; any other district is
                    // shown as it is.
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
            // The saved weather replaces the data passed in, so the rows match the saved location
            // and not the caller's data.
            firestoreData = BaseWidgetConfigureActivity.getLastLocationWeather(context);
        }

        ArrayList<WeatherForecast> forecastList = WeatherParser.parseDailyWeather(firestoreData, context);
        ArrayList<WeatherForecast> midForecastList = WeatherParser.parseMidPeriodWeather(firestoreData, context);
        // If either parse returns null, no partial update is sent, so the widget keeps what it
        // showed before, refresh spinner included.
        if (forecastList != null && midForecastList != null) {

            DustMeasurement pm10 = WeatherParser.parseDustByKey("pm10", firestoreData);
            DustMeasurement pm25 = WeatherParser.parseDustByKey("pm25", firestoreData);
            // The air status needs both dust grades; if either is missing, the status is hidden
            // and the rest still updates.
            if (pm10 != null && pm25 != null) {
                String dustLabel = language.equals("ko")
                        ? "대기 " + getMicrodustGrade(pm10.getGrade(), pm25.getGrade())
                        : AppUtils.getDustGradeLabel(getMicrodustGrade(pm10.getGrade(), pm25.getGrade())) + " AQI";
                views.setTextViewText(R.id.weekly_weather_widget_air_status, dustLabel);
            } else {
                views.setViewVisibility(R.id.weekly_weather_widget_air_status, View.GONE);
            }

            // 데이터 타입 합치기
            forecastList.addAll(midForecastList);

            // The daily list now has the mid-period forecasts appended after it, so index 0 is the
            // first daily entry and the mid-period days follow the daily ones.
            views.setTextViewText(R.id.weekly_weather_widget_location_text, location_name);
            RemoteViews itemView;

            // The loop reads exactly five entries, so the combined list must hold at least five,
            // or get(i) throws.
            for (int i = 0; i < 5; i++) {
                WeatherForecast dailyWeather = forecastList.get(i);
                String dailyMaxTemp;
                String dailyMinTemp;
                if (useCelsius) {
                    dailyMaxTemp = String.valueOf(dailyWeather.getMaxTemperature()) + "°";
                    dailyMinTemp = String.valueOf(dailyWeather.getMinTemperature()) + "°";
                } else {
                    dailyMaxTemp = String.valueOf(WeatherUtils.celsiusToFahrenheit(dailyWeather.getMaxTemperature())) + "°";
                    dailyMinTemp = String.valueOf(WeatherUtils.celsiusToFahrenheit(dailyWeather.getMinTemperature())) + "°";
                }
                itemView = createItemViews(context,isDarkTheme);

                // The forecast date string must be numeric, or parseInt throws before
                // formatDayName runs.
                itemView.setTextViewText(R.id.widget_weekly_day_text, formatDayName(Integer.parseInt(dailyWeather.getForecastDate())));
                itemView.setImageViewResource(R.id.widget_weekly_image, getWeatherIcon(dailyWeather));
                itemView.setTextViewText(R.id.widget_weekly_min_temperature_text, dailyMinTemp);
                itemView.setTextViewText(R.id.widget_weekly_min_temp_cloth_text, dailyWeather.getMinTemperatureCloth());
                itemView.setTextViewText(R.id.widget_weekly_max_temperature_text, dailyMaxTemp);
                itemView.setTextViewText(R.id.widget_weekly_max_temp_cloth_text, dailyWeather.getMaxTemperatureCloth());

                // views 에 item을 넣는다
                views.addView(R.id.weekly_weather_widget_contents_container, itemView);
            }
            // This reverses the spinner that onReceive shows on a refresh click.
            views.setViewVisibility(R.id.weekly_weather_widget_refresh_progress, View.GONE);
            views.setViewVisibility(R.id.weekly_weather_widget_refresh, View.VISIBLE);
            widget = new ComponentName(context, WeeklyWeatherWidget.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The update goes to every id of this class, so all instances show the same location
            // and rows.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(widget), views);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions)
    {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // When the widget is resized, this id's layout, opacity and buttons are applied again.
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Broadcasts with no action are dropped before any widget work or dispatch to the
        // superclass.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // 설정 화면에서 호출된 경우가 아닐 때만 위젯을 갱신한다
        if (!intent.getBooleanExtra("EXTRA_WIDGET_RELOAD_CALLED_FROM_CONFIGURE", false)) {
            // The configure screen sets this extra when it reloads the widget, so updateWidgets is
            // skipped for that broadcast.
            updateWidgets(context, WeeklyWeatherWidget.class);
        }
        super.onReceive(context, intent);
        String action = intent.getAction();
        // All other actions reach only super.onReceive, which dispatches the standard widget
        // callbacks such as onUpdate.
        switch (action) {
            case "com.selderex.guroomcat.widget.ACTION_REFRESH_CLICKED":
                RemoteViews views;
                // The theme comes from the static field, so the spinner layout matches the last
                // configured id.
                if(isDarkTheme){
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weekly_weather_black);
                }
                else{
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weekly_weather_white);
                }
                views.setViewVisibility(R.id.weekly_weather_widget_refresh, View.GONE);
                views.setViewVisibility(R.id.weekly_weather_widget_refresh_progress, View.VISIBLE);
                ComponentName widget = new ComponentName(context, WeeklyWeatherWidget.class);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(widget), views);

                // The spinner stays visible until the enqueued work leads to updateWeatherWidget,
                // which hides it again.
                LocationUpdatesJobIntentService.enqueueWork(context);
                break;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each call overwrites the static fields, so after the loop they hold the last id's
            // settings.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

}
