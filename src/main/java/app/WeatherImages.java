/*
 * Holds fixed tables of drawable resource ids and drawable names for weather pictures, to be
 * picked by index or by name. Nothing here chooses an entry, so the meaning of each index rests
 * only on the order of each array.
 */
package app;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.Arrays;

public class WeatherImages {
    /**
     * Indices 0 to 3 run from sunny through little and many cloud to full cloud. NIGHT_SKY_ICONS
     * keeps the same order, so one sky index can pick either a day or a night picture.
     */
    public static final int[] DAY_SKY_ICONS = {
            R.drawable.img_sunny_sm,
            R.drawable.img_little_cloud_day_sm,
            R.drawable.img_many_cloud_day_sm,
            R.drawable.img_cloud_sm
    };

    /**
     * Index 3 is the same img_cloud_sm drawable as in the day array.
     */
    public static final int[] NIGHT_SKY_ICONS = {
            R.drawable.img_moon_sm,
            R.drawable.img_little_cloud_night_sm,
            R.drawable.img_many_cloud_night_sm,
            R.drawable.img_cloud_sm
    };

    /**
     * Three entries at indices 0 to 2: rain, rain with snow, and snow.
     */
    public static final int[] RAIN_ICONS = {
            R.drawable.img_cloud_rain_sm,
            R.drawable.img_rain_with_snow_sm,
            R.drawable.img_cloud_snow_sm
    };

    /**
     * Holds the same four drawables, in the same order, as DAY_SKY_ICONS.
     */
    public static final int[] DAY_SKY_ICONS_SM = {
            R.drawable.img_sunny_sm,
            R.drawable.img_little_cloud_day_sm,
            R.drawable.img_many_cloud_day_sm,
            R.drawable.img_cloud_sm
    };

    public static final int[] RAIN_ICONS_SM = {
            R.drawable.img_cloud_rain_sm,
            R.drawable.img_rain_with_snow_sm,
            R.drawable.img_cloud_snow_sm
    };

    /**
     * These lists store drawable names as strings rather than R ids, so a renamed drawable is not
     * caught at compile time and the caller must resolve each name to a resource. The final
     * modifier fixes only the reference, so the ArrayList itself can still be changed.
     */
    public static final ArrayList<String> XMAS_COLD_IMAGE_NAMES = new ArrayList<>(Arrays.asList(
            "img_main_xmas_littlecold_1",
            "img_main_xmas_littlecold_2"
    ));

    public static final ArrayList<String> VERY_COLD_IMAGE_NAMES = new ArrayList<>(Arrays.asList(
            "img_main_verycold_1",
            "img_main_verycold_2"
    ));

    public static final ArrayList<String> COOL_IMAGE_NAMES = new ArrayList<>(Arrays.asList(
            "img_main_cool_1",
            "img_main_cool_2"
    ));

    /**
     * Indices 0 to 19 carry the meanings given in the comment on each entry. An index outside that
     * range throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] FORECAST_ICONS = {
            R.drawable.img_forecast_normal,                 // normal 0
            R.drawable.img_forecast_cloud_many,             // many clouds 1
            R.drawable.img_forecast_cloudy,                 // cloudy 2
            R.drawable.img_forecast_heat,                   // heat 3
            R.drawable.img_forecast_heat_very,              // heat very 4
            R.drawable.img_forecast_heat_warning,           // heat warning 5
            R.drawable.img_forecast_rain,                   // rain 6
            R.drawable.img_forecast_rain_warning,           // rain warning 7
            R.drawable.img_forecast_mask,                   // mask 8
            R.drawable.img_forecast_gasmask,                // gas mask 9
            R.drawable.img_forecast_chilly,                 // chilly 10
            R.drawable.img_forecast_strong_wind,            // strong wind 11
            R.drawable.img_forecast_strong_wind_warning,    // strong wind warning 12
            R.drawable.img_forecast_typhoon,                // typhoon 13
            R.drawable.img_forecast_typhoon_warning,        // typhoon warning 14
            R.drawable.img_forecast_snow,                   // snow 15
            R.drawable.img_forecast_heavy_snow,             // heavy snow 16
            R.drawable.img_forecast_heavy_snow_warning,     // heavy snow warning 17
            R.drawable.img_forecast_coldwave,               // cold wave 18
            R.drawable.img_forecast_coldwave_warning        // cold wave warning 19
    };

}
