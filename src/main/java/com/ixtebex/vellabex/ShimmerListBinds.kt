/*
 * Builds a ShimmerListBinding by hand from an inflated shimmer_tiles root, and gives its fields
 * the names the list view reads. A caller passes the root to bind once, then reads views through
 * the extension properties below. Each property is a plain getter over a binding field and holds
 * no state of its own. safeStopShimmer ends the loading shimmer once the list is ready.
 */
package com.ixtebex.vellabex

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import android.widget.FrameLayout
import app.ui.binding.ShimmerListBinding
import com.ixtebex.R

/** The view-binding lookup for shimmer_tiles.xml, which ShimmerListBinding itself lacks. */
object ShimmerListBinds {
  /**
   * Arguments are positional, so their order must follow ShimmerListBinding's constructor; here
   * they run in alphabetical id order. The root must be a FrameLayout, or the cast throws
   * ClassCastException. Any id missing from the subtree makes its !! throw NullPointerException,
   * so a layout edit fails here and not later at first use.
   */
  @JvmStatic
  fun bind(view: View): ShimmerListBinding =
    ShimmerListBinding(
      view as FrameLayout,
      view.findViewById<ConstraintLayout>(R.id.button)!!,
      view.findViewById<CardView>(R.id.card_view)!!,
      view.findViewById<View>(R.id.divider)!!,
      view.findViewById<AppCompatImageView>(R.id.img_meeting)!!,
      view.findViewById<AppCompatImageView>(R.id.img_profile)!!,
      view.findViewById<AppCompatImageView>(R.id.img_verified)!!,
      view.findViewById<ConstraintLayout>(R.id.item)!!,
      view.findViewById<LinearLayout>(R.id.list_container)!!,
      view.findViewById<RecyclerView>(R.id.rv_list1)!!,
      view.findViewById<RecyclerView>(R.id.rv_list2)!!,
      view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!,
      view.findViewById<TextView>(R.id.txt_date)!!,
      view.findViewById<TextView>(R.id.txt_profile)!!,
      view.findViewById<TextView>(R.id.txt_started_by)!!,
      view.findViewById<View>(R.id.view_divider1)!!,
    )
}

/* The names under which VellaBexView reads the views of shimmer_tiles.xml. */
val ShimmerListBinding.firstList: RecyclerView get() = rvList1
val ShimmerListBinding.secondList: RecyclerView get() = rvList2
val ShimmerListBinding.shimmerView: ShimmerFrameLayout get() = shimmerViewContainer
val ShimmerListBinding.separatorView: View get() = viewDivider1
val ShimmerListBinding.dividerView: View get() = divider
val ShimmerListBinding.footerText: TextView get() = txtDate
val ShimmerListBinding.titleText: TextView get() = txtProfile
val ShimmerListBinding.subtitleText: TextView get() = txtStartedBy
/**
 * avatarView reads img_meeting while thumbnailView below reads img_profile, so these names do not
 * follow the ids.
 */
val ShimmerListBinding.avatarView: AppCompatImageView get() = imgMeeting
val ShimmerListBinding.badgeView: AppCompatImageView get() = imgVerified
val ShimmerListBinding.thumbnailView: AppCompatImageView get() = imgProfile
val ShimmerListBinding.headerLayout: ConstraintLayout get() = item
val ShimmerListBinding.contentLayout: ConstraintLayout get() = button
val ShimmerListBinding.itemsLayout: LinearLayout get() = listContainer

/** Stops the shimmer and stops drawing it, so the list shows in full (a stopped shimmer still dims it). */
fun ShimmerFrameLayout.safeStopShimmer() {
  hideShimmer()
}
