/*
 * Exercises the typed search in SearchLocationActivity. open writes the language, empties both
 * saved histories and builds the activity with the given Intent. type sets the query and idles the
 * looper so the result list is refreshed. The tests cover queries that match, a query with no
 * match that logs an update request under request_world_city, and the empty query. Picking a
 * result runs a load that starts MainActivity and saves the place in the history for its kind. The
 * last tests cover the close button and the location-permission flow.
 */
package com.selderex.guroomcat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.AbstractFindLocationBinding;
import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.WeatherDocuments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {
    private static final String FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    private static SearchLocationActivity open(String language, Intent intent) {
        RuntimeEnvironment.getApplication().getSharedPreferences("TEAM_K_WEATHER_SPREF", 0).edit()
                .putString("SPREF_SELDEREX_LANGUAGE", language).commit();
        WeatherPrefs prefs = WeatherPrefs.getInstance(RuntimeEnvironment.getApplication());
        // With both histories emptied, each history can be compared with exactly the one picked
        // place.
        prefs.saveList("KOREA_LOCATION_HISTORY", new ArrayList<String>());
        prefs.saveList("WORLD_LOCATION_HISTORY", new ArrayList<String>());
        return Robolectric.buildActivity(SearchLocationActivity.class, intent).setup().get();
    }

    private static void type(AbstractFindLocationBinding binding, String text) {
        binding.findLocationEditText.setText(text);
        // Idling lets any posted filtering apply before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first listed place and lets the load finish; returns the screen it opened. */
    private static Intent pickFirst(SearchLocationActivity activity) {
        ListView list = activity.binding.findLocationResultListView;
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The loading overlay shows at once, but the load finishes only when the looper is idled.
        // After that the activity has finished and started the next screen.
        assertEquals(View.VISIBLE, activity.binding.findLocationLoadingContainer.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types a place no list holds, sends the request, and checks the thanks state and the log. */
    private static void requestUnknownPlace(AbstractFindLocationBinding binding, String text, String toast) throws Exception {
        type(binding, text);
        assertEquals(View.VISIBLE, binding.findLocationNoResults.getVisibility());
        binding.updateRequestButton.performClick();
        assertEquals(View.VISIBLE, binding.afterUpdateRequestText.getVisibility());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        List<Object> requests = new ArrayList<>();
        // Both languages file unknown-place requests under the same request_world_city log.
        for (Map<String, Object> request : WeatherDocuments.userLog("request_world_city")) {
            requests.add(request.get("request"));
        }
        assertTrue(requests.contains(text));
    }

    @Test
    public void koreanQueryListsKoreanPlacesAndPickLoadsIntoKoreaHistory() throws Exception {
        WeatherDocuments.putKorea("대구", "수성구", WeatherDocuments.document(12));
        SearchLocationActivity activity = open("ko", new Intent());
        AbstractFindLocationBinding binding = activity.binding;
        assertEquals(View.GONE, binding.btnCloseFindLocation.getVisibility());
        // When no rationale is due, the fine-location permission is requested right away at setup.
        assertEquals(FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        type(binding, "서울특별시");
        assertEquals(View.GONE, binding.findLocationNoResults.getVisibility());
        // Typing the full name still lists the entry, which is stored in its short form.
        assertEquals("국내:서울 종로구", binding.findLocationResultListView.getItemAtPosition(0));
        type(binding, "도쿄, 일본");
        assertEquals(View.GONE, binding.findLocationNoResults.getVisibility());
        // A world place matches on the Korean screen too, listed in the world entry format.
        assertEquals("세계:도쿄, 일본:Tokyo, Japan:9", binding.findLocationResultListView.getItemAtPosition(0));
        requestUnknownPlace(binding, "없는마을", "전송 완료");
        // Clearing the query hides the list and brings back the search tip.
        type(binding, "");
        assertEquals(View.GONE, binding.findLocationResultListView.getVisibility());
        assertEquals(View.VISIBLE, binding.searchTip.getVisibility());

        type(binding, "수성");
        // Only the filed 수성구 entry matches, so picking position 0 loads it.
        assertEquals(1, binding.findLocationResultListView.getCount());
        assertEquals(MainActivity.class.getName(), pickFirst(activity).getComponent().getClassName());
        assertEquals(Arrays.asList("국내:대구 수성구"), WeatherPrefs.getInstance(activity).getKoreaLocationHistory());
    }

    @Test
    public void englishNoMatchLogsRequestAndPickLoadsIntoWorldHistory() throws Exception {
        WeatherDocuments.putWorld("호주", "시드니", 10, WeatherDocuments.document(20));
        SearchLocationActivity activity = open("en", new Intent());
        AbstractFindLocationBinding binding = activity.binding;

        requestUnknownPlace(binding, "Atlantis Search Test", "Completed successfully");
        type(binding, "");
        assertEquals(View.GONE, binding.findLocationResultListView.getVisibility());

        // Lower-case sydney still lists Sydney, so matching here ignores case.
        type(binding, "sydney");
        assertEquals(View.VISIBLE, binding.findLocationResultListView.getVisibility());
        assertEquals(MainActivity.class.getName(), pickFirst(activity).getComponent().getClassName());
        // The saved entry joins the Korean and English names with the number that was passed to
        // putWorld.
        assertEquals(Arrays.asList("세계:시드니, 호주:Sydney, Australia:10"), WeatherPrefs.getInstance(activity).getWorldLocationHistory());
    }

    @Test
    public void closeButtonShownWhenAskedForLeavesTheScreen() {
        // The VISIBILITY extra shows the close button; without it, as in the first test, the
        // button is GONE.
        SearchLocationActivity activity = open("ko", new Intent().putExtra("VISIBILITY", true));
        assertEquals(View.VISIBLE, activity.binding.btnCloseFindLocation.getVisibility());
        activity.binding.btnCloseFindLocation.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleDialogComesFirstAndItsOkRequestsThePermission() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(FINE_LOCATION, true);
        SearchLocationActivity activity = open("ko", new Intent());
        // When a rationale is due, setup shows the fragment tagged dialog and makes no request
        // yet.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        DialogFragment rationale = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) rationale.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the rationale's OK button makes the request, with request code 1001, and the screen
        // stays open.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isFinishing());
    }
}
