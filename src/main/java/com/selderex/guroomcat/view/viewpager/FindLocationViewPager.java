/*
 * A ViewPager with only the two standard constructors, so it can be built in code or inflated from
 * XML with attributes.
 */
package com.selderex.guroomcat.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under the search-history tabs.
 */
public class FindLocationViewPager extends ViewPager {
    public FindLocationViewPager(Context context) {
        super(context);
    }

    public FindLocationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
