/*
 * Base binding for a layout whose root is a LinearLayout. The constructor forwards the component,
 * root view and observed-field count to ViewDataBinding and exposes that root as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFindLocationKoreaBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected AbstractFindLocationKoreaBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout rootLayout, RecyclerView findLocationHistoryRvKorea,
      LinearLayout imgEmptyLocationList) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
