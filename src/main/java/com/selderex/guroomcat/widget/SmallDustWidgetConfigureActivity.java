package com.selderex.guroomcat.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selderex.guroomcat.R;

/**
 * The configuration screen for the {@link SmallDustWidget SmallDustWidget} AppWidget.
 */
public class SmallDustWidgetConfigureActivity extends BaseWidgetConfigureActivity {

    /**
     * Any click is passed to the base class, but only the confirm button goes on to reload the
     * widget data, update the widget and report success.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.widget_confirm_button) {
            return;
        }
        reloadWidget(SmallDustWidget.class);

        final Context context = getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // The fresh instance still updates the statics shared by all SmallDustWidget instances.
        new SmallDustWidget().updateAppWidget(context, appWidgetManager, mAppWidgetId);

        // Make sure we pass back the original appWidgetId
        Intent resultValue = new Intent();
        // The host expects the same widget id in the result before it places the widget.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }
}
