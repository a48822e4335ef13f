/*
 * Drives WeatherPresenter.loadWeather directly from a created SplashActivity against documents
 * filed through WeatherDocuments, then checks which screen opened and what was saved. Before each
 * test the WeatherPrefs singleton is reset, and the test reads the same SharedPreferences file the
 * app writes, so a saved language or last location is visible to both. The load helper writes
 * preferences first, then calls the presenter, then drains the main looper so the store's
 * callbacks finish before the started intent is read. Place names end in PresenterTest, which
 * keeps them apart from places filed by the other test classes.
 */
package app.weather.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import app.weather.model.PlaceInfo;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherPrefs;
import app.weather.util.DateUtils;
import com.selderex.guroomcat.WeatherDocuments;
import com.selderex.guroomcat.view.ui.ErrorActivity;
import com.selderex.guroomcat.view.ui.MainActivity;
import com.selderex.guroomcat.view.ui.SplashActivity;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** How loadWeather turns a location key into a store query, and what it does with the answer. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPresenterTest {
  /**
   * Reassigned before every test and read after a load to see what the app saved.
   */
  private SharedPreferences prefs;

  @Before
  public void freshProcess() {
    // WeatherPrefs keeps the first test's preferences for the JVM; a real process starts without it.
    ReflectionHelpers.setStaticField(WeatherPrefs.class, "instance", null);
    // Uses the same file name and mode as the app, so values written by WeatherPrefs show up here.
    prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
  }

  /** Loads the key from a splash screen (only created, so it loads nothing itself) and returns what it opened. */
  private Intent load(String language, String key) {
    // FIRST_OPEN false keeps the first-open path from running, and commit writes synchronously so
    // the values are in place before the presenter reads them.
    prefs.edit().putBoolean("FIRST_OPEN", false).putString("SPREF_SELDEREX_LANGUAGE", language).commit();
    SplashActivity host = Robolectric.buildActivity(SplashActivity.class).create().get();
    new WeatherPresenter(host).loadWeather(key, "", "");
    // The store's answer arrives as posted main-thread work; without idling, no activity would
    // have started yet and isFinishing would still be false.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(host.isFinishing());
    // getNextStartedActivity removes the intent it returns, so each load must read its own intent
    // exactly once.
    return shadowOf(host).getNextStartedActivity();
  }

  private static int temperature(Intent main) {
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // Every test gives its documents distinct temperatures, so the number shows which document the
    // load picked.
    return ((WeatherDetail) main.getParcelableExtra("hourly_weather")).getTemperature();
  }

  @Test
  public void koreanKeysInBothFormsAndRenamedDongsReachTheirDocuments() {
    WeatherDocuments.putKorea("서울특별시", "종로구PresenterTest", WeatherDocuments.document(11));
    // English list form: the dong comes first, then the province after a comma, then the English
    // label after the second colon. It still has to reach
    // kr_weather/서울특별시/cities/종로구PresenterTest, and the whole key is saved as LAST_LOCATION.
    String englishListKey = "한국:종로구PresenterTest, 서울특별시:Jongno-gu, Seoul";
    assertEquals(11, temperature(load("en", englishListKey)));
    assertEquals(englishListKey, prefs.getString("LAST_LOCATION", ""));

    WeatherDocuments.putKorea("세종PresenterTest", "금남면", WeatherDocuments.document(12));
    // The key names 대평동 but the document is filed under 금남면, so the load has to map the one name
    // to the other.
    assertEquals(12, temperature(load("ko", "한국:세종PresenterTest 대평동")));
  }

  @Test
  public void worldKeyWithRegionAndHalfHourOffsetReachesItsDocument() {
    // Filed under the date at UTC-3.5. For example, at 02:00 UTC that date is still the previous
    // day (22:30 local), so the lookup must use the offset at the end of the key.
    WeatherDocuments.putWorld("캐나다", "세인트존스PresenterTest, 뉴펀들랜드", -3.5f, WeatherDocuments.document(13));
    TimeZone deviceZone = TimeZone.getDefault();
    // A device away from UTC finds the same document and keeps its own zone.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
    try {
      Intent main = load("ko", "세계:세인트존스PresenterTest, 뉴펀들랜드, 캐나다:St. John's, Canada:-3.5");

      assertEquals(13, temperature(main));
      assertEquals("공기가 맑다냥", ((PlaceInfo) main.getParcelableExtra("expression")).getDustExpression());
      assertEquals("Asia/Seoul", TimeZone.getDefault().getID());
    } finally {
      // Restored so later tests in the same JVM see the device's zone.
      TimeZone.setDefault(deviceZone);
    }
  }

  @Test
  public void latestDocumentOfTheDayIsLoaded() {
    Map<String, Object> older = WeatherDocuments.document(14);
    Map<String, Object> newer = WeatherDocuments.document(15);
    // 20200101130000 is later than the default 20200101120000, so this document counts as the
    // newer one even though both are filed on the same day.
    newer.put("data_created", 20200101130000L);
    WeatherDocuments.putKorea("서울특별시", "중구PresenterTest", older);
    WeatherDocuments.putKorea("서울특별시", "중구PresenterTest", newer);

    // The space-separated form "province dong" is also accepted.
    assertEquals(15, temperature(load("ko", "한국:서울특별시 중구PresenterTest")));
  }

  @Test
  public void minusTenDegreesShowsTheColdCharacter() {
    WeatherDocuments.putKorea("서울특별시", "은평구PresenterTest", WeatherDocuments.document(-10));
    // The 국내 prefix works like 한국.
    Intent main = load("ko", "국내:서울특별시 은평구PresenterTest");

    // The expected image depends on the month the test runs in: December gives the Christmas
    // variant.
    assertEquals(DateUtils.getCurrentMonth() == 12 ? "img_main_xmas_cold" : "img_main_cold",
        main.getStringExtra("weather_main_character"));
  }

  @Test
  public void documentMissingAPartIsCachedButOpensTheErrorScreen() throws Exception {
    // Each part is removed on its own, one document per pass.
    for (String part : new String[] {"mid_period_weather", "three_hour_weather", "daily_weather", "hourly_weather"}) {
      Map<String, Object> document = WeatherDocuments.document(16);
      document.remove(part);
      // The part's name doubles as the dong, so each pass has its own store path and the assertion
      // message names the part.
      WeatherDocuments.putKorea("서울특별시", part, document);
      Intent error = load("en", "국내:서울특별시 " + part);

      assertEquals(part, ErrorActivity.class.getName(), error.getComponent().getClassName());
      assertEquals("Fail to connect to server", ShadowToast.getTextOfLatestToast());
      // A failed load does not save the place.
      assertEquals("", prefs.getString("LAST_LOCATION", ""));
      // The document itself has already been cached: the dust forecast is there while the removed
      // part is not.
      JSONObject cached = new JSONObject(prefs.getString("LAST_LOCATION_WEATHER", "{}"));
      assertTrue(cached.has("dust_forecast") && !cached.has(part));
    }
    Map<String, Object> noHours = WeatherDocuments.document(16);
    // An empty three-hour list fails like a missing one.
    noHours.put("three_hour_weather", new ArrayList<>());
    WeatherDocuments.putKorea("서울특별시", "noHours", noHours);
    assertEquals(ErrorActivity.class.getName(), load("en", "국내:서울특별시 noHours").getComponent().getClassName());
  }
}
