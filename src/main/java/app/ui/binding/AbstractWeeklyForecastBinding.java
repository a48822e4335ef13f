/*
 * Base binding for the weekly forecast layout. It exposes the layout's RecyclerView and its title
 * and subtitle TextViews as final fields, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractWeeklyForecastBinding extends ViewDataBinding {
  public final RecyclerView weeklyForecastRv;

  public final TextView weeklyForecastSubtitle;

  public final TextView weeklyForecastTitle;

  /**
   * Subtitle comes before title in the argument list. Both are TextViews, so a subclass passing
   * them swapped still compiles.
   */
  protected AbstractWeeklyForecastBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout weeklyForecastHeader, RecyclerView weeklyForecastRv,
      TextView weeklyForecastSubtitle, TextView weeklyForecastTitle) {
    super(bindingComponent, root, localFieldCount);
    this.weeklyForecastRv = weeklyForecastRv;
    this.weeklyForecastSubtitle = weeklyForecastSubtitle;
    this.weeklyForecastTitle = weeklyForecastTitle;
  }
}
