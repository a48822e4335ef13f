/*
 * Exposes the views of the item_ttt_forecast layout as five numbered groups, each made of a
 * container, an image, a main text and a cloth text. Instances come either from a subclass
 * constructor, which receives the resolved views and stores them, or from the static inflate
 * methods. Those methods inflate the layout through the data binding library and cast the result.
 * The three-argument inflate fills in the default binding component and delegates to the
 * four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selderex.guroomcat.R;

public abstract class AbstractTttForecastItemBinding extends ViewDataBinding {
  public final ImageView clothImage1;

  public final ImageView clothImage2;

  public final ImageView clothImage3;

  public final ImageView clothImage4;

  public final ImageView clothImage5;

  public final LinearLayout clothMain1;

  public final LinearLayout clothMain2;

  public final LinearLayout clothMain3;

  public final LinearLayout clothMain4;

  public final LinearLayout clothMain5;

  public final TextView clothText1;

  public final TextView clothText2;

  public final TextView clothText3;

  public final TextView clothText4;

  public final TextView clothText5;

  public final TextView layerMainText1;

  public final TextView layerMainText2;

  public final TextView layerMainText3;

  public final TextView layerMainText4;

  public final TextView layerMainText5;

  /**
   * Parameters are grouped by kind and then by group number. For example, group 3's image is the
   * third argument after localFieldCount and its main text is the eighteenth, so a subclass must
   * keep this order.
   */
  protected AbstractTttForecastItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView clothImage1, ImageView clothImage2, ImageView clothImage3, ImageView clothImage4,
      ImageView clothImage5, LinearLayout clothMain1, LinearLayout clothMain2,
      LinearLayout clothMain3, LinearLayout clothMain4, LinearLayout clothMain5,
      TextView clothText1, TextView clothText2, TextView clothText3, TextView clothText4,
      TextView clothText5, TextView layerMainText1, TextView layerMainText2,
      TextView layerMainText3, TextView layerMainText4, TextView layerMainText5) {
    super(bindingComponent, root, localFieldCount);
    this.clothImage1 = clothImage1;
    this.clothImage2 = clothImage2;
    this.clothImage3 = clothImage3;
    this.clothImage4 = clothImage4;
    this.clothImage5 = clothImage5;
    this.clothMain1 = clothMain1;
    this.clothMain2 = clothMain2;
    this.clothMain3 = clothMain3;
    this.clothMain4 = clothMain4;
    this.clothMain5 = clothMain5;
    this.clothText1 = clothText1;
    this.clothText2 = clothText2;
    this.clothText3 = clothText3;
    this.clothText4 = clothText4;
    this.clothText5 = clothText5;
    this.layerMainText1 = layerMainText1;
    this.layerMainText2 = layerMainText2;
    this.layerMainText3 = layerMainText3;
    this.layerMainText4 = layerMainText4;
    this.layerMainText5 = layerMainText5;
  }

  public static AbstractTttForecastItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractTttForecastItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the library maps item_ttt_forecast to an
    // AbstractTttForecastItemBinding subclass, and it fails otherwise.
    return (AbstractTttForecastItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ttt_forecast, root, attachToRoot, component);
  }
}
