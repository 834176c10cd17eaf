/*
 * A ViewPager whose swiping a callback can block and whose scroll animations take a fixed 300 ms.
 * Init swaps the parent's private scroller by reflection; on failure it logs a nonfatal and keeps
 * the default scroller. Both touch overrides check the callback first.
 */
package com.ixtebex.home.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import app.appcontext.AppContextHolder
import java.lang.reflect.Field

class SwipeControllableViewPager @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

  /**
   * When set and returning false, both touch handlers return false; when null, swiping stays on.
   */
  var swipeConditionCallback: (() -> Boolean)? = null

  init {
    try {
      val viewpager = ViewPager::class.java
      // This depends on the private field name; if it is missing, the exception is logged.
      val scroller: Field = viewpager.getDeclaredField("mScroller")
      scroller.isAccessible = true
      scroller[this] =
        FixedDurationScroller(this.context!!, DecelerateInterpolator())
    } catch (e: Exception) {
      AppContextHolder.crashLogger.logNonfatal(e)
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (swipeConditionCallback?.run { !invoke() } == true) {
      return false
    }

    return try {
      super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      true
    }
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    if (swipeConditionCallback?.run { !invoke() } == true) {
      return false
    }

    return try {
      super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      true
    }
  }

  inner class FixedDurationScroller(context: Context, interpolator: Interpolator) :
    Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
      // Ignore received duration, use fixed one instead
      super.startScroll(startX, startY, dx, dy, 300)
    }
  }
}
