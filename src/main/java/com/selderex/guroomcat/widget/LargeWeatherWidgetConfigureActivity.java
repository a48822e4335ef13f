package com.selderex.guroomcat.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.selderex.guroomcat.R;

/**
 * The configuration screen for the {@link LargeWeatherWidget} AppWidget.
 */
public class LargeWeatherWidgetConfigureActivity extends BaseWidgetConfigureActivity {
    @Override
    public void onClick(View v) {
        // Super saves the preferences first, so the reload and updateAppWidget below read the new
        // values.
        super.onClick(v);
        if (v.getId() != R.id.widget_confirm_button) {
            return;
        }
        reloadWidget(LargeWeatherWidget.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        new LargeWeatherWidget().updateAppWidget(getApplicationContext(), appWidgetManager, mAppWidgetId);

        // RESULT_OK with the widget id tells the host that configuration finished for this
        // instance.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }
}
