/*
 * Stores and edits per-widget settings and hosts the configuration screen for the weather widget.
 * Per-widget values live in one private preferences file under keys of the form
 * "appwidget_<id>_<suffix>". The temperature unit, the last searched location and its cached
 * weather JSON are read from the app-wide "TEAM_K_WEATHER_SPREF" file, and widget classes call
 * these static helpers at update time. onCreate reads the widget id from the launching intent,
 * fills the controls from stored values and builds the location-off dialog. onResume asks for
 * location permission and shows that dialog while location is off, and confirm writes the chosen
 * values so a subclass can reload the widget.
 */
package com.selderex.guroomcat.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.weather.util.AppUtils;
import app.weather.util.PermissionUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.services.LocationUpdatesJobIntentService;

import java.util.HashMap;

public class BaseWidgetConfigureActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Saved app language code read in onCreate: "ko" keeps the layout's own texts and the location
     * choice, while any other code switches the labels to English. It is static, so every instance
     * of this activity and its subclasses shares it.
     */
    private static String language;
    SeekBar mSeekBar;
    TextView mPercentTextView;
    RadioButton mGpsButton;
    RadioButton mWhiteThemeButton;
    RadioButton mBlackThemeButton;
    TextView mConfirmButton;
    TextView mCancelButton;
    /**
     * Built once in onCreate and shown from onResume whenever location is off, so onResume relies
     * on onCreate having created it.
     */
    AlertDialog dialog;

    /**
     * Stays INVALID until onCreate reads EXTRA_APPWIDGET_ID. Every per-widget key below is built
     * from it, and without a valid id the activity finishes at once.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Stores the seek bar progress for one widget; for id 42 the key is
     * "appwidget_42_transprency". apply() writes to disk asynchronously, but reads through the
     * same preferences object see the new value immediately.
     */
    static void saveTransparency(Context context, int appWidgetId, int progress) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.putInt("appwidget_"+appWidgetId + "_transprency", progress);
        prefs.apply();
    }

    static int getTransparency(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
        // Falls back to 0 when nothing was stored, so a new widget's seek bar starts at 0%.
        return prefs.getInt("appwidget_"+appWidgetId + "_transprency", 0);
    }

    static void saveDarkTheme(Context context, int appWidgetId, boolean isDarkTheme) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("appwidget_"+appWidgetId + "_isdarktheme", isDarkTheme);
        prefs.apply();
    }

    /**
     * Removing the key makes getTransparency fall back to 0 again; each clear helper removes
     * exactly the key its save counterpart writes.
     */
    static void clearTransparency(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.remove("appwidget_"+appWidgetId + "_transprency");
        prefs.apply();
    }

    static void clearDarkTheme(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.remove("appwidget_"+appWidgetId + "_isdarktheme");
        prefs.apply();
    }

    static boolean isDarkTheme(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
        // Defaults to false, so an unconfigured widget gets the white layout.
        return prefs.getBoolean("appwidget_"+appWidgetId + "_isdarktheme", false);
    }

    /**
     * Written as true on every confirm press, whatever was chosen; hasPermission reads it back
     * with false as the default.
     */
    static void savePermission(Context context, int appWidgetId, boolean isAppPermited) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("appwidget_"+appWidgetId + "_permission", isAppPermited);
        prefs.apply();
    }

    static boolean hasPermission(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
        return prefs.getBoolean("appwidget_"+appWidgetId + "_permission", false);
    }

    static void clearPermission(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.remove("appwidget_"+appWidgetId + "_permission");
        prefs.apply();
    }

    /**
     * The unit flag is app-wide, not per widget, and defaults to false; LargeWeatherWidget
     * overrides it to true for Korean.
     */
    static boolean isCelsius(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        return prefs.getBoolean("SPREF_TEMPERATURE_UNIT", false);
    }

    public static String getLastLocation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        // Yields an empty string when the key is absent; LargeWeatherWidget checks the length of
        // this value to decide whether a saved location exists.
        return prefs.getString("LAST_LOCATION", "");
    }

    static HashMap<String, Object> getLastLocationWeather(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("LAST_LOCATION_WEATHER", "");
        try {
            // The anonymous TypeToken subclass carries the generic map type to Gson, so nested
            // objects come back as maps and numbers as Double. Any parse exception is turned into
            // a null return.
            return gson.fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType());
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Records whether the GPS radio button was checked at confirm time; isGps reads it with false
     * as the default.
     */
    static void saveGps(Context context, int appWidgetId, boolean useGps) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("appwidget_"+appWidgetId + "_isgps", useGps);
        prefs.apply();
    }

    static void clearGps(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE).edit();
        prefs.remove("appwidget_"+appWidgetId + "_isgps");
        prefs.apply();
    }

    static boolean isGps(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.selderex.guroomcat.widget.BaseWidget", Context.MODE_PRIVATE);
        return prefs.getBoolean("appwidget_"+appWidgetId + "_isgps", false);
    }

    /**
     * Builds the label from the bar's current progress, e.g. progress 35 gives "35%". A null bar
     * gives "0%".
     */
    private String getProgressText() {
        String percentage;

        if (mSeekBar != null) {
            percentage = mSeekBar.getProgress() + "%";
        } else {
            percentage = "0%";
        }

        return percentage;
    }

    /**
     * Chooses how to refresh after confirm. A launch carrying CALLED_FROM_SETTING_BTN sends an
     * explicit reload broadcast to the given widget class, flagged so LargeWeatherWidget.onReceive
     * skips its own updateWidgets pass. Any other launch queues the location-update job instead.
     */
    void reloadWidget(final Class<? extends BaseWidget> widget) {
        Intent intent = getIntent();
        boolean callFromSettingButton = intent.getBooleanExtra("CALLED_FROM_SETTING_BTN", false);
        if(callFromSettingButton) {
            Intent widgetUpdateIntent = new Intent(getApplicationContext(), widget);
            widgetUpdateIntent.setAction("com.selderex.guroomcat.widget.ACTION_WIDGET_RELOAD_DATA");
            widgetUpdateIntent.putExtra("EXTRA_WIDGET_RELOAD_CALLED_FROM_CONFIGURE", true);
            getApplicationContext().sendBroadcast(widgetUpdateIntent);
        } else {
            LocationUpdatesJobIntentService.enqueueWork(getApplicationContext());
        }
    }

    public boolean isLocationEnabled() {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;

        try {
            // If the setting is missing, the exception leaves locationMode at LOCATION_MODE_OFF,
            // so the method reports location as disabled.
            locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public void requestLocationPermission() {
        // Asks only while fine location is not yet granted; 1001 is the request code handed to the
        // helper.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissionWithRationale(this, 1001, android.Manifest.permission.ACCESS_FINE_LOCATION, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm only saves and leaves the screen open; LargeWeatherWidgetConfigureActivity calls
        // this first, then reloads, sets RESULT_OK and finishes. Cancel, and any other view routed
        // here, closes the screen with the RESULT_CANCELED set in onCreate.
        switch (v.getId()) {
            case R.id.widget_confirm_button:
                saveGps(getApplicationContext(), mAppWidgetId, mGpsButton.isChecked());
                // The white button is never read: the dark flag is simply whether the black button
                // is checked.
                saveDarkTheme(getApplicationContext(), mAppWidgetId, mBlackThemeButton.isChecked());
                saveTransparency(getApplicationContext(), mAppWidgetId, mSeekBar.getProgress());
                savePermission(getApplicationContext(), mAppWidgetId, true);
                break;
            case R.id.widget_cancel_button:
            default:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Set before anything can finish the activity, so backing out or an invalid id reports the
        // configuration as cancelled to the widget host.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.base_widget_configure);

        mSeekBar = (SeekBar) findViewById(R.id.widget_transparency_seekbar);
        mPercentTextView = (TextView) findViewById(R.id.widget_transparency_percentage);
        mGpsButton = (RadioButton) findViewById(R.id.widget_gps_button);
        RadioButton mSelderexButton = (RadioButton) findViewById(R.id.widget_selderex_location_button);
        mWhiteThemeButton = (RadioButton) findViewById(R.id.widget_white_theme_button);
        mBlackThemeButton = (RadioButton) findViewById(R.id.widget_black_theme_button);
        mConfirmButton = (TextView) findViewById(R.id.widget_confirm_button);
        mCancelButton = (TextView) findViewById(R.id.widget_cancel_button);

        language = AppUtils.getSavedLanguage(getBaseContext());
        // For every language except Korean, the labels are replaced with English text and the
        // location choice is hidden. LargeWeatherWidget matches this by forcing saved-location
        // mode for non-Korean languages.
        if(!language.equals("ko")) {
            TextView widget_setting_main_text = (TextView) findViewById(R.id.widget_setting_main_text);
            widget_setting_main_text.setText("Setting");
            TextView widget_location_setting_main_text = (TextView) findViewById(R.id.widget_location_setting_main_text);
            widget_location_setting_main_text.setVisibility(View.GONE);
            RadioGroup mLocationRadioGroup = (RadioGroup) findViewById(R.id.widget_location_radio_group);
            mLocationRadioGroup.setVisibility(View.GONE);
            TextView widget_transparency_main_text = (TextView) findViewById(R.id.widget_transparency_main_text);
            widget_transparency_main_text.setText("Widget transparency");
            TextView widget_theme_main_text = (TextView) findViewById(R.id.widget_theme_main_text);
            widget_theme_main_text.setText("Theme");
            mWhiteThemeButton.setText("White theme");
            mBlackThemeButton.setText("Black theme");
            mConfirmButton.setText("Confirm");
            mCancelButton.setText("Cancel");
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras, the id stays INVALID and the check below closes the screen.
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // Restores the stored values into the controls. The seek bar listener is not attached yet,
        // so this setProgress does not update the percent label; onResume sets the label instead.
        int progress = getTransparency(getApplicationContext(), mAppWidgetId);
        mSeekBar.setProgress(progress);
        mGpsButton.setChecked(isGps(getApplicationContext(), mAppWidgetId));
        mBlackThemeButton.setChecked(isDarkTheme(getApplicationContext(), mAppWidgetId));

        AlertDialog.Builder builder;
        // Both branches build a dialog with one button that opens the system location settings and
        // one that only dismisses it.
        if(!language.equals("ko")) {
            builder = new AlertDialog.Builder(this);
            builder.setMessage("Please turn on GPS location to use widget.");

            builder.setPositiveButton("Turn on GPS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        } else {
            builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS 위치를 사용하기 위해선 위치설정을 켜주세요 ");
            // In the Korean branch the roles are swapped: the positive button dismisses and the
            // negative button opens location settings.
            builder.setPositiveButton("구름냥 위치만 사용할래요.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            builder.setNegativeButton("위치설정켜기", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
        }

        dialog = builder.create();

        // Both buttons route to onClick, which is where subclasses hook in.
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Reads the bar again through getProgressText instead of using the passed progress value.
        mPercentTextView.setText(getProgressText());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from location settings rechecks the state and shows
        // the dialog again while location is still off.
        requestLocationPermission();
        if(!isLocationEnabled()) {
            dialog.show();
        }

        // The label is set explicitly because the listener is attached only on the next line,
        // after onCreate has already set the progress.
        mPercentTextView.setText(getProgressText());
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
