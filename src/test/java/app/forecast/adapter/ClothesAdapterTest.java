/*
 * Robolectric tests of how ClothesAdapter binds rows. Each test saves Korean as the app language,
 * builds max-temperature cards with one cloth list per layer string, and rebinds one created
 * holder to positions in turn, as a recycled row would be. The first test checks the winter swap
 * of a jacket for a thin coat, which applies only to Korean locations. The second checks
 * visibility and heights after a holder goes from one layer to three.
 */
package app.forecast.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.util.DateUtils;

import com.selderex.guroomcat.R;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClothesAdapterTest {
    /**
     * One clothing entry as the adapter reads it: Korean name, English name and image name.
     * Joining copies with commas gives a multi-item list.
     */
    private static final String JACKET = "{\"cloth_kor\":\"재킷\",\"cloth_eng\":\"Jacket\",\"cloth_img\":\"dress_jacket\"}";

    /** A Korean adapter for this location with one max card per layer list. */
    private static ClothesAdapter adapter(String location, String... layers) throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // commit, not apply, so the language is stored synchronously before the adapter below is
        // built.
        context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit()
                .putString("SPREF_SELDEREX_LANGUAGE", "ko").commit();
        ArrayList<JSONObject> cards = new ArrayList<>();
        for (String layer : layers) {
            cards.add(new JSONObject("{\"temp\":\"max\",\"clothList\":[" + layer + "]}"));
        }
        return new ClothesAdapter(context, cards, 100, location);
    }

    /** One holder, bound to each position in turn, as a recycled row is. */
    private static View bound(ClothesAdapter adapter, int... positions) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int position : positions) {
            adapter.onBindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    private static String firstLayer(String location) throws Exception {
        return ((TextView) bound(adapter(location, JACKET), 0).findViewById(R.id.cloth_text_1)).getText().toString();
    }

    // The substitution follows the month the app reads, so the test holds in every month.
    @Test
    public void jacketsBecomeThinCoatsInKoreanWintersOnly() throws Exception {
        int month = DateUtils.getCurrentMonth();
        // Winter is months 11, 12, 1, 2 and 3. In those months the test expects 얇은코트, and in any
        // other month 재킷.
        boolean winter = month >= 11 || month <= 3;
        assertEquals(winter ? "얇은코트" : "재킷", firstLayer("한국:서울특별시 종로구"));
        // A 세계 key gets no substitution in any month.
        assertEquals("재킷", firstLayer("세계:Paris, France:Paris, France:1.0"));
    }

    @Test
    public void aHolderRecycledFromOneLayerShowsEveryLayerAtTheLayoutHeight() throws Exception {
        // Position 0 holds one jacket and position 1 holds three. The holder, first bound to the
        // single layer, must show layers 2 and 3 after it is rebound.
        View row = bound(adapter("한국:서울특별시 종로구", JACKET, JACKET + "," + JACKET + "," + JACKET), 0, 1);

        assertEquals(View.VISIBLE, row.findViewById(R.id.cloth_main_2).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cloth_main_3).getVisibility());
        // The first layer keeps wrap_content, while the third takes the 100 passed to the adapter.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.findViewById(R.id.cloth_main_1).getLayoutParams().height);
        assertEquals(100, row.findViewById(R.id.cloth_main_3).getLayoutParams().height);
    }
}
