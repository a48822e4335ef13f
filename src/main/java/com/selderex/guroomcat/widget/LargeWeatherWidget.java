/*
 * Renders the large home-screen weather widget: a themed, adjustable-opacity frame with settings
 * and refresh buttons, plus a row of up to five forecast cells. updateAppWidget runs per widget id
 * from onUpdate, option changes and the configure screen. It copies that widget's stored settings
 * into static fields, pushes a full themed layout and then a partial update carrying opacity and
 * button intents. updateWeatherWidget takes a parsed weather map, fills the location, air grade
 * and forecast cells using those same static fields, and sends the result to every instance at
 * once. A refresh click swaps the refresh button for a progress view on all instances and queues
 * the location job.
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
import app.weather.model.CurrentWeather;
import app.weather.model.DustMeasurement;
import app.weather.model.WeatherDetail;
import app.weather.util.AppUtils;
import app.weather.util.InputUtils;
import app.weather.util.WeatherParser;
import app.weather.util.WeatherUtils;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.services.LocationUpdatesJobIntentService;
import com.selderex.guroomcat.view.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Map;

public class LargeWeatherWidget extends BaseWidget {
    /**
     * Static so that values set by updateAppWidget are still visible to later updateWeatherWidget
     * and onReceive calls on other receiver instances. They hold whichever widget id was processed
     * last.
     */
    static boolean useCurrentLocation;
    /**
     * Forced to true when the language is Korean, whatever unit is stored.
     */
    static boolean useCelsius;
    static boolean darkTheme;
    static int transparency;
    static String language;

    /**
     * Picks a drawable for one forecast cell. Rain types and sky types are 1-based codes that
     * index 0-based image arrays, so rain type 1 maps to RAIN_ICONS[0].
     */
    private int getWeatherIcon(CurrentWeather weather) {
        int iconId;
        // A non-zero rain type takes priority over the sky type and ignores the time of day.
        if (weather.getRainType() != 0) {
            int rainType = weather.getRainType() - 1;
            iconId = WeatherImages.RAIN_ICONS[rainType];
        } else {
            int skyType = weather.getSkyType() - 1;
            String time = weather.getForecastTime();

            // The "now" cell has no forecast hour, so its base time is parsed instead.
            if (time.equals("지금") || time.equals("Now")) {
                time = weather.getBaseTime();
                int hour = Integer.parseInt(time);

                // Times are parsed as HHmm numbers and both bounds are exclusive: "1500" gives
                // 1500 and the day icon, while "0600" gives 600 and "1800" gives 1800, both night
                // icons.
                if (hour < 1800 && hour > 600) {
                    iconId = WeatherImages.DAY_SKY_ICONS[skyType];
                } else {
                    iconId = WeatherImages.NIGHT_SKY_ICONS[skyType];
                }
            } else {
                int hour = Integer.parseInt(time);

                if (hour < 1800 && hour > 600) {
                    iconId = WeatherImages.DAY_SKY_ICONS[skyType];
                } else {
                    iconId = WeatherImages.NIGHT_SKY_ICONS[skyType];
                }
            }
        }

        return iconId;

    }

    /**
     * Returns a fresh RemoteViews per cell because each addView call needs its own child views.
     */
    private RemoteViews createThreeHourItemView(Context context, boolean isDarkTheme) {
        RemoteViews views;

        if(isDarkTheme) {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_item_three_hour_black);

        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_item_three_hour_white);
        }


        return views;
    }

    static RemoteViews createLargeWidgetViews(Context context, boolean isDarkTheme, int transparency) {
        RemoteViews views;
        // The percentage is converted by InputUtils.alphaFromPercent and applied below by calling
        // setImageAlpha on the background image.
        int alpha = InputUtils.alphaFromPercent(transparency);

        if(isDarkTheme) {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_large_black);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_large_white);

        }

        views.setInt(R.id.large_weather_widget_background, "setImageAlpha", alpha);
        return views;
    }

    /**
     * Inserts a colon after the first two characters, e.g. "0900" becomes "09:00". The "now"
     * labels pass through unchanged, and a string too short for substring is returned as it was.
     */
    private String formatTime(String time) {
        String formattedTime = time;
        if (!time.equals("지금") && !time.equals("Now")) {
            try {
                formattedTime = time.substring(0, 2) + ":" + time.substring(2, time.length());
            } catch (Exception exception) {
                formattedTime = time;
            }
        }

        return formattedTime;
    }

    /**
     * Pushes a themed layout whose background opens the launcher activity. The partial update that
     * follows in updateAppWidget adds the opacity and the buttons to it.
     */
    static void bindDarkWidgetLayout(Context context, AppWidgetManager appWidgetManager, final int appWidgetId) {
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_weather_large_black);
        Intent contentsLaunchIntent = new Intent(Intent.ACTION_MAIN);
        contentsLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        contentsLaunchIntent.setComponent(new ComponentName(context, SplashActivity.class));
        // Request code 0 with no flags. Both bind methods build an equal intent, so the system
        // hands back the same PendingIntent for each.
        PendingIntent contentsImagePendingIntent = PendingIntent.getActivity(context, 0, contentsLaunchIntent, 0);
        widgetView.setOnClickPendingIntent(R.id.large_weather_widget_background, contentsImagePendingIntent);
        // A full update replaces the widget's whole layout, which is what lets the theme switch
        // between black and white.
        appWidgetManager.updateAppWidget(appWidgetId, widgetView);
    }

    /**
     * Same as bindDarkWidgetLayout except for the white layout.
     */
    static void bindLightWidgetLayout(Context context, AppWidgetManager appWidgetManager, final int appWidgetId) {
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_weather_large_white);
        Intent contentsLaunchIntent = new Intent(Intent.ACTION_MAIN);
        contentsLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        contentsLaunchIntent.setComponent(new ComponentName(context, SplashActivity.class));
        PendingIntent contentsImagePendingIntent = PendingIntent.getActivity(context, 0, contentsLaunchIntent, 0);
        widgetView.setOnClickPendingIntent(R.id.large_weather_widget_background, contentsImagePendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, widgetView);
    }

    @Override
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views;

        // The values are read for the given id but stored in static fields, so whichever widget
        // was processed last decides the theme and transparency later used for all instances.
        useCurrentLocation = BaseWidgetConfigureActivity.isGps(context, appWidgetId);
        useCelsius = BaseWidgetConfigureActivity.isCelsius(context);

        language = AppUtils.getSavedLanguage(context);
        AppUtils.setAppLocale(context, language);
        if(language.equals("ko")) {
            useCelsius = true;
        }

        darkTheme = BaseWidgetConfigureActivity.isDarkTheme(context, appWidgetId);
        transparency = BaseWidgetConfigureActivity.getTransparency(context, appWidgetId);

        // The full update must come before the partial one: in the reverse order, the full update
        // would discard the opacity and button intents.
        if(darkTheme) {
            bindDarkWidgetLayout(context, appWidgetManager, appWidgetId);
        } else {
            bindLightWidgetLayout(context, appWidgetManager, appWidgetId);
        }

        // This partial update adds the opacity and the settings and refresh intents on top of the
        // layout just bound.
        views = createLargeWidgetViews(context, darkTheme, transparency);

        PendingIntent settingIntent = BaseWidget.createSettingsIntent(context, LargeWeatherWidgetConfigureActivity.class, appWidgetId);
        views.setOnClickPendingIntent(R.id.large_weather_widget_setting, settingIntent);

        PendingIntent refreshIntent = BaseWidget.createRefreshIntent(context, LargeWeatherWidget.class, appWidgetId);
        views.setOnClickPendingIntent(R.id.large_weather_widget_refresh, refreshIntent);

        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Uses the theme and transparency left in the static fields by the last updateAppWidget call.
     */
    @Override
    void updateWeatherWidget(Context context,
                             Map<String, Object> weatherMap,
                             String state,
                             String locationCity,
                             String village) {
        String placeName = "";
        String localName = "";

        // Theme and transparency come from the static fields set by the last updateAppWidget call.
        RemoteViews views = createLargeWidgetViews(context, darkTheme, transparency);
        // Clears the cells left by the previous push, so repeated updates replace the forecast row
        // instead of appending to it.
        views.removeAllViews(R.id.large_weather_widget_contents_container);
        language = AppUtils.getSavedLanguage(context);
        AppUtils.setAppLocale(context, language);

        // Outside Korean, the configure screen hides the GPS choice, so saved-location mode is
        // forced here to match.
        if(!language.equals("ko")) {
            useCurrentLocation = false;
        }


        String savedLocation = BaseWidgetConfigureActivity.getLastLocation(context);

        // Proceeds in GPS mode or when a saved location exists; otherwise the toast below is shown
        // and nothing is pushed.
        if (useCurrentLocation || savedLocation.length() > 0) {
            if (!useCurrentLocation) {
                String location = savedLocation;
                if(!language.equals("ko")) {
                    // Non-Korean entries keep the third colon-separated part up to its first
                    // comma; for "a:b:Paris, France" the name is "Paris".
                    String[] locationSplit = location.split(":");
                    localName = locationSplit[2].split(",")[0];
                } else {
                    // Korean entries start with a type tag before the first colon, and one
                    // specific tag marks a non-local entry.
                    String locationType = location.split(":")[0];
                    boolean islocal = true;
                    if (locationType.equals("세계")) {
                        islocal = false;
                    }

                    if (islocal) {
                        // Local entries hold "<city> <district>" after the colon, and the
                        // district, the second token, becomes the shown name.
                        placeName = location.split(":")[1];
                        String[] locationSplit = placeName.split(" ");
                        String city = locationSplit[0];
                        String dong = locationSplit[1];
                        // Renamed districts are shown under their former names
                        switch (dong) {
                            case "미추홀구":
                                localName = "남구";
                                break;
                            case "대평동":
                                localName = "금남면";
                                break;
                            case "소담동":
                                localName = "보람동";
                                break;
                            default:
                                localName = dong;
                        }
                    } else {
                        // Non-local entries are split on ", ", and both branches end with the
                        // first element as the shown name.
                        placeName = location.split(":")[1];
                        String[] locationSplit = placeName.split(", ");

                        if (locationSplit.length == 2) {
                            localName = locationSplit[1];
                            localName = locationSplit[0];
                        } else {
                            localName = locationSplit[1];
                            localName = locationSplit[0];
                        }
                    }
                }
                // In saved-location mode, the incoming map is replaced by the cached weather
                // stored for that location.
                weatherMap = BaseWidgetConfigureActivity.getLastLocationWeather(context);
            } else {
                // In GPS mode, the passed map and city are used as given.
                localName = locationCity;
            }

            DustMeasurement dustPm10 = WeatherParser.parseDustByKey("pm10", weatherMap);
            DustMeasurement dustPm25 = WeatherParser.parseDustByKey("pm25", weatherMap);
            WeatherDetail weatherDetail = WeatherParser.parseHourlyDetail(weatherMap, context);
            ArrayList<CurrentWeather> threeHoursItems = WeatherParser.parseThreeHourWeather(weatherMap, context);

            // Returns without pushing anything when the hourly detail or the three-hour list
            // cannot be parsed.
            if (weatherDetail == null || threeHoursItems == null) return;
            // The air label appears only when both PM10 and PM2.5 readings parsed; it shows the
            // combined grade from getMicrodustGrade, otherwise the label is hidden.
            if (dustPm10 != null && dustPm25 != null) {
                String dustGrade = getMicrodustGrade(dustPm10.getGrade(), dustPm25.getGrade());
                String grade = "";
                if(language.equals("ko")) {
                    grade = "대기 " + dustGrade;
                } else {
                    grade = AppUtils.getDustGradeLabel(dustGrade) + " AQI";
                }

                views.setTextViewText(R.id.large_weather_widget_air_status, grade);
            } else {
                views.setViewVisibility(R.id.large_weather_widget_air_status, View.GONE);
            }

            views.setTextViewText(R.id.large_weather_widget_location_text, localName);

            // Replaces a leading "now" entry with one built from the hourly detail: for
            // ["Now","1200","1500"], removal leaves ["1200","1500"] and the insert gives
            // [current,"1200","1500"].
            if (threeHoursItems.get(0).getForecastTime().equals("지금") || threeHoursItems.get(0).getForecastTime().equals("Now")) {
                threeHoursItems.remove(0);
            }

            CurrentWeather currentWeather = WeatherUtils.buildCurrentWeather(weatherDetail, language);

            if (!threeHoursItems.get(0).getForecastTime().equals("지금") &&
                    !threeHoursItems.get(0).getForecastTime().equals("Now")) {
                threeHoursItems.add(0, currentWeather);
            }

            // Shows at most five cells; the branch below renders all of them when fewer are
            // available.
            if (threeHoursItems.size() >= 5) {
                for(int i = 0; i < 5; i++) {
                    CurrentWeather weather = threeHoursItems.get(i);
                    String clothes = WeatherUtils.joinLines(weather.getClothList());
                    String temperature = "";
                    // Temperatures are stored in Celsius and converted only when useCelsius is
                    // false.
                    if (useCelsius) {
                        temperature = weather.getTemperature() + "°";
                    } else {
                        temperature = WeatherUtils.celsiusToFahrenheit(weather.getTemperature()) + "°";
                    }

                    RemoteViews remote = createThreeHourItemView(context, darkTheme);

                    remote.setTextViewText(R.id.widget_item_three_hour_time_text, formatTime(weather.getForecastTime()));
                    remote.setTextViewText(R.id.widget_item_three_hour_temperature_text, temperature);
                    remote.setImageViewResource(R.id.widget_item_three_hour_image, getWeatherIcon(weather));
                    remote.setTextViewText(R.id.widget_item_three_hour_clothes_text, clothes);

                    // Cells are appended in list order into the container emptied above.
                    views.addView(R.id.large_weather_widget_contents_container, remote);
                }
            } else {
                for(int i = 0; i < threeHoursItems.size(); i++) {
                    CurrentWeather weather = threeHoursItems.get(i);
                    String clothes = WeatherUtils.joinLines(weather.getClothList());
                    String temperature = "";
                    if (useCelsius) {
                        temperature = weather.getTemperature() + "°";
                    } else {
                        temperature = WeatherUtils.celsiusToFahrenheit(weather.getTemperature()) + "°";
                    }

                    RemoteViews remote = createThreeHourItemView(context, darkTheme);

                    remote.setTextViewText(R.id.widget_item_three_hour_time_text, formatTime(weather.getForecastTime()));
                    remote.setTextViewText(R.id.widget_item_three_hour_temperature_text, temperature);
                    remote.setImageViewResource(R.id.widget_item_three_hour_image, getWeatherIcon(weather));
                    remote.setTextViewText(R.id.widget_item_three_hour_clothes_text, clothes);

                    views.addView(R.id.large_weather_widget_contents_container, remote);
                }
            }

            // Restores the refresh button that a refresh click replaced with the progress view.
            views.setViewVisibility(R.id.large_weather_widget_refresh_progress, View.GONE);
            views.setViewVisibility(R.id.large_weather_widget_refresh, View.VISIBLE);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            // The ids of the ComponentName send these same views to every LargeWeatherWidget
            // instance, as a partial update that keeps each one's own layout and buttons.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(context, LargeWeatherWidget.class)), views);
        } else {
            // Reached when GPS mode is off and no location was ever saved.
            Toast.makeText(
                    context,
                    "설정된 위치가 없다냥.\n최초 검색 후 이용해달라냥",
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // Reapplies the layout, opacity and buttons after the widget's options change, such as a
        // resize.
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored entirely, including the update pass below.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        boolean calledFromConfigure = intent.getBooleanExtra("EXTRA_WIDGET_RELOAD_CALLED_FROM_CONFIGURE", false);
        // A reload sent from the configure screen skips this, because that screen already calls
        // updateAppWidget itself.
        if (!calledFromConfigure) {
            updateWidgets(context, LargeWeatherWidget.class);
        }

        super.onReceive(context, intent);

        final String action = intent.getAction();
        switch (action) {
            case "com.selderex.guroomcat.widget.ACTION_REFRESH_CLICKED":
                RemoteViews views;
                // The layout choice only picks a RemoteViews to hold the two visibility changes,
                // which are applied as a partial update to each instance's current layout.
                if (darkTheme) {
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_large_black);
                } else {
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_large_white);
                }
                views.setViewVisibility(R.id.large_weather_widget_refresh, View.GONE);
                views.setViewVisibility(R.id.large_weather_widget_refresh_progress, View.VISIBLE);

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(context, LargeWeatherWidget.class)), views);
                // Queues the location job, which is expected to lead to a weather update that
                // restores the refresh button.
                LocationUpdatesJobIntentService.enqueueWork(context);
                break;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (final int appWidgetId : appWidgetIds) {
            // Each id gets its own settings read and layout push, one after another, before the
            // superclass handles the update.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


}
