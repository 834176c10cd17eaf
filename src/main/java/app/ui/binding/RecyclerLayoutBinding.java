/*
 * Holds a list screen under a ConstraintLayout root: a back ImageButton, a constraint Group, a
 * RecyclerView, a ProgressBar, and title and subtitle TextViews. All of them are passed ready-made
 * to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to all of its referenced views,
   * so changing it changes each member view at once.
   */
  public final Group contentGroup;

  public final RecyclerView itemList;

  public final ProgressBar loadingBar;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * loadingBar comes before itemList here, the reverse of the field order.
   */
  public RecyclerLayoutBinding(
      ConstraintLayout rootView,
      ImageButton backButton,
      Group contentGroup,
      ProgressBar loadingBar,
      RecyclerView itemList,
      TextView subtitleView,
      TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentGroup = contentGroup;
    this.itemList = itemList;
    this.loadingBar = loadingBar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
