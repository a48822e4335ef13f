/*
 * Runs a three-place list through the adapter's own Filter and reads back what getCount and
 * getItem expose after each query.
 */
package app.forecast.adapter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationSearchAdapterTest {
    private static final List<String> PLACES = Arrays.asList(
            "국내:대구 수성구", "국내:서울 종로구", "세계:도쿄, 일본:Tokyo, Japan:9");

    private static List<String> filter(LocationSearchAdapter adapter, String query) {
        adapter.getFilter().filter(query);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        return shown;
    }

    @Test
    public void filterDropsSymbolsIgnoresCaseAndRestoresAllOnEmpty() {
        LocationSearchAdapter adapter = new LocationSearchAdapter(PLACES);
        // 'tokyo!' loses its '!' and matches 'Tokyo' regardless of case. Neither Korean place
        // matches.
        assertEquals(Arrays.asList("세계:도쿄, 일본:Tokyo, Japan:9"), filter(adapter, "tokyo!"));
        // An empty query brings back all three places in their original order.
        assertEquals(PLACES, filter(adapter, ""));
    }
}
