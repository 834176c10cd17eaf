/*
 * Lets a caller switch RecyclerView scrolling on and off along the layout's own axis. The lambda
 * is read again on every scroll query, so a change takes effect at once, while the other axis
 * keeps LinearLayoutManager's own answer.
 */
package com.ixtebex.common.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll enabled / disabled on condition.
 */
class ConditionalScrollLayoutManager(
  context: Context,
  private val shouldScroll: () -> Boolean,
  orientation: Int = LinearLayoutManager.HORIZONTAL,
  reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {
  override fun canScrollHorizontally(): Boolean {
    if (orientation != RecyclerView.HORIZONTAL) {
      return super.canScrollHorizontally()
    }
    return shouldScroll()
  }

  override fun canScrollVertically(): Boolean {
    if (orientation != RecyclerView.VERTICAL) {
      return super.canScrollVertically()
    }
    return shouldScroll()
  }
}
