/*
 * Pins RegionNameUtils.normalizeRegionName on sample inputs: metropolitan names shorten (서울특별시 to
 * 서울), some cities drop their province, and a country name can be replaced by another spelling.
 */
package app.weather.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RegionNameUtilsTest {

    @Test
    public void normalizeRegionNameRewritesProvinceAndCountryNames() {
        assertEquals("서울 종로구", RegionNameUtils.normalizeRegionName("서울특별시 종로구"));
        assertEquals("부산 해운대구", RegionNameUtils.normalizeRegionName("부산광역시 해운대구"));
        // Same province, different outcome: 수원시 loses 경기도 entirely, while 부천시 keeps it as 경기, so
        // the rule depends on the city, not only on the province.
        assertEquals("수원시", RegionNameUtils.normalizeRegionName("경기도 수원시"));
        assertEquals("경기 부천시", RegionNameUtils.normalizeRegionName("경기도 부천시"));
        assertEquals("포항시", RegionNameUtils.normalizeRegionName("경상북도 포항시"));
        assertEquals("세종특별자치시", RegionNameUtils.normalizeRegionName("세종시"));
        assertEquals("타이", RegionNameUtils.normalizeRegionName("태국"));
    }
}
