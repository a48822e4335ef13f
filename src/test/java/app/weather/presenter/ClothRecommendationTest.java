package app.weather.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selderex.guroomcat.WeatherDocuments;
import com.selderex.guroomcat.view.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The thickness level shifts the cloth table row a load picks. The temperatures are chosen so the
 * summer table and the other one give the same answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ClothRecommendationTest {
    private static int places;

    /** The images of today's high card that a load of a place at this temperature passes on. */
    private static List<String> todaysHighClothes(int temperature, int thicknessLevel) throws Exception {
        String dong = "두께구" + ++places;
        WeatherDocuments.putKorea("두께시", dong, WeatherDocuments.document(temperature));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit()
                .putString("SPREF_SELDEREX_LANGUAGE", "ko")
                .putInt("SPREF_CLOTH_THICKNESS_LEVEL", thicknessLevel).commit();
        new WeatherPresenter(splash).loadWeather("한국:두께시 " + dong, "", "");
        shadowOf(Looper.getMainLooper()).idle();
        JSONArray cards = new JSONArray(shadowOf(splash).getNextStartedActivity().getStringExtra("ttt_cloth_combination"));
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            if (card.getString("day").equals("today") && card.getString("temp").equals("max")) {
                List<String> images = new ArrayList<>();
                for (int j = 0; j < card.getJSONArray("clothList").length(); j++) {
                    images.add(card.getJSONArray("clothList").getJSONObject(j).getString("cloth_img"));
                }
                return images;
            }
        }
        throw new AssertionError("no high card for today in " + cards);
    }

    // document(4) has a high of 8: the coat row, one row warmer than the short padding row.
    @Test
    public void savedThicknessLevelPicksAColderRowsClothes() throws Exception {
        assertEquals(Arrays.asList("dress_long_sleeve", "dress_woolknit", "dress_coat"), todaysHighClothes(4, 0));
        assertEquals(Arrays.asList("dress_underclothes", "dress_woolknit", "dress_shortpadding"), todaysHighClothes(4, 1));
    }

    @Test
    public void thicknessLevelStopsAtTheTableEnds() throws Exception {
        // A high of -6 is in the coldest row already; a high of 35 in the hottest.
        assertEquals(todaysHighClothes(-10, 0), todaysHighClothes(-10, 2));
        List<String> hottest = todaysHighClothes(31, -2);
        assertTrue(hottest.toString(), hottest.equals(Arrays.asList("dress_sleeveless"))
                || hottest.equals(Arrays.asList("dress_short_sleeve")));
    }
}
