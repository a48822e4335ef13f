/*
 * Backs the app's home-screen weather widgets, giving concrete providers shared rendering helpers
 * and one dispatch path for broadcasts. onUpdate and device boot both queue
 * LocationUpdatesJobIntentService work. Its location-updated broadcast carries weather data and a
 * place, which onReceive stores in one shared preferences file and then hands to the subclass's
 * updateWeatherWidget. A reload broadcast redraws from those stored values without fetching again.
 * Deleting a widget clears its per-widget settings held by BaseWidgetConfigureActivity.
 */
package com.selderex.guroomcat.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.DrawableRes;
import app.weather.util.AppUtils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.selderex.guroomcat.R;
import com.selderex.guroomcat.services.LocationUpdatesJobIntentService;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseWidget extends AppWidgetProvider {
    public BaseWidget() {
        // The returned instance is discarded, and this runs each time the framework constructs a
        // provider to deliver a broadcast.
        FirebaseFirestore.getInstance();
    }

    /**
     * The worse grade of the two sides wins, checked from "매우나쁨" down to "보통"; "좋음" needs both
     * sides to match. For example "나쁨" and "좋음" gives the bad icon, and any unlisted text gives
     * the error icon. A null left grade throws.
     */
    int getMicrodustIcon(String leftMicrodustGrade, String rightMicrodustGrade) {
        if(leftMicrodustGrade.equals("매우나쁨")
            || rightMicrodustGrade.equals("매우나쁨")) {
            return R.drawable.img_microdust_sobad_sm;
        } else if(leftMicrodustGrade.equals("나쁨")
                || rightMicrodustGrade.equals("나쁨")) {
            return R.drawable.img_microdust_bad_sm;
        } else if(leftMicrodustGrade.equals("보통")
                || rightMicrodustGrade.equals("보통")) {
            return R.drawable.img_microdust_notbad_sm;
        } else if(leftMicrodustGrade.equals("좋음")
                && rightMicrodustGrade.equals("좋음")) {
            return R.drawable.img_microdust_good_sm;
        }
        return R.drawable.img_microdust_error_sm;
    }

    static PendingIntent createSettingsIntent(Context context, Class<? extends BaseWidgetConfigureActivity> configureActivity, int appWidgetId) {
        Intent intent = new Intent(context, configureActivity);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("CALLED_FROM_SETTING_BTN", true); // 설정 버튼에서 불러왔다는 부가 정보를 추가
        // Using appWidgetId as the request code keeps one PendingIntent per widget, since intents
        // differing only in extras would otherwise share one; FLAG_UPDATE_CURRENT replaces the
        // extras of an existing one.
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent createRefreshIntent(Context context, Class<? extends BaseWidget> widgetClass, int appWidgetId) {
        Intent intent = new Intent(context, widgetClass);
        intent.setAction("com.selderex.guroomcat.widget.ACTION_REFRESH_CLICKED");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Same per-widget request code as the settings intent, so each widget's refresh button
        // reports its own id.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static void saveLatestLocation(Context context, String state, String city, String village) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("STATE", state);
            map.put("CITY", city);
            map.put("VILLAGE", village);
            String locationJson = new Gson().toJson(map);

            // Every subclass uses this one file and key, so the most recent save from any widget
            // class overwrites the others.
            SharedPreferences preferences = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("latest_location", locationJson);
            // apply() writes asynchronously, and any failure in this block is dropped without
            // notice.
            editor.apply();
        } catch (Exception e) {
        }
    }

    static HashMap<String, String> loadLatestLocation(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("latest_location", "");

        try {
            // The caller treats null as nothing to show, and both a parse failure and a missing
            // value can produce it.
            return gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

    static void saveWeatherData(Context context, HashMap<String, Object> weatherData) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Values typed as Object are serialized by Gson and, when loadWeatherData reads them
            // back, numbers return as Double rather than their original type.
            editor.putString("weather_data", new Gson().toJson(weatherData));
            editor.apply();
        } catch (Exception e) {
        }
    }

    static HashMap<String, Object> loadWeatherData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("weather_data", "");

        try {
            return gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

    void setWeatherIcon(RemoteViews views, int resId, String iconName) {
        try {
            // Looks up a public static field named iconName on DrawableRes and uses its int value
            // as the drawable id; a missing field or null name falls back to the fixed drawable
            // below.
            Field iconField = DrawableRes.class.getField(iconName);
            int icon = iconField.getInt(null);
            views.setImageViewResource(resId, icon);
        } catch (Exception e) {
            AppUtils.stackTraceToString(e);
            views.setImageViewResource(resId, R.drawable.img_letter_guha);
        }
    }

    abstract void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId);

    void updateWidgets(Context context, Class<? extends BaseWidget> widgetClass) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, widgetClass);
        // Only instances of the given provider class are returned, so each subclass refreshes its
        // own widgets.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        // One throwing update stops the loop, leaving the remaining ids unrefreshed.
        try {
            for (int appWidgetId : appWidgetIds) {
                updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    abstract void updateWeatherWidget(Context context, Map<String, Object> weatherData, String state, String city, String village);

    /**
     * Mirrors getMicrodustIcon's precedence but returns the grade text, so the label and icon
     * always agree for the same inputs.
     */
    String getMicrodustGrade(String leftMicrodustGrade, String rightMicrodustGrade) {
        if(leftMicrodustGrade.equals("매우나쁨")
                || rightMicrodustGrade.equals("매우나쁨"))
            return "매우나쁨";
        if(leftMicrodustGrade.equals("나쁨")
                || rightMicrodustGrade.equals("나쁨"))
            return "나쁨";
        if(leftMicrodustGrade.equals("보통")
                || rightMicrodustGrade.equals("보통"))
            return "보통";
        if(leftMicrodustGrade.equals("좋음")
                && rightMicrodustGrade.equals("좋음"))
            return "좋음";
        return "측정소가 점검 중 입니다";
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for(int id : appWidgetIds) {
            // Removes all four per-widget settings so a reused id starts with no leftovers.
            BaseWidgetConfigureActivity.clearPermission(context, id);
            BaseWidgetConfigureActivity.clearGps(context, id);
            BaseWidgetConfigureActivity.clearDarkTheme(context, id);
            BaseWidgetConfigureActivity.clearTransparency(context, id);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget actions to onUpdate and onDeleted before
        // the custom actions below are checked.
        super.onReceive(context, intent);

        if(intent == null || intent.getAction() == null)
            return;

        switch (intent.getAction()) {
            case "android.intent.action.BOOT_COMPLETED": // 기기가 부팅된 경우에 수신
                // Reuses the received intent with a new action so the reload case below redraws
                // from stored data while fresh location work is queued.
                intent.setAction("com.selderex.guroomcat.widget.ACTION_WIDGET_RELOAD_DATA");
                context.sendBroadcast(intent);
                LocationUpdatesJobIntentService.enqueueWork(context);
                break;

            case "com.selderex.guroomcat.widget.WIDGET_LOCATION_UPDATED": // 위젯이 GPS 위치 정보를 새롭게 받아온 경우에 수신
                HashMap<String, Object> weatherData = (HashMap<String, Object>) intent.getSerializableExtra("COMPLETE_WEATHER_DATA");
                String state = intent.getStringExtra("STATE");
                String city = intent.getStringExtra("CITY");
                String village = intent.getStringExtra("VILLAGE");

                // Storing before the redraw lets a later reload broadcast, such as after a boot,
                // restore this same state.
                saveWeatherData(context, weatherData);
                saveLatestLocation(context, state, city, village);

                updateWeatherWidget(context, weatherData, state, city, village);
                break;

            case "com.selderex.guroomcat.widget.ACTION_WIDGET_RELOAD_DATA": // 저장해 둔 날씨 데이터와 위치로 위젯을 다시 그림
                weatherData = loadWeatherData(context);
                HashMap<String, String> latestLocation = loadLatestLocation(context);

                // Redraws only when both weather data and location were stored, so before any
                // location update the widget is left as it is.
                if(weatherData != null && latestLocation != null) {
                    updateWeatherWidget(context, weatherData, latestLocation.get("STATE"), latestLocation.get("CITY"), latestLocation.get("VILLAGE"));
                }
                break;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {
            // The permission result is not used here, and the job is queued once per id, so three
            // widgets produce three enqueue calls.
            BaseWidgetConfigureActivity.hasPermission(context, appWidgetId);
            LocationUpdatesJobIntentService.enqueueWork(context);
        }
    }
}
