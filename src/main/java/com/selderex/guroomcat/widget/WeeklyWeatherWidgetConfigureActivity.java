package com.selderex.guroomcat.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.selderex.guroomcat.R;

/**
 * The configuration screen for the {@link WeeklyWeatherWidget WeeklyWeatherWidget} AppWidget.
 */
public class WeeklyWeatherWidgetConfigureActivity extends BaseWidgetConfigureActivity
{
    // On confirm only: reloads the widget, then updates it and returns its id as the result
    @Override
    public void onClick(View view) {
        // This runs for every click, not only the confirm button.
        super.onClick(view);

        if (view.getId() != R.id.widget_confirm_button) {
            return;
        }
        reloadWidget(WeeklyWeatherWidget.class);

        // A new instance works here because updateAppWidget uses only its arguments and static
        // fields.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        WeeklyWeatherWidget weeklyWidget= new WeeklyWeatherWidget();
        weeklyWidget.updateAppWidget(getApplicationContext(), appWidgetManager, mAppWidgetId);
        // The host keeps a newly placed widget only if the configure activity finishes with
        // RESULT_OK and this id.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }
}
