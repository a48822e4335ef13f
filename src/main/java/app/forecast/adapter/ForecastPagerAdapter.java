/*
 * Feeds a FragmentPagerAdapter with two history pages: a Korea location list at position 0 and a
 * world location list at position 1. The page count comes from the caller.
 */
package app.forecast.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

import com.selderex.guroomcat.view.ui.KoreaLocationHistoryFragment;
import com.selderex.guroomcat.view.ui.WorldLocationHistoryFragment;

public class ForecastPagerAdapter extends FragmentPagerAdapter {
    private int pageCount;

    public ForecastPagerAdapter(androidx.fragment.app.FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new KoreaLocationHistoryFragment();
            case 1:
                return new WorldLocationHistoryFragment();
            default:
                // Only positions 0 and 1 build a fragment; every other position gets null.
                return null;
        }
    }
}
