/*
 * Runs SplashActivity through setup with preferences as an earlier session left them, then follows
 * where it goes. A first open is logged and opens search after a 700 ms delay. A saved place with
 * a filed document opens MainActivity with every weather part, and one without a document opens
 * ErrorActivity. loadedMain checks the extras against what WeatherDocuments.document builds, and
 * the preferences saved afterwards. The WeatherPrefs singleton is reset before each test.
 */
package com.selderex.guroomcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import app.weather.model.DustMeasurement;
import app.weather.model.PlaceInfo;
import app.weather.model.WeatherDetail;
import app.weather.model.WeatherPrefs;
import app.weather.util.AssetReader;
import com.selderex.guroomcat.view.ui.ErrorActivity;
import com.selderex.guroomcat.view.ui.MainActivity;
import com.selderex.guroomcat.view.ui.SearchLocationActivity;
import com.selderex.guroomcat.view.ui.SplashActivity;
import java.time.Duration;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start (SplashActivity) and the weather load it runs, from documents filed in the store. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoadTest {
  /**
   * The application is shared with the app under test, so resource lookups and preferences match
   * what it sees.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  private SharedPreferences prefs;

  @Before
  public void freshProcess() {
    // WeatherPrefs keeps the first test's preferences for the JVM; a real process starts without it.
    ReflectionHelpers.setStaticField(WeatherPrefs.class, "instance", null);
    prefs = context.getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
  }

  /** Starts the app after an earlier open that saved this language and place. */
  private SplashActivity startAt(String language, String place) {
    // FIRST_OPEN false skips the first-open path, and LAST_LOCATION is the place the splash will
    // load. commit makes both visible before setup.
    prefs.edit().putBoolean("FIRST_OPEN", false).putString("SPREF_SELDEREX_LANGUAGE", language)
        .putString("LAST_LOCATION", place).commit();
    // setup runs create through resume, so the splash starts its own load. idle() runs only work
    // due now, which leaves a 700 ms delayed start pending until a test calls idleFor.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return splash;
  }

  private Intent loadedMain(SplashActivity splash, int temperature) throws Exception {
    Intent main = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    assertEquals(temperature, ((WeatherDetail) main.getParcelableExtra("hourly_weather")).getTemperature());
    // These counts mirror WeatherDocuments.document: six three-hour slots, three daily days, four
    // mid-period days, PM10 20, PM2.5 10 and two dust-forecast days.
    assertEquals(6, main.getParcelableArrayListExtra("three_hour_weather").size());
    assertEquals(3, main.getParcelableArrayListExtra("daily_weather").size());
    assertEquals(4, main.getParcelableArrayListExtra("mid_period_weather").size());
    assertEquals(20, ((DustMeasurement) main.getParcelableExtra("hourly_dust_pm10")).getValue());
    assertEquals(10, ((DustMeasurement) main.getParcelableExtra("hourly_dust_pm25")).getValue());
    assertEquals(2, main.getParcelableArrayListExtra("dust_forecast").size());
    // getIdentifier returns 0 when no resource has that name, so this proves the character names a
    // real drawable.
    assertNotEquals(0, context.getResources().getIdentifier(
        "drawable/" + main.getStringExtra("weather_main_character"), null, context.getPackageName()));
    // A max and a min combination for each of the three days.
    JSONArray cloth = new JSONArray(main.getStringExtra("ttt_cloth_combination"));
    // Three daily days times max and min gives 6 entries, and entry 5 belongs to the third day.
    assertEquals(6, cloth.length());
    assertEquals("tdatmw", cloth.getJSONObject(5).getString("day"));
    // The place shown is also the one saved, and the cached weather carries the same temperature.
    assertEquals(main.getStringExtra("CURRENT_LOCATION"), prefs.getString("LAST_LOCATION", ""));
    assertEquals(temperature, new JSONObject(prefs.getString("LAST_LOCATION_WEATHER", "{}"))
        .getJSONObject("hourly_weather").getInt("temperature"));
    return main;
  }

  @Test
  public void firstOpenIsLoggedThenSearchOpensAfter700ms() throws Exception {
    // Counted before and after, so entries already filed under today's first_open do not affect
    // the check.
    int logged = WeatherDocuments.userLog("first_open").size();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(logged + 1, WeatherDocuments.userLog("first_open").size());
    assertFalse(prefs.getBoolean("FIRST_OPEN", true));
    // The first-open work has run, but the move to search is still waiting on its delay.
    assertNull(shadowOf(splash).getNextStartedActivity());
    // Advancing the clock 700 ms runs the delayed start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    assertEquals(SearchLocationActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void koreanListPlaceSavedBeforeSwitchingToEnglishOpensSearch() {
    // The first line of kr_location_ver2.txt is a place as the Korean list writes it. With English
    // now chosen, the splash opens search instead of loading that place.
    String koreanListPlace = AssetReader.readAsset(context, "kr_location_ver2.txt").split("\n")[0];
    SplashActivity splash = startAt("en", koreanListPlace);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

    assertEquals(SearchLocationActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void savedKoreanPlaceOpensMainWithItsWeather() throws Exception {
    WeatherDocuments.putKorea("서울특별시", "종로구StartAndLoad", WeatherDocuments.document(10));
    Intent main = loadedMain(startAt("ko", "한국:서울특별시 종로구StartAndLoad"), 10);

    PlaceInfo expression = main.getParcelableExtra("expression");
    // The summary joins weather_expression and cloth_expression with a newline, in Korean because
    // the saved language is ko.
    assertEquals("맑은 하늘이다냥\n코트를 입으라냥", expression.getSummary());
    assertEquals("공기가 맑다냥", expression.getDustExpression());
    // Index 1 of the Korean cloth list is 코트.
    assertEquals("코트", ((WeatherDetail) main.getParcelableExtra("hourly_weather")).getClothList().get(1));
  }

  @Test
  public void savedWorldPlaceOpensMainWithItsWeather() throws Exception {
    Map<String, Object> document = WeatherDocuments.document(20);
    ((Map<String, Object>) document.get("hourly_weather")).put("time_difference", 1.0);
    // Filed under the date at UTC+1, which matches the trailing 1 in the key.
    WeatherDocuments.putWorld("프랑스", "파리StartAndLoad", 1, document);
    Intent main = loadedMain(startAt("en", "세계:파리StartAndLoad, 프랑스:Paris, France:1"), 20);

    PlaceInfo expression = main.getParcelableExtra("expression");
    assertEquals("Clear sky\nWear a coat", expression.getSummary());
    // A world place shows no dust expression even though the document has one.
    assertNull(expression.getDustExpression());
    WeatherDetail hourly = main.getParcelableExtra("hourly_weather");
    // English is chosen, so the English cloth list is used and index 1 is Coat.
    assertEquals("Coat", hourly.getClothList().get(1));
    assertEquals("1.0", hourly.getTimeDifference());
  }

  @Test
  public void placeWithoutDocumentOpensErrorScreenThatSearchesAgain() throws Exception {
    // No document is filed under this dong, so the load fails during the idle inside startAt.
    SplashActivity splash = startAt("ko", "한국:서울특별시 없는동StartAndLoad");
    Intent error = shadowOf(splash).getNextStartedActivity();

    assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    // Korean message, because the saved language is ko.
    assertEquals("서버와의 연결에 실패하였습니다.", ShadowToast.getTextOfLatestToast());
    boolean logged = false;
    // The log entry records the query location without its 한국: prefix. Every entry is checked,
    // since today's query_error log may hold others.
    for (Map<String, Object> entry : WeatherDocuments.userLog("query_error")) {
      logged |= "서울특별시 없는동StartAndLoad".equals(entry.get("query_location"))
          && "Document is empty".equals(entry.get("message"));
    }
    assertTrue(logged);

    // Built from the very intent the splash started, so the error screen gets the same extras.
    ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
    screen.findViewById(R.id.search_again_button).performClick();
    Intent search = shadowOf(screen).getNextStartedActivity();
    assertEquals(SearchLocationActivity.class.getName(), search.getComponent().getClassName());
    assertTrue(search.getBooleanExtra("VISIBILITY", false));
  }
}
