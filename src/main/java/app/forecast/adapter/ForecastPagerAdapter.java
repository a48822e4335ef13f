package app.forecast.adapter;

import b.i.a.n;

import com.selderex.guroomcat.view.ui.KoreaLocationHistoryFragment;
import com.selderex.guroomcat.view.ui.WorldLocationHistoryFragment;

public class ForecastPagerAdapter extends n {
    private int pageCount;

    public ForecastPagerAdapter(b.i.a.i fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public b.i.a.d_2 c(int position) {
        // Only positions 0 and 1 have fragments, and any other position returns null. A pageCount
        // above 2 therefore yields null pages.
        switch (position) {
            case 0:
                return new KoreaLocationHistoryFragment();
            case 1:
                return new WorldLocationHistoryFragment();
            default:
                return null;
        }
    }
}
