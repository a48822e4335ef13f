/*
 * Calls RegionLocator.findNearestRegion with four coordinates, using the Robolectric application
 * as its context, and expects each to pick the row whose city field is the name at the same index.
 */
package app.weather.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegionLocatorTest {
    @Test
    public void theNearestRowOfTheRegionListIsChosen() {
        // Each pair is latitude first, then longitude, and matches the city at the same position.
        double[][] points = {{37.57, 126.98}, {37.50, 127.02}, {35.0, 129.0}, {33.0, 126.0}};
        String[] cities = {"종로구", "강남구", "해운대구", "제주시"};
        for (int i = 0; i < points.length; i++) {
            assertEquals(cities[i], RegionLocator.findNearestRegion(RuntimeEnvironment.getApplication(), points[i][0], points[i][1]).optString("city"));
        }
    }
}
