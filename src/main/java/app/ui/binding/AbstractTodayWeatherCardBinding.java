/*
 * Keeps three of the today-weather card's views in public fields that subclasses fill through the
 * constructor. The header LinearLayout parameter is accepted but kept in no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for the today-weather card; exposes the main text, the temperature-difference text and
 * the three-hour forecast list.
 */
public abstract class AbstractTodayWeatherCardBinding extends ViewDataBinding {
  public final TextView cardTodayWeatherMainText;

  public final TextView currentYesterdayTempDiff;

  public final RecyclerView threeHourForecastRv;

  protected AbstractTodayWeatherCardBinding(Object bindingComponent, View root, int localFieldCount,
      TextView cardTodayWeatherMainText, TextView currentYesterdayTempDiff,
      RecyclerView threeHourForecastRv, LinearLayout todayWeatherHeader) {
    // The parameters follow the order in which TodayWeatherCardBinding passes its slot casts: the
    // main text from slot 3, the temperature difference from slot 2, the list from slot 4 and the
    // header from slot 1.
    super(bindingComponent, root, localFieldCount);
    this.cardTodayWeatherMainText = cardTodayWeatherMainText;
    this.currentYesterdayTempDiff = currentYesterdayTempDiff;
    this.threeHourForecastRv = threeHourForecastRv;
  }
}
