/*
 * Opens MainActivity the way a returning user reaches it. load writes the language, the saved
 * place and FIRST_OPEN into shared preferences, runs SplashActivity until its weather load is
 * done, and returns the Intent the splash started; open then builds MainActivity from that Intent.
 * Each test first files a weather document for its place. The weather-tab assertions compare the
 * views with the Intent's extras and the document's numbers. Other tests drive the bottom bar,
 * activity recreation, the back key, and missing or zero dust readings. freshProcess clears the
 * WeatherPrefs singleton before each test.
 */
package com.selderex.guroomcat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.weather.model.WeatherPrefs;
import app.weather.util.DateUtils;
import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity and its weather tab, opened with the Intent a weather load produced. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The raw preference file, which load writes directly rather than through WeatherPrefs.
   */
  private SharedPreferences prefs;

  @Before
  public void freshProcess() {
    // WeatherPrefs keeps the first test's preferences for the JVM; a real process starts without it.
    ReflectionHelpers.setStaticField(WeatherPrefs.class, "instance", null);
    prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TEAM_K_WEATHER_SPREF", Context.MODE_PRIVATE);
  }

  /** Starts the app at a saved place and returns the Intent its load opened MainActivity with. */
  private Intent load(String language, String place) {
    // Everything the splash reads is written before it is built, because setup runs its creation
    // at once.
    prefs.edit().putBoolean("FIRST_OPEN", false).putString("SPREF_SELDEREX_LANGUAGE", language)
        .putString("LAST_LOCATION", place).commit();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The started Intent is read only after idling, once the posted load has had its turn to start
    // the next screen.
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(splash).getNextStartedActivity();
  }

  private static MainActivity open(Intent loaded) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, loaded).setup().get();
    // Idling again lets the activity's posted work, such as filling lists and showing the popup,
    // run before the test reads views or dialogs.
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static String text(MainActivity main, int id) {
    return text(main.getWindow().getDecorView(), id);
  }

  private static View firstItem(MainActivity main, int listId, int itemCount) {
    RecyclerView list = main.findViewById(listId);
    // The adapter count is checked first, so a short list fails here. getChildAt(0) is the first
    // row laid out, which is position 0 in a list that has not scrolled.
    assertEquals(itemCount, list.getAdapter().getItemCount());
    return list.getChildAt(0);
  }

  private static Fragment shown(MainActivity main) {
    return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
  }

  /** The weather tab's views that read the same in both languages, for the fixture's dust. */
  private static void assertWeatherTab(MainActivity main, Intent loaded, String place, String zone, String temperature) {
    assertEquals(place, text(main, R.id.user_location));
    // Etc zone names invert the sign, so Etc/GMT-9 is nine hours ahead of UTC. The English test
    // sets time_difference to 1.0 and expects Etc/GMT-1.
    assertEquals(zone, ((TextClock) main.findViewById(R.id.local_time)).getTimeZone());
    assertEquals(temperature, text(main, R.id.current_temperature));
    // The character drawable is looked up by the name the Intent carries, then compared by the
    // resource id the ImageView's drawable was created from.
    int character = main.getResources().getIdentifier(
        "drawable/" + loaded.getStringExtra("weather_main_character"), null, main.getPackageName());
    assertEquals(character, shadowOf(((ImageView) main.findViewById(R.id.today_character)).getDrawable()).getCreatedFromResId());
    assertEquals(7, ((RecyclerView) main.findViewById(R.id.weekly_forecast_rv)).getAdapter().getItemCount());
    // PM10 20 and PM2.5 10 sit in the first quarter of their gauges.
    assertEquals(16, ((SeekBar) main.findViewById(R.id.dust_pm10_seek_bar)).getProgress());
    assertEquals(16, ((SeekBar) main.findViewById(R.id.dust_pm25_seek_bar)).getProgress());
  }

  @Test
  public void weatherTabShowsTheLoadedPlaceInKorean() {
    // The document is filed under the same province and district that the place string names, so
    // the load finds it.
    WeatherDocuments.putKorea("서울특별시", "종로구MainActivityTest", WeatherDocuments.document(10));
    Intent loaded = load("ko", "한국:서울특별시 종로구MainActivityTest");
    MainActivity main = open(loaded);

    // In Korean the tab shows 10 °C as 10°, with no unit letter, unlike the English tab.
    assertWeatherTab(main, loaded, "종로구MainActivityTest", "Etc/GMT-9", "10°");
    assertEquals("맑은 하늘이다냥\n코트를 입으라냥", text(main, R.id.current_summary));
    assertEquals("지금", text(firstItem(main, R.id.three_hour_forecast_rv, 7), R.id.three_hour_time));
    View today = firstItem(main, R.id.daily_forecast_rv, 3);
    assertEquals("오늘", text(today, R.id.daily_forecast_date_name));
    assertEquals("#일교차", text(today, R.id.item_event_name));
    assertEquals("대기 좋음", text(main, R.id.dust_status));
  }

  @Test
  public void weatherTabShowsTheLoadedPlaceInEnglish() {
    Map<String, Object> document = WeatherDocuments.document(20);
    ((Map<String, Object>) document.get("hourly_weather")).put("time_difference", 1.0);
    WeatherDocuments.putWorld("프랑스", "파리MainActivityTest", 1, document);
    Intent loaded = load("en", "세계:파리MainActivityTest, 프랑스:Paris, France:1");
    MainActivity main = open(loaded);

    // 20 °C in Fahrenheit is 20 × 9 / 5 + 32 = 68. Only the English name segment of the place
    // string, Paris, is shown.
    assertWeatherTab(main, loaded, "Paris", "Etc/GMT-1", "68°F");
    assertEquals("Clear sky\nWear a coat", text(main, R.id.current_summary));
    assertEquals("Now", text(firstItem(main, R.id.three_hour_forecast_rv, 7), R.id.three_hour_time));
    View today = firstItem(main, R.id.daily_forecast_rv, 3);
    assertEquals("Today", text(today, R.id.daily_forecast_date_name));
    assertEquals("#Big range", text(today, R.id.item_event_name));
    assertEquals("PM10 LOW", text(main, R.id.dust_pm10_grade));
    // The English load opens no popup, unlike the Korean one tested below.
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void feelsLikeInFahrenheitIsTheCelsiusChillConverted() {
    Map<String, Object> document = WeatherDocuments.document(-10);
    ((Map<String, Object>) document.get("hourly_weather")).put("wind_speed", 5.0);
    WeatherDocuments.putWorld("영국", "런던FeelsLike", 0, document);
    MainActivity main = open(load("en", "세계:런던FeelsLike, 영국:London, UK:0"));

    // -10 °C in a 5 m/s wind feels like -17 °C, that is 1 °F; the tab shows it from October to March.
    int month = DateUtils.getCurrentMonth();
    assertEquals(month >= 10 || month <= 3 ? "1°" : "", text(main, R.id.wind_chill_temp));
  }

  @Test
  public void koreanPopupShowsUntilItIsClosed() {
    WeatherDocuments.putKorea("서울특별시", "성북구MainActivityTest", WeatherDocuments.document(10));
    Intent loaded = load("ko", "한국:서울특별시 성북구MainActivityTest");
    open(loaded);
    // The Korean load shows a popup as soon as the activity opens.
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());

    popup.findViewById(R.id.pop_up_close_button).performClick();
    assertFalse(popup.isShowing());
    // Opening the same place again adds no dialog: only the first popup has ever been shown.
    open(loaded);
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void bottomNavigationSwitchesTabsAndBack() {
    WeatherDocuments.putKorea("서울특별시", "마포구MainActivityTest", WeatherDocuments.document(10));
    MainActivity main = open(load("ko", "한국:서울특별시 마포구MainActivityTest"));

    // Each click is followed by an idle, so the fragment transaction commits before the shown
    // fragment is read.
    main.findViewById(R.id.menu_cloth).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(main) instanceof ClothFragment);
    main.findViewById(R.id.menu_setting).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(main) instanceof SettingFragment);
    main.findViewById(R.id.menu_weather).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(main) instanceof MainWeatherFragment);
    // The tab is built again from the same arguments, still with one current slot first.
    assertEquals("지금", text(firstItem(main, R.id.three_hour_forecast_rv, 7), R.id.three_hour_time));
  }

  @Test
  public void aRecreatedActivityShowsTheTabItHadAndNoOther() {
    WeatherDocuments.putKorea("서울특별시", "용산구MainActivityTest", WeatherDocuments.document(10));
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
        load("ko", "한국:서울특별시 용산구MainActivityTest")).setup();
    controller.get().findViewById(R.id.menu_cloth).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Recreation restores the fragment manager's fragments. Exactly one fragment means the
    // activity did not add a fresh weather tab on top of the restored cloth tab.
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    assertTrue(shown(controller.get()) instanceof ClothFragment);
  }

  @Test
  public void secondBackWithinTwoSecondsLeaves() {
    WeatherDocuments.putWorld("영국", "런던MainActivityTest", 0, WeatherDocuments.document(20));
    MainActivity main = open(load("en", "세계:런던MainActivityTest, 영국:London, UK:0"));

    // The first press only shows the toast. After 2000 ms the second press no longer counts as
    // inside the window and just starts it again, so only the third press, right after, finishes
    // the activity.
    main.onBackPressed();
    assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    main.onBackPressed();
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void dustViewsHideWithoutDustAndShowErrorWhenUnmeasured() {
    Map<String, Object> noDust = WeatherDocuments.document(10);
    // With both dust sections removed, the dust card is GONE and the status text is not shown.
    noDust.remove("hourly_dust");
    noDust.remove("dust_forecast");
    WeatherDocuments.putKorea("서울특별시", "강남구MainActivityTest", noDust);
    MainActivity main = open(load("ko", "한국:서울특별시 강남구MainActivityTest"));
    assertEquals(View.GONE, main.findViewById(R.id.current_dust_container).getVisibility());
    assertFalse(main.findViewById(R.id.dust_status).isShown());

    Map<String, Object> unmeasured = WeatherDocuments.document(10);
    for (String size : new String[] {"pm10", "pm25"}) {
      ((Map<String, Object>) ((Map<String, Object>) unmeasured.get("hourly_dust")).get(size)).put("value", 0);
    }
    WeatherDocuments.putKorea("서울특별시", "서초구MainActivityTest", unmeasured);
    main = open(load("ko", "한국:서울특별시 서초구MainActivityTest"));
    assertEquals(View.INVISIBLE, main.findViewById(R.id.current_dust_container).getVisibility());
    assertTrue(main.findViewById(R.id.dust_status).isShown());
    assertEquals("측정소 점검중", text(main, R.id.dust_status));
    assertEquals("??", text(main, R.id.card_dust_current_pm10_value));
  }
}
