/*
 * Drives the saved-place screen through Robolectric. open seeds the language straight into shared
 * preferences, sets the two history lists and the current place through the WeatherPrefs
 * singleton, then builds the activity and idles the main looper so both lists are laid out. Tests
 * read rows through their view holders and reach each list's ItemTouchHelper callback by
 * reflection, so they can swipe and drag without gestures. They then check the saved history
 * through the singleton kept in the static prefs field. open must run first in every test, because
 * it replaces that field.
 */
package com.selderex.guroomcat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.weather.model.WeatherPrefs;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FindLocationActivityTest {
    private static final String CURRENT = "한국:서울특별시 종로구";
    private static final String DALSEO = "한국:대구광역시 달서구";
    private static final String ULSAN = "한국:울산광역시 남구";
    private static final String PARIS = "세계:파리, 프랑스:Paris, France:1";
    private static final String ROME = "세계:로마, 이탈리아:Rome, Italy:1";
    private static final String CAIRO = "세계:카이로, 이집트:Cairo, Egypt:2";

    /**
     * makeFlag places the direction bits in the swipe byte of the movement flags, and 0xff takes
     * every direction bit. Masking getMovementFlags with it is therefore non-zero exactly when
     * some swipe direction is enabled for a row.
     */
    private static final int SWIPE = ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, 0xff);

    /**
     * Set by open and read by the assertions, which check the history the touch callbacks wrote.
     */
    private static WeatherPrefs prefs;

    private static FindLocationActivity open(String language, String[] korea, String[] world) {
        RuntimeEnvironment.getApplication().getSharedPreferences("TEAM_K_WEATHER_SPREF", 0).edit()
                .putString("SPREF_SELDEREX_LANGUAGE", language).commit();
        prefs = WeatherPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveList("KOREA_LOCATION_HISTORY", new ArrayList<>(Arrays.asList(korea)));
        prefs.saveList("WORLD_LOCATION_HISTORY", new ArrayList<>(Arrays.asList(world)));
        // CURRENT is the place the first test expects to be marked in the Korea list and refused
        // on tap or swipe.
        prefs.setLastLocation(CURRENT);
        FindLocationActivity activity = Robolectric.buildActivity(FindLocationActivity.class).setup().get();
        // Idling runs the posted work, so rows exist by the time tests ask for view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // dereference fails at once if a position is off screen or not yet bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The callback the fragment attached through its ItemTouchHelper. */
    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) {
        // ItemTouchHelper adds itself as an item decoration when it is attached, so decoration 0
        // is taken to be the helper and its private mCallback field is read.
        return ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
    }

    @Test
    public void tabsListHistoryMarkCurrentAndTapLoadsAnotherPlace() {
        // Only DALSEO gets a weather document, because only its tap goes on to a load.
        WeatherDocuments.putKorea("대구광역시", "달서구", WeatherDocuments.document(8));
        FindLocationActivity activity = open("ko", new String[] {CURRENT, DALSEO}, new String[] {PARIS});
        RecyclerView korea = activity.findViewById(R.id.find_location_history_rv_korea);
        RecyclerView world = activity.findViewById(R.id.find_location_history_rv_world);
        assertEquals(2, korea.getAdapter().getItemCount());
        assertEquals(1, world.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(korea, 0).findViewById(R.id.current_location).getVisibility());
        assertEquals(View.GONE, row(korea, 1).findViewById(R.id.current_location).getVisibility());

        // Tapping the current place must leave it alone: a refusal toast, no swipe direction on
        // its row, and no activity started.
        row(korea, 0).performClick();
        assertEquals("현재 위치는 설정 또는 삭제할 수 없다냥", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SWIPE & touchCallback(korea).getMovementFlags(korea, korea.findViewHolderForAdapterPosition(0)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(korea, 1).performClick();
        // The loading overlay shows before the looper runs. Idling then lets the load finish,
        // start MainActivity and save DALSEO as the last place.
        assertEquals(View.VISIBLE, activity.binding.loadingContainer.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DALSEO, prefs.getLastLocation());
    }

    @Test
    public void swipeRemovesAndDragReordersTheSavedHistoryInBothTabs() {
        FindLocationActivity activity = open("ko", new String[] {CURRENT, DALSEO, ULSAN}, new String[] {PARIS, ROME, CAIRO});
        for (int id : new int[] {R.id.find_location_history_rv_korea, R.id.find_location_history_rv_world}) {
            RecyclerView list = activity.findViewById(id);
            ItemTouchHelper.Callback callback = touchCallback(list);
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
            assertNotEquals(0, SWIPE & callback.getMovementFlags(list, last));
            // Trace for Korea: [CURRENT, DALSEO, ULSAN] loses ULSAN to the swipe, then the move
            // swaps positions 0 and 1, giving [DALSEO, CURRENT]. The world list goes from [PARIS,
            // ROME, CAIRO] to [ROME, PARIS]. The last row is the one swiped, so its removal does
            // not shift the positions 0 and 1 that the move uses.
            callback.onSwiped(last, ItemTouchHelper.LEFT);
            callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
            assertEquals(2, list.getAdapter().getItemCount());
        }
        // Reading back through prefs shows that each callback wrote the changed list to storage,
        // not only to the adapter.
        assertEquals(Arrays.asList(DALSEO, CURRENT), prefs.getKoreaLocationHistory());
        assertEquals(Arrays.asList(ROME, PARIS), prefs.getWorldLocationHistory());
    }

    @Test
    public void englishShowsOnlyTheWorldTabWithItsEmptyImage() {
        FindLocationActivity activity = open("en", new String[] {CURRENT, DALSEO}, new String[0]);
        // In English the tab strip is hidden and the pager sits on page 1. The Korea list gets no
        // rows even though two Korea places were saved.
        assertEquals(View.GONE, activity.binding.slidingTabs.getVisibility());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.tab_view_pager)).getCurrentItem());
        RecyclerView korea = activity.findViewById(R.id.find_location_history_rv_korea);
        RecyclerView world = activity.findViewById(R.id.find_location_history_rv_world);
        assertEquals(0, korea.getAdapter().getItemCount());
        // The empty-list image lives in the world list's parent layout, beside the list itself.
        assertEquals(View.VISIBLE, ((View) world.getParent()).findViewById(R.id.img_empty_location_list).getVisibility());
    }

    @Test
    public void searchButtonOpensClosableSearchAndTipOpensClosablePopup() {
        FindLocationActivity activity = open("ko", new String[] {CURRENT}, new String[0]);
        activity.binding.searchButton.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), search.getComponent().getClassName());
        // SearchLocationActivity reads the VISIBILITY extra to decide whether to show its close
        // button.
        assertTrue(search.getBooleanExtra("VISIBILITY", false));

        activity.binding.searchTip.performClick();
        Intent tip = shadowOf(activity).getNextStartedActivity();
        // The popup is built from the recorded Intent, because Robolectric only records started
        // activities and does not launch them.
        PopUpSearchTipActivity popup = Robolectric.buildActivity(PopUpSearchTipActivity.class, tip).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_up_close_button).performClick();
        assertTrue(popup.isFinishing());
    }
}
