/*
 * Base binding for the today items layout. The constructor only forwards the component, root view
 * and observed-field count to ViewDataBinding and keeps no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTodayItemsBinding extends ViewDataBinding {
  protected AbstractTodayItemsBinding(Object bindingComponent, View root, int localFieldCount,
      TextView todayItemDustPm10, TextView todayItemDustPm25, TextView todayItemRainAmount,
      LinearLayout todayItemsHeader, ImageView todayItemsImage, TextView todayItemsTitle) {
    super(bindingComponent, root, localFieldCount);
  }
}
