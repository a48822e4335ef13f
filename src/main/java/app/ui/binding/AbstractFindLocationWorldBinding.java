/*
 * Base binding for a LinearLayout-rooted layout. The constructor passes the component, root and
 * observed-field count on to ViewDataBinding and exposes the root LinearLayout as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFindLocationWorldBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected AbstractFindLocationWorldBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout rootLayout, RecyclerView findLocationHistoryRvWorld,
      LinearLayout imgEmptyLocationList) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
