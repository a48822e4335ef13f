/*
 * Binds one holder to every place in order, so the returned view shows the last place after the
 * earlier binds ran on the same views. The first place is marked current. The first test checks
 * that a later, non-current Korean row resets the marker, the text color, and the local date and
 * time views. The second test checks which part of an English-language key is shown.
 */
package app.forecast.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search history rows, as a recycled row is bound to one saved place after another. */
@RunWith(RobolectricTestRunner.class)
public class LocationHistoryAdapterTest {
    /** One holder of a history in this language, with the first place current, bound to each place in turn. */
    private static View bound(String language, String... places) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE).edit()
                .putString("SPREF_SELDEREX_LANGUAGE", language).commit();
        // places[0] is passed as the current place, so in these tests the current styling is
        // applied at position 0 only.
        LocationHistoryAdapter adapter = new LocationHistoryAdapter(context, new ArrayList<>(Arrays.asList(places)), places[0]);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        for (int i = 0; i < places.length; i++) {
            adapter.onBindViewHolder(holder, i);
        }
        return holder.itemView;
    }

    @Test
    public void aRowRecycledFromTheCurrentWorldPlaceDropsItsMarkerAndClock() {
        // The world key carries an offset of 1 after its English name. The Korean key comes
        // second, so it is the one the row ends on.
        View row = bound("ko", "세계:파리, 프랑스:Paris, France:1", "국내:서울특별시 종로구");

        assertEquals("서울특별시 종로구", ((TextView) row.findViewById(R.id.location_history_text)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.current_location).getVisibility());
        assertEquals(Color.parseColor("#212121"), ((TextView) row.findViewById(R.id.location_history_text)).getCurrentTextColor());
        assertEquals(View.GONE, row.findViewById(R.id.local_date).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.local_time).getVisibility());
    }

    @Test
    public void englishNamesWithoutACommaAndKeysWithoutAnOffsetAreShownWhole() {
        // In English, the part after the Korean name is shown. A name without a comma is not
        // split, and a key with only three fields still yields its third field.
        assertEquals("Tokyo", ((TextView) bound("en", "세계:도쿄, 일본:Tokyo:9")
                .findViewById(R.id.location_history_text)).getText().toString());
        assertEquals("Jongno-gu, Seoul", ((TextView) bound("en", "한국:종로구, 서울특별시:Jongno-gu, Seoul")
                .findViewById(R.id.location_history_text)).getText().toString());
    }
}
