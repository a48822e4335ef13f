package com.selderex.guroomcat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClothFragmentTest {
    /** min, max, layer count and cards of today, tomorrow and the day after. */
    private static final int[][] DAYS = {
        {R.id.today_min_temp, R.id.today_max_temp, R.id.today_cloth, R.id.today_forecast_rv},
        {R.id.tmw_min_temp, R.id.tmw_max_temp, R.id.tmw_cloth, R.id.tmw_forecast_rv},
        {R.id.tdatmw_min_temp, R.id.tdatmw_max_temp, R.id.tdatmw_cloth, R.id.tdatmw_forecast_rv},
    };

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Checks each day's high/low, layer count and the first layer of its high and low cards. */
    private static void assertDays(View tab, String low, String high, String layers, String... firstLayers) {
        for (int[] day : DAYS) {
            assertEquals(low, text(tab, day[0]));
            assertEquals(high, text(tab, day[1]));
            assertEquals(layers, text(tab, day[2]));
            RecyclerView cards = tab.findViewById(day[3]);
            assertEquals(2, cards.getChildCount());
            HashSet<String> shown = new HashSet<>();
            for (int i = 0; i < 2; i++) {
                shown.add(text(cards.getChildAt(i), R.id.cloth_text_1));
                assertNotNull(((ImageView) cards.getChildAt(i).findViewById(R.id.cloth_img_1)).getDrawable());
            }
            assertEquals(new HashSet<>(Arrays.asList(firstLayers)), shown);
        }
    }

    // Highs of 8 and lows of -2 fall in rows with one three-layer combination in both the summer
    // and the other table: long sleeve/wool knit/coat and thermal underwear/wool knit/short padding.
    @Test
    public void clothTabShowsThreeDaysOfHighLowAndCardsAndLogsTheVisit() throws Exception {
        WeatherDocuments.putKorea("옷장시", "옷장구", WeatherDocuments.document(4));
        MainActivity main = MainScreens.open("ko", "한국:옷장시 옷장구");
        int visits = WeatherDocuments.userLog("SPREF_ACCESS_CLOTH_TAB").size();

        View tab = MainScreens.tab(main, R.id.menu_cloth);

        assertEquals("옷장구", text(tab, R.id.user_location));
        assertDays(tab, "최저 -2", "최고 8", "세 겹", "긴팔", "내복");
        assertEquals(visits + 1, WeatherDocuments.userLog("SPREF_ACCESS_CLOTH_TAB").size());
    }

    @Test
    public void englishClothTabShowsTheCityFahrenheitAndEnglishNames() {
        WeatherDocuments.putWorld("Wardrobeland", "Wardrobe City", 9f, WeatherDocuments.document(4));

        View tab = MainScreens.tab(MainScreens.open("en", "세계:Wardrobe City, Wardrobeland:Wardrobe City, Wardrobeland:9.0"), R.id.menu_cloth);

        assertEquals("Wardrobe City", text(tab, R.id.user_location));
        // No saved unit means Fahrenheit: -2 °C and 8 °C.
        assertDays(tab, "LOW 28", "HIGH 46", "Wear 3 layers", "Long sleeve", "Thermal underwear");
        assertEquals("First layer", text(((RecyclerView) tab.findViewById(R.id.today_forecast_rv)).getChildAt(0), R.id.layer_main_text_1));
    }
}
