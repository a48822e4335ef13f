/*
 * Chooses, for an inflated data-bound view, the binding class that wraps it. A layout resource id
 * is first turned into a local number from 1 to 22 through LAYOUT_IDS, which is filled once when
 * the class loads. The single-view getDataBinder then switches on that number and checks the root
 * view's tag before it constructs the binding. Ids that are not in the table give null, and
 * collectDependencies supplies one further mapper from the data binding base adapters library. The
 * table and the switch have to be kept in step by hand.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.DailyForecastBinding;
import app.ui.binding.DailyForecastCardBinding;
import app.ui.binding.DailyForecastEventBindingImpl;
import app.ui.binding.ClothFragmentBinding;
import app.ui.binding.DustBinding;
import app.ui.binding.FindLocationBinding;
import app.ui.binding.FindLocationKoreaBinding;
import app.ui.binding.FindLocationResultBinding;
import app.ui.binding.FindLocationWorldBinding;
import app.ui.binding.FragmentFindLocationBindingImpl;
import app.ui.binding.FragmentSettingBindingImpl;
import app.ui.binding.FragmentWeatherBindingImpl;
import app.ui.binding.IntroBindingImpl;
import app.ui.binding.LocationHistoryBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.TodayItemsBinding;
import app.ui.binding.TodayWeatherBinding;
import app.ui.binding.TodayWeatherCardBinding;
import app.ui.binding.TttForecastItemBinding;
import app.ui.binding.WeatherBinding;
import app.ui.binding.WeeklyDayBinding;
import app.ui.binding.WeeklyForecastBinding;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data binding runtime calls these methods rather
 * than app code. All lookup state is the static table below, which is only read after class
 * initialization.
 */
public class WeatherDataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Maps a layout resource id to its local case number. The initial capacity of 22 equals the
     * number of entries put below, so the array does not have to grow while it is filled.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(22);

    /**
     * Runs once when the class is initialized, so the table is full before either getDataBinder
     * overload can read it.
     */
    static
    {
        // Each number here must match its case below. A layout added here without a matching case
        // gets null from getDataBinder(..., View, ...).
        LAYOUT_IDS.put(R.layout.activity_banner, 1);
        LAYOUT_IDS.put(R.layout.activity_find_location, 2);
        LAYOUT_IDS.put(R.layout.activity_main, 3);
        LAYOUT_IDS.put(R.layout.activity_search_location, 4);
        LAYOUT_IDS.put(R.layout.activity_weather, 5);
        LAYOUT_IDS.put(R.layout.card_daily_forecast, 6);
        LAYOUT_IDS.put(R.layout.card_dust, 7);
        LAYOUT_IDS.put(R.layout.card_today_items, 8);
        LAYOUT_IDS.put(R.layout.card_today_weather, 9);
        LAYOUT_IDS.put(R.layout.card_weekly_forecast, 10);
        LAYOUT_IDS.put(R.layout.fragment_cloth, 11);
        LAYOUT_IDS.put(R.layout.fragment_location_history_korea, 12);
        LAYOUT_IDS.put(R.layout.fragment_location_history_world, 13);
        LAYOUT_IDS.put(R.layout.fragment_setting, 14);
        LAYOUT_IDS.put(R.layout.fragment_weather, 15);
        LAYOUT_IDS.put(R.layout.item_daily_forecast, 16);
        LAYOUT_IDS.put(R.layout.item_daily_forecast_event, 17);
        LAYOUT_IDS.put(R.layout.item_find_location_result, 18);
        LAYOUT_IDS.put(R.layout.item_location_history, 19);
        LAYOUT_IDS.put(R.layout.item_today_weather_content, 20);
        LAYOUT_IDS.put(R.layout.item_ttt_forecast, 21);
        LAYOUT_IDS.put(R.layout.item_weekly_forecast, 22);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and 0 is never used as a case
        // number, so a layout that is not registered above falls through to the null at the end.
        // For example, R.layout.card_dust gives 7.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only layouts registered in the table reach this point, and for them a root view
            // without a tag is treated as an error rather than as an unknown layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string: the layout name with a layout/
            // prefix and an _0 suffix. Because the literal comes first, a tag that is not a String
            // simply fails to match. Continuing the example, case 7 accepts only
            // layout/card_dust_0 and returns a DustBinding.
            switch(localizedLayoutId) {
                // Binding class names here do not follow the layout names. activity_banner builds
                // IntroBindingImpl, activity_find_location builds FragmentFindLocationBindingImpl,
                // and activity_search_location builds FindLocationBinding, so look up a layout's
                // binding by its case rather than inferring it from names.
                case 1: {
                    if ("layout/activity_banner_0".equals(tag)) {
                        return new IntroBindingImpl(bindingComponent, view);
                    }
                    // A registered layout whose tag does not match throws instead of returning
                    // null. The message carries the tag that was received, so the mismatch can be
                    // traced; every case below follows this same pattern.
                    throw new IllegalArgumentException("The tag for activity_banner is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_find_location_0".equals(tag)) {
                        return new FragmentFindLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_find_location is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_search_location_0".equals(tag)) {
                        return new FindLocationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_weather_0".equals(tag)) {
                        return new WeatherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/card_daily_forecast_0".equals(tag)) {
                        return new DailyForecastCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_daily_forecast is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/card_dust_0".equals(tag)) {
                        return new DustBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_dust is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/card_today_items_0".equals(tag)) {
                        return new TodayItemsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_today_items is invalid. Received: " + tag);
                }
                // card_today_weather builds TodayWeatherCardBinding, while item_today_weather_content
                // (case 20) builds TodayWeatherBinding.
                case 9: {
                    if ("layout/card_today_weather_0".equals(tag)) {
                        return new TodayWeatherCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_today_weather is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/card_weekly_forecast_0".equals(tag)) {
                        return new WeeklyForecastBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_weekly_forecast is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_cloth_0".equals(tag)) {
                        return new ClothFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cloth is invalid. Received: " + tag);
                }
                // The two location history fragment layouts map to FindLocationKoreaBinding and
                // FindLocationWorldBinding, each behind its own exact tag check.
                case 12: {
                    if ("layout/fragment_location_history_korea_0".equals(tag)) {
                        return new FindLocationKoreaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_history_korea is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_location_history_world_0".equals(tag)) {
                        return new FindLocationWorldBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_history_world is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_weather_0".equals(tag)) {
                        return new FragmentWeatherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/item_daily_forecast_0".equals(tag)) {
                        return new DailyForecastBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_daily_forecast is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/item_daily_forecast_event_0".equals(tag)) {
                        return new DailyForecastEventBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_daily_forecast_event is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/item_find_location_result_0".equals(tag)) {
                        return new FindLocationResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_find_location_result is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/item_location_history_0".equals(tag)) {
                        return new LocationHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_location_history is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/item_today_weather_content_0".equals(tag)) {
                        return new TodayWeatherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_today_weather_content is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/item_ttt_forecast_0".equals(tag)) {
                        return new TttForecastItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ttt_forecast is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/item_weekly_forecast_0".equals(tag)) {
                        return new WeeklyDayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_weekly_forecast is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, because every case from 1 to 22
        // either returns a binding or throws.
        return null;
    }

    /**
     * Handles a layout inflated to several root views. A null or empty array gives null at once.
     * For a registered layout, the first view must carry a tag or a RuntimeException is thrown.
     * The method has no switch, so it returns null whenever it does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked; the tags of the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single mapper that is added.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        // Creates a new base adapters mapper on each call and returns it as a dependency, so its
        // mappings sit alongside the ones in this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
