/*
 * Concrete binding for the weather layout, which includes four card layouts inside three container
 * views. Static tables tell mapBindings which slots are include containers, which slots receive
 * the nested card bindings, and which slots hold views with ids. The private constructor casts all
 * 36 slots into the parent's fields and keeps the root itself. The dirty-state methods check and
 * update this binding's own flag and also forward to every card, so one pass refreshes the whole
 * screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the same 36 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Each call names a container slot, the include tags found under it, the slots that
        // receive their bindings, and the layouts used. Here container slot 1,
        // todayWeatherCardContainer, holds card_today_weather, whose binding lands in slot 4 and
        // becomes todayWeatherCard.
        sIncludes.setIncludes(
            1
            , new String[] {"card_today_weather"}
            , new int[] {4}
            , new int[] {R.layout.card_today_weather});
        sIncludes.setIncludes(
            2
            , new String[] {"card_dust"}
            , new int[] {5}
            , new int[] {R.layout.card_dust});
        // One container can hold several includes: slot 3, forecastCardsContainer, yields the
        // daily card binding in slot 6 and the weekly card binding in slot 7, listed in the same
        // order as the names.
        sIncludes.setIncludes(
            3
            , new String[] {"card_daily_forecast", "card_weekly_forecast"}
            , new int[] {6, 7}
            , new int[] {R.layout.card_daily_forecast, R.layout.card_weekly_forecast});
        // Id slots start at 8, after the root (0), the three containers (1 to 3) and the four card
        // bindings (4 to 7).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_scrollview, 8);
        sViewsWithIds.put(R.id.main_container, 9);
        sViewsWithIds.put(R.id.current_info_frame, 10);
        sViewsWithIds.put(R.id.main_bg, 11);
        sViewsWithIds.put(R.id.main_bg_sun, 12);
        sViewsWithIds.put(R.id.main_bg_deco, 13);
        sViewsWithIds.put(R.id.current_info, 14);
        sViewsWithIds.put(R.id.current_info_header, 15);
        sViewsWithIds.put(R.id.btn_change_location, 16);
        sViewsWithIds.put(R.id.user_location, 17);
        sViewsWithIds.put(R.id.btn_letter, 18);
        sViewsWithIds.put(R.id.local_time, 19);
        sViewsWithIds.put(R.id.current_info_content, 20);
        sViewsWithIds.put(R.id.main_bg_deco_top, 21);
        sViewsWithIds.put(R.id.current_temperature, 22);
        sViewsWithIds.put(R.id.current_summary, 23);
        sViewsWithIds.put(R.id.current_dust_container, 24);
        sViewsWithIds.put(R.id.current_dust_pm10, 25);
        sViewsWithIds.put(R.id.current_dust_image_pm10, 26);
        sViewsWithIds.put(R.id.current_dust_pm25, 27);
        sViewsWithIds.put(R.id.current_dust_image_pm25, 28);
        sViewsWithIds.put(R.id.wind_chill_text, 29);
        sViewsWithIds.put(R.id.wind_chill_temp, 30);
        sViewsWithIds.put(R.id.current_info_character, 31);
        sViewsWithIds.put(R.id.today_character, 32);
        sViewsWithIds.put(R.id.main_bg_deco_bottom, 33);
        sViewsWithIds.put(R.id.today_cloud_bottom, 34);
        sViewsWithIds.put(R.id.source_info, 35);
    }
    /**
     * The parent declares no root field for this layout, so the root RelativeLayout from slot 0 is
     * kept here.
     */
    @Nullable
    private final RelativeLayout rootLayout;

    // Non-zero while bindings still have to be executed.
    private long mDirtyFlags = -1L;

    public FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 4 as the local field count, where the other screens pass 0; that equals the
        // number of included card bindings. Slots 4 to 7 are card bindings, not views, so their
        // casts target the binding types.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (app.ui.binding.AbstractDailyForecastCardBinding) bindings[6]
            , (app.ui.binding.AbstractDustBinding) bindings[5]
            , (app.ui.binding.AbstractTodayWeatherCardBinding) bindings[4]
            , (app.ui.binding.AbstractWeeklyForecastBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextClock) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            );
        // The three containers are found through mapping tags, not ids, so each tag is cleared
        // after mapping, just like the root's.
        this.dustCardContainer.setTag(null);
        this.forecastCardsContainer.setTag(null);
        // Assigned after super because Java allows no field writes before that call; the cast
        // expects the layout root to be a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todayWeatherCardContainer.setTag(null);
        setRootTag(root);
            // Runs last so every field, including the card bindings, is set before invalidation
            // reaches them.
            invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock covers only this binding's flag; the cards are executed afterwards, outside it.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Runs each card's pending work in the same pass, in the order today, dust, daily, weekly;
        // skipping these calls would leave the cards' views stale after this screen rebinds.
        ViewDataBinding.executeBindingsOn(todayWeatherCard);
        ViewDataBinding.executeBindingsOn(dustCard);
        ViewDataBinding.executeBindingsOn(dailyForecastCard);
        ViewDataBinding.executeBindingsOn(weeklyForecastCard);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if any card is, so the first card with work makes this
        // return true without checking the rest.
        if (todayWeatherCard.hasPendingBindings()) {
            return true;
        }
        if (dustCard.hasPendingBindings()) {
            return true;
        }
        if (dailyForecastCard.hasPendingBindings()) {
            return true;
        }
        if (weeklyForecastCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag value differs from the other screens, but only zero versus non-zero is ever
            // read.
            mDirtyFlags = 0x10L;
        }
        // Every card is invalidated before this binding requests its own rebind.
        todayWeatherCard.invalidateAll();
        dustCard.invalidateAll();
        dailyForecastCard.invalidateAll();
        weeklyForecastCard.invalidateAll();
        requestRebind();
    }
}
