/*
 * Holds a layout's views under a FrameLayout root, including a ShimmerFrameLayout from the
 * Facebook shimmer library, which draws a shimmering placeholder over its children. The rest are
 * two RecyclerViews, a CardView, meeting, profile and verified images, three texts, two dividers,
 * a list container and two inner ConstraintLayouts. The constructor stores fifteen children in the
 * same order as the fields, and there is no bind method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ConstraintLayout button;

  @NonNull public final CardView cardView;

  @NonNull public final View divider;

  @NonNull public final AppCompatImageView imgMeeting;

  @NonNull public final AppCompatImageView imgProfile;

  @NonNull public final AppCompatImageView imgVerified;

  @NonNull public final ConstraintLayout item;

  @NonNull public final LinearLayout listContainer;

  @NonNull public final RecyclerView rvList1;

  @NonNull public final RecyclerView rvList2;

  /**
   * The shimmer effect is driven through this container's own start and stop calls; nothing in
   * this binding starts or stops it.
   */
  @NonNull public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull public final TextView txtDate;

  @NonNull public final TextView txtProfile;

  @NonNull public final TextView txtStartedBy;

  @NonNull public final View viewDivider1;

  /**
   * Several parameters share a type: button and item, divider and viewDivider1, rvList1 and
   * rvList2, the three images and the three texts. A swapped pair still compiles, so keep the
   * arguments in the declared order.
   */
  public ShimmerListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout button,
      @NonNull CardView cardView, @NonNull View divider, @NonNull AppCompatImageView imgMeeting,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView imgVerified,
      @NonNull ConstraintLayout item, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView rvList1, @NonNull RecyclerView rvList2,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView txtDate,
      @NonNull TextView txtProfile, @NonNull TextView txtStartedBy,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.divider = divider;
    this.imgMeeting = imgMeeting;
    this.imgProfile = imgProfile;
    this.imgVerified = imgVerified;
    this.item = item;
    this.listContainer = listContainer;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.shimmerViewContainer = shimmerViewContainer;
    this.txtDate = txtDate;
    this.txtProfile = txtProfile;
    this.txtStartedBy = txtStartedBy;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
