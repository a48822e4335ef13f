/*
 * Sets English through MainScreens' preferences, then sets up BannerActivity. Checks that the
 * upper part spans the display height, that the character and four banner images all have
 * drawables, that the second lower image sits 50 dp under the first, and that the close button
 * finishes the activity.
 */
package com.selderex.guroomcat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selderex.guroomcat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {
    @Test
    public void bannerFillsTheScreenWithItsArtAndCloses() {
        // Written before setup so the activity sees English when it builds its layout.
        MainScreens.prefs().edit().putString("SPREF_SELDEREX_LANGUAGE", "en").commit();
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class).setup().get();

        assertEquals(banner.getResources().getDisplayMetrics().heightPixels,
                banner.findViewById(R.id.banner_upper).getLayoutParams().height);
        for (int id : new int[] {R.id.main_character, R.id.banner_image_1, R.id.banner_image_2, R.id.banner_image_3, R.id.banner_image_4}) {
            assertNotNull(((ImageView) banner.findViewById(id)).getDrawable());
        }
        // English lays the lower images out again, the second one 50 dp under the first.
        float density = banner.getResources().getDisplayMetrics().density;
        // The cast truncates 50 dp times the density, for example 100 px at a density of 2.0.
        assertEquals((int) (50 * density), ((LinearLayout.LayoutParams) banner.findViewById(R.id.banner_image_2).getLayoutParams()).topMargin);

        banner.findViewById(R.id.close_btn).performClick();
        assertTrue(banner.isFinishing());
    }
}
