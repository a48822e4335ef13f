/*
 * Clears both history lists, adds six keys and checks the order and list each one ends up in.
 */
package app.weather.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherPrefsTest {

    @Test
    public void addLocationHistoryRoutesByKeyAndMovesARepeatToTheFront() {
        WeatherPrefs prefs = WeatherPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveList("KOREA_LOCATION_HISTORY", new ArrayList<String>());
        prefs.saveList("WORLD_LOCATION_HISTORY", new ArrayList<String>());

        // In the results, a 한국 key with an offset field goes to world history, like a 세계 key.
        // Re-adding Paris and 종로구 moves each one to the front with no duplicate.
        prefs.addLocationHistory("한국:서울특별시 종로구");
        prefs.addLocationHistory("세계:파리, 프랑스:Paris, France:1");
        prefs.addLocationHistory("한국:해운대구, 부산광역시:Haeundae-gu, Busan:9");
        prefs.addLocationHistory("한국:서울특별시 강남구");
        prefs.addLocationHistory("세계:파리, 프랑스:Paris, France:1");
        prefs.addLocationHistory("한국:서울특별시 종로구");

        assertEquals(Arrays.asList("한국:서울특별시 종로구", "한국:서울특별시 강남구"),
                prefs.getKoreaLocationHistory());
        assertEquals(Arrays.asList("세계:파리, 프랑스:Paris, France:1", "한국:해운대구, 부산광역시:Haeundae-gu, Busan:9"),
                prefs.getWorldLocationHistory());
    }
}
