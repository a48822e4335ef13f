/*
 * Inflates each listed layout through DataBindingUtil and checks that the exact expected binding
 * class comes back. It then walks that class and its superclasses up to ViewDataBinding and
 * asserts that every public field of View or ViewDataBinding type was set. A second test retags a
 * root with another layout's tag and expects bind to reject it.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Pairs of a layout resource and its binding class. getClass is compared for equality, so a
     * subclass or parent type fails.
     */
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_banner, IntroBindingImpl.class},
        {R.layout.activity_find_location, FragmentFindLocationBindingImpl.class},
        {R.layout.activity_main, MainBinding.class},
        {R.layout.activity_search_location, FindLocationBinding.class},
        {R.layout.activity_weather, WeatherBinding.class},
        {R.layout.card_daily_forecast, DailyForecastCardBinding.class},
        {R.layout.card_dust, DustBinding.class},
        {R.layout.card_today_items, TodayItemsBinding.class},
        {R.layout.card_today_weather, TodayWeatherCardBinding.class},
        {R.layout.card_weekly_forecast, WeeklyForecastBinding.class},
        {R.layout.fragment_cloth, ClothFragmentBinding.class},
        {R.layout.fragment_location_history_korea, FindLocationKoreaBinding.class},
        {R.layout.fragment_location_history_world, FindLocationWorldBinding.class},
        {R.layout.fragment_setting, FragmentSettingBindingImpl.class},
        {R.layout.fragment_weather, FragmentWeatherBindingImpl.class},
        {R.layout.item_daily_forecast, DailyForecastBinding.class},
        {R.layout.item_daily_forecast_event, DailyForecastEventBindingImpl.class},
        {R.layout.item_find_location_result, FindLocationResultBinding.class},
        {R.layout.item_location_history, LocationHistoryBinding.class},
        {R.layout.item_today_weather_content, TodayWeatherBinding.class},
        {R.layout.item_ttt_forecast, TttForecastItemBinding.class},
        {R.layout.item_weekly_forecast, WeeklyDayBinding.class},
    };

    private LayoutInflater inflater() {
        // Wrapped in AppTheme so that theme attributes referenced by the layouts resolve during
        // inflation.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyLayoutInflatesToItsBindingWithEveryViewFound() throws Exception {
        for (Object[] row : LAYOUTS) {
            // A null parent with false inflates the layout detached. The binding comes from the
            // merged mapper that DataBinderMapperImpl registers.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater(), (Integer) row[0], null, false);
            assertEquals(row[1], binding.getClass());
            // Climbing superclasses reaches the fields declared in abstract parents such as
            // AbstractDustBinding. The loop stops before ViewDataBinding, so that class's own
            // fields are not checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean viewOrBinding = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Private fields such as a bound root view are skipped. A null public field
                    // fails with its class and field name.
                    if (viewOrBinding && Modifier.isPublic(field.getModifiers())) {
                        assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRootTaggedForAnotherLayoutIsRejected() {
        View view = inflater().inflate(R.layout.fragment_weather, null, false);
        // Overwriting the root's tag with fragment_setting's tag makes FragmentWeatherBinding.bind
        // throw IllegalArgumentException instead of binding the wrong views.
        view.setTag("layout/fragment_setting_0");
        FragmentWeatherBinding.bind(view);
    }
}
