/*
 * Keeps public final references to the views of a location search layout (an edit text, a list
 * view, a button, a frame layout and several text views, linear layouts and relative layouts) so
 * callers can reach them directly. A subclass maps these views out of the inflated layout and
 * passes them by position to the protected constructor. The constructor first hands the binding
 * component, root and observable-field count to ViewDataBinding, then stores each view it exposes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFindLocationBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView afterUpdateRequestSubText1;
    @NonNull
    public final TextView afterUpdateRequestSubText2;
    @NonNull
    public final LinearLayout afterUpdateRequestText;
    @NonNull
    public final RelativeLayout btnCloseFindLocation;
    @NonNull
    public final EditText findLocationEditText;
    @NonNull
    public final LinearLayout findLocationHeader;
    @NonNull
    public final FrameLayout findLocationLoadingContainer;
    @NonNull
    public final LinearLayout findLocationNoResults;
    @NonNull
    public final TextView findLocationNoResultsSubText;
    @NonNull
    public final TextView findLocationNoResultsText;
    @NonNull
    public final TextView findLocationNoResultsTextEng;
    @NonNull
    public final TextView findLocationNoResultsTextKor;
    /**
     * Root container of the layout. The subclass passes its slot 0 here and later clears that
     * view's tag through this field, so the field is already set when the subclass constructor
     * body runs.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ListView findLocationResultListView;
    @NonNull
    public final TextView searchLocationMainText;
    @NonNull
    public final LinearLayout searchTip;
    @NonNull
    public final Button updateRequestButton;

    /**
     * Argument order is the contract with the subclass, which passes its mapped array slots by
     * position. Several parameters share a type, so swapping two of them would still compile and
     * quietly bind the wrong views.
     */
    protected AbstractFindLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView afterUpdateRequestSubText1
        , TextView afterUpdateRequestSubText2
        , LinearLayout afterUpdateRequestText
        , RelativeLayout btnCloseFindLocation
        , RelativeLayout findLocationEditBox
        , EditText findLocationEditText
        , LinearLayout findLocationHeader
        , FrameLayout findLocationLoadingContainer
        , LinearLayout findLocationNoResults
        , TextView findLocationNoResultsSubText
        , TextView findLocationNoResultsText
        , TextView findLocationNoResultsTextEng
        , TextView findLocationNoResultsTextKor
        , RelativeLayout rootLayout
        , ListView findLocationResultListView
        , ImageView icSearch
        , TextView searchLocationMainText
        , LinearLayout searchTip
        , Button updateRequestButton) {
        // Java requires the base binding to be initialized first, so the view fields are assigned
        // only after ViewDataBinding has its root.
        super(_bindingComponent, _root, _localFieldCount);
        this.afterUpdateRequestSubText1 = afterUpdateRequestSubText1;
        this.afterUpdateRequestSubText2 = afterUpdateRequestSubText2;
        this.afterUpdateRequestText = afterUpdateRequestText;
        this.btnCloseFindLocation = btnCloseFindLocation;
        this.findLocationEditText = findLocationEditText;
        this.findLocationHeader = findLocationHeader;
        this.findLocationLoadingContainer = findLocationLoadingContainer;
        this.findLocationNoResults = findLocationNoResults;
        this.findLocationNoResultsSubText = findLocationNoResultsSubText;
        this.findLocationNoResultsText = findLocationNoResultsText;
        this.findLocationNoResultsTextEng = findLocationNoResultsTextEng;
        this.findLocationNoResultsTextKor = findLocationNoResultsTextKor;
        this.rootLayout = rootLayout;
        this.findLocationResultListView = findLocationResultListView;
        this.searchLocationMainText = searchLocationMainText;
        this.searchTip = searchTip;
        this.updateRequestButton = updateRequestButton;
    }
}
