/*
 * Abstract binding that holds final references to a card's two text views and its RecyclerView. A
 * subclass maps those views out of the inflated layout and hands them to the protected
 * constructor, which sets up ViewDataBinding with the root before storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDailyForecastCardBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView cardDailyForecastMainTitle;
    @NonNull
    public final TextView cardDailyForecastSubtitle;
    @NonNull
    public final RecyclerView dailyForecastRv;

    /**
     * The subclass passes its mapped views by position, so the argument order must match this
     * list.
     */
    protected AbstractDailyForecastCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardDailyForecastMainTitle
        , TextView cardDailyForecastSubtitle
        , RecyclerView dailyForecastRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDailyForecastMainTitle = cardDailyForecastMainTitle;
        this.cardDailyForecastSubtitle = cardDailyForecastSubtitle;
        this.dailyForecastRv = dailyForecastRv;
    }
}
