/*
 * Drives the settings tab of the main screen under Robolectric. One test clicks each control in
 * English and checks the saved preference, the text colours, the toast, and the intent each
 * started screen gets. The other test opens the tab in Korean with a thickness level already
 * saved. Started screens are read back from Robolectric's record of started activities. Seek bar
 * choices are finished by calling the listener's stop-tracking method by hand, because the tests
 * expect a save only once a drag ends.
 */
package com.selderex.guroomcat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * Text colour the tests expect on the selected temperature unit; the unselected unit is
     * expected in #4a4a4a.
     */
    private static final int CHOSEN = Color.parseColor("#07a3dd");

    private static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Pops the intent this click started from Robolectric's queue, so each call sees only its
        // own click; it is null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets go of the seek bar at this level, as a drag ends. */
    private static void release(IndicatorSeekBar level, int progress) {
        level.setProgress(progress);
        // setProgress does not signal the end of a drag, so the listener's onStopTrackingTouch is
        // called directly.
        shadowOf(level).getOnSeekBarChangeListener().onStopTrackingTouch(level);
    }

    @Test
    public void settingTabSavesChoicesAndOpensItsScreens() {
        WeatherDocuments.putWorld("Settingland", "Setting City", 9f, WeatherDocuments.document(10));
        MainActivity main = MainScreens.open("en", "세계:Setting City, Settingland:Setting City, Settingland:9.0");
        MainScreens.tab(main, R.id.menu_setting);
        TextView celsius = main.findViewById(R.id.temperature_celsius);
        TextView fahrenheit = main.findViewById(R.id.temperature_fahrenheit);

        click(main, R.id.temperature_celsius);
        // The default of false means a true here can only come from the click's write; the
        // Fahrenheit check below uses the opposite default for the same reason.
        assertTrue(MainScreens.prefs().getBoolean("SPREF_TEMPERATURE_UNIT", false));
        assertEquals(CHOSEN, celsius.getCurrentTextColor());
        assertEquals("Convert temperature successfully", ShadowToast.getTextOfLatestToast());
        click(main, R.id.temperature_fahrenheit);
        assertFalse(MainScreens.prefs().getBoolean("SPREF_TEMPERATURE_UNIT", true));
        assertEquals(CHOSEN, fahrenheit.getCurrentTextColor());
        assertEquals(Color.parseColor("#4a4a4a"), celsius.getCurrentTextColor());

        // The expected toast pairs level -2 with 4°C, and the Korean test pairs level 1 with 2°C,
        // so each step is 2°C of felt temperature.
        release(main.findViewById(R.id.cloth_thickness_level), -2);
        assertEquals(-2, MainScreens.prefs().getInt("SPREF_CLOTH_THICKNESS_LEVEL", 0));
        assertEquals("더 시원하겠다냥! (체감온도 4°C↓)\n다음부터 적용된다냥!", ShadowToast.getTextOfLatestToast());

        View panel = main.findViewById(R.id.developer_main);
        click(main, R.id.ic_main_developer);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(main, R.id.ic_close_developer);
        assertEquals(View.GONE, panel.getVisibility());

        assertEquals(BannerActivity.class.getName(), click(main, R.id.selderex_info_banner).getComponent().getClassName());
        assertEquals(LetterActivity.class.getName(), click(main, R.id.letter).getComponent().getClassName());
        Intent review = click(main, R.id.review);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("market://details?id=com.selderex.guroomcat", review.getDataString());

        // Choosing a language saves it, starts the splash screen and finishes the main screen.
        assertEquals(SplashActivity.class.getName(), click(main, R.id.language_ko).getComponent().getClassName());
        assertEquals("ko", MainScreens.prefs().getString("SPREF_SELDEREX_LANGUAGE", ""));
        assertTrue(main.isFinishing());
    }

    @Test
    public void koreanTabHidesUnitsShowsTheSavedLevelAndNamesItsDirection() {
        WeatherDocuments.putKorea("설정시", "설정구", WeatherDocuments.document(10));
        // commit writes synchronously, so the tab reads level 1 as soon as it opens.
        MainScreens.prefs().edit().putInt("SPREF_CLOTH_THICKNESS_LEVEL", 1).commit();
        View tab = MainScreens.tab(MainScreens.open("ko", "한국:설정시 설정구"), R.id.menu_setting);
        IndicatorSeekBar level = tab.findViewById(R.id.cloth_thickness_level);

        assertEquals(View.GONE, tab.findViewById(R.id.temperature_units).getVisibility());
        assertEquals(1, level.getProgress());
        // Releasing at the level already saved still shows that level's toast.
        release(level, 1);
        assertEquals("더 따듯하겠다냥! (체감온도 2°C↑)\n다음부터 적용된다냥!", ShadowToast.getTextOfLatestToast());
        release(level, 0);
        assertEquals("표준 옷차림을 추천하겠다냥!\n다음부터 적용된다냥!", ShadowToast.getTextOfLatestToast());
        // A default of 9 makes sure the 0 read back was stored by the release.
        assertEquals(0, MainScreens.prefs().getInt("SPREF_CLOTH_THICKNESS_LEVEL", 9));
    }
}
