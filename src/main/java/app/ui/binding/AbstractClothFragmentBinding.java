/*
 * Gives typed, public access to the views of the fragment_cloth layout. A concrete subclass finds
 * the views in the inflated tree and passes them to the protected constructor, which stores them
 * in final fields. bind(View) wraps an existing view: it calls bindWith with the default
 * component, which asks the data binding library for the binding registered for that layout id.
 * The fields form three parallel groups prefixed today, tmw and tdatmw. Each group holds a cloth
 * text, a forecast RecyclerView, a main text and its Eng variant, min and max temperatures and a
 * sub text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selderex.guroomcat.R;

public abstract class AbstractClothFragmentBinding extends ViewDataBinding {
  public final RelativeLayout btnChangeLocation;

  public final RelativeLayout btnLetter;

  public final RelativeLayout currentInfoHeader;

  public final TextClock localTime;

  public final NestedScrollView mainScrollView;

  public final TextView tdatmwCloth;

  public final RecyclerView tdatmwForecastRv;

  public final TextView tdatmwMainText;

  public final TextView tdatmwMainTextEng;

  public final TextView tdatmwMaxTemp;

  public final TextView tdatmwMinTemp;

  public final TextView tdatmwSubText;

  public final TextView tmwCloth;

  public final RecyclerView tmwForecastRv;

  public final TextView tmwMainText;

  public final TextView tmwMainTextEng;

  public final TextView tmwMaxTemp;

  public final TextView tmwMinTemp;

  public final TextView tmwSubText;

  public final TextView todayCloth;

  public final RecyclerView todayForecastRv;

  public final TextView todayMainText;

  public final TextView todayMainTextEng;

  public final TextView todayMaxTemp;

  public final TextView todayMinTemp;

  public final TextView todaySubText;

  public final LinearLayout tttMain;

  public final TextView userLocation;

  /**
   * Parameters come in alphabetical order of their names, not in layout order, and a subclass must
   * pass each view at the matching position. Many of them are TextViews, so swapping two still
   * compiles but wires the wrong view.
   */
  protected AbstractClothFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout btnChangeLocation, RelativeLayout btnLetter, RelativeLayout currentInfoHeader,
      TextClock localTime, LinearLayout mainContainer, NestedScrollView mainScrollView,
      TextView tdatmwCloth, RecyclerView tdatmwForecastRv, LinearLayout tdatmwMainHeader,
      LinearLayout tdatmwMainTemp, TextView tdatmwMainText, TextView tdatmwMainTextEng,
      TextView tdatmwMaxTemp, TextView tdatmwMinTemp, TextView tdatmwSubText, TextView tmwCloth,
      RecyclerView tmwForecastRv, LinearLayout tmwMainHeader, LinearLayout tmwMainTemp,
      TextView tmwMainText, TextView tmwMainTextEng, TextView tmwMaxTemp, TextView tmwMinTemp,
      TextView tmwSubText, TextView todayCloth, RecyclerView todayForecastRv,
      LinearLayout todayMainHeader, LinearLayout todayMainTemp, TextView todayMainText,
      TextView todayMainTextEng, TextView todayMaxTemp, TextView todayMinTemp, TextView todaySubText,
      LinearLayout tttMain, TextView userLocation) {
    // localFieldCount sizes the superclass's table of observed fields. ClothFragmentBinding passes
    // 0 because nothing observable is bound.
    super(bindingComponent, root, localFieldCount);
    this.btnChangeLocation = btnChangeLocation;
    this.btnLetter = btnLetter;
    this.currentInfoHeader = currentInfoHeader;
    this.localTime = localTime;
    this.mainScrollView = mainScrollView;
    this.tdatmwCloth = tdatmwCloth;
    this.tdatmwForecastRv = tdatmwForecastRv;
    this.tdatmwMainText = tdatmwMainText;
    this.tdatmwMainTextEng = tdatmwMainTextEng;
    this.tdatmwMaxTemp = tdatmwMaxTemp;
    this.tdatmwMinTemp = tdatmwMinTemp;
    this.tdatmwSubText = tdatmwSubText;
    this.tmwCloth = tmwCloth;
    this.tmwForecastRv = tmwForecastRv;
    this.tmwMainText = tmwMainText;
    this.tmwMainTextEng = tmwMainTextEng;
    this.tmwMaxTemp = tmwMaxTemp;
    this.tmwMinTemp = tmwMinTemp;
    this.tmwSubText = tmwSubText;
    this.todayCloth = todayCloth;
    this.todayForecastRv = todayForecastRv;
    this.todayMainText = todayMainText;
    this.todayMainTextEng = todayMainTextEng;
    this.todayMaxTemp = todayMaxTemp;
    this.todayMinTemp = todayMinTemp;
    this.todaySubText = todaySubText;
    this.tttMain = tttMain;
    this.userLocation = userLocation;
  }

  @Deprecated
  public static AbstractClothFragmentBinding bindWith(View root,
      Object component) {
    // The cast relies on the library's mapper creating the binding class registered for this
    // layout id, so root must have been inflated from that layout.
    return (AbstractClothFragmentBinding) ViewDataBinding.bind(component, root, R.layout.fragment_cloth);
  }

  /**
   * DataBindingUtil's default component is null unless one was set with setDefaultComponent.
   */
  public static AbstractClothFragmentBinding bind(View root) {
    return bindWith(root, DataBindingUtil.getDefaultComponent());
  }
}
