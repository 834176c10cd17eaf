/*
 * Holds the views of a screen with two buy buttons, price texts, a toggle and two RecyclerViews
 * inside a NestedScrollView, all under a LinearLayout root that getRoot returns. The constructor
 * only stores what it is given, in a parameter order unlike the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btBuyFree;

  public final Button btBuyPro;

  public final RecyclerView feature2Recycler;

  public final RecyclerView featureRecycler;

  public final AppCompatImageView imageProversion;

  public final LinearLayout layoutPrice2;

  public final ConstraintLayout layoutPrice3;

  public final NestedScrollView mainContentScroll;

  public final LinearLayout mainLayoutBg;

  public final TextView tvPrice;

  public final TextView tvPrice2;

  public final ToggleButton tvToggle;

  /**
   * Several parameters share a type, so position alone picks the field. imageProversion comes
   * right after the root. btBuyFree precedes btBuyPro, feature2Recycler precedes featureRecycler,
   * and tvPrice precedes tvPrice2. Swapping two of these at a call site still compiles but fills
   * the wrong fields.
   */
  public MainScreenBinding(LinearLayout rootView, AppCompatImageView imageProversion,
      Button btBuyFree, ToggleButton tvToggle, Button btBuyPro, LinearLayout layoutPrice2,
      LinearLayout layoutPrice, LinearLayout mainLayoutBg, ConstraintLayout layoutPrice3,
      RecyclerView feature2Recycler, RecyclerView featureRecycler,
      NestedScrollView mainContentScroll, TextView tvPrice, TextView tvPrice2) {
    this.rootView = rootView;
    this.btBuyFree = btBuyFree;
    this.btBuyPro = btBuyPro;
    this.feature2Recycler = feature2Recycler;
    this.featureRecycler = featureRecycler;
    this.imageProversion = imageProversion;
    this.layoutPrice2 = layoutPrice2;
    this.layoutPrice3 = layoutPrice3;
    this.mainContentScroll = mainContentScroll;
    this.mainLayoutBg = mainLayoutBg;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvToggle = tvToggle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
