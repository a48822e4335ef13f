package app.forecast.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.util.DateUtils;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClothesAdapterTest {
    private static String firstLayer(String location) throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit()
                .putString("SPREF_SELDEREX_LANGUAGE", "ko").commit();
        JSONObject card = new JSONObject("{\"temp\":\"max\",\"clothList\":[{\"cloth_kor\":\"재킷\","
                + "\"cloth_eng\":\"Jacket\",\"cloth_img\":\"dress_jacket\"}]}");
        ClothesAdapter adapter = new ClothesAdapter(context, new ArrayList<>(Arrays.asList(card)), 100, location);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.cloth_text_1)).getText().toString();
    }

    // The substitution follows the month the app reads, so the test holds in every month.
    @Test
    public void jacketsBecomeThinCoatsInKoreanWintersOnly() throws Exception {
        int month = DateUtils.getCurrentMonth();
        boolean winter = month >= 11 || month <= 3;
        assertEquals(winter ? "얇은코트" : "재킷", firstLayer("한국:서울특별시 종로구"));
        assertEquals("재킷", firstLayer("세계:Paris, France:Paris, France:1.0"));
    }
}
