/*
 * Holds typed references to the views of the find-location screen, so callers reach them through
 * final fields instead of looking them up by id. These views are the close and search buttons,
 * header, main text, search tip, tab strip, loading container and root. A subclass resolves the
 * views from the inflated layout and passes them to the protected constructor. The constructor
 * first hands the binding bookkeeping to ViewDataBinding and then stores the views in the matching
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selderex.guroomcat.view.viewpager.FindLocationViewPager;

public abstract class FragmentFindLocationBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout closeButton;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout searchButton;

    @NonNull
    public final RelativeLayout searchTip;

    @NonNull
    public final TabLayout slidingTabs;

    @NonNull
    public final RelativeLayout header;

    /**
     * Arguments must come in exactly this order. Five of them are RelativeLayouts, so two swapped
     * arguments would still compile and silently point a field at the wrong view.
     */
    protected FragmentFindLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull RelativeLayout closeButton, @NonNull RelativeLayout searchButton,
            @NonNull RelativeLayout header, @NonNull FrameLayout loadingContainer,
            @NonNull TextView mainText, @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout searchTip,
            @NonNull TabLayout slidingTabs, FindLocationViewPager tabViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.searchButton = searchButton;
        this.header = header;
        this.loadingContainer = loadingContainer;
        this.mainText = mainText;
        this.rootLayout = rootLayout;
        this.searchTip = searchTip;
        this.slidingTabs = slidingTabs;
    }
}
