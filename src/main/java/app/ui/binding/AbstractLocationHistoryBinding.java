/*
 * Abstract binding for a row with an image, two TextClock views and a text view, plus static
 * factories that inflate the row layout. inflate fills in the default binding component and
 * delegates to inflateWithComponent. That method asks ViewDataBinding to inflate the layout
 * resource and create its binding, then casts the returned binding to this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public abstract class AbstractLocationHistoryBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView currentLocation;
    /**
     * Root of the row. The subclass passes its slot 0 here and clears its tag through this field.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextClock localDate;
    @NonNull
    public final TextClock localTime;
    @NonNull
    public final TextView locationHistoryText;

    protected AbstractLocationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView currentLocation
        , RelativeLayout rootLayout
        , TextClock localDate
        , TextClock localTime
        , TextView locationHistoryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLocation = currentLocation;
        this.rootLayout = rootLayout;
        this.localDate = localDate;
        this.localTime = localTime;
        this.locationHistoryText = locationHistoryText;
    }
    @NonNull
    public static AbstractLocationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractLocationHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AbstractLocationHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_location_history, root, attachToRoot, bindingComponent);
    }
}
