/*
 * Both layout passes and scroll changes call one private routine, which clips every inline content
 * view in the hierarchy to the current viewport.
 */
package com.ixtebex.autofill

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.inline.InlineContentView
import androidx.core.view.descendants
import androidx.core.view.get

/**
 * Clips every [InlineContentView] descendant to the visible scroll area whenever the layout or
 * the scroll position changes.
 */
class InlineContentViewHorizontalScrollView
@JvmOverloads
constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attributeSet, defStyleAttr) {

  private fun updateInlineContentClip() {
    // Returns early below API level R, where InlineContentView does not exist, or when the first
    // child is not a ViewGroup or has no children.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
      (if (childCount > 0) this[0] else null) !is ViewGroup ||
      (getChildAt(0) as ViewGroup).childCount == 0) {
      return
    }

    descendants
      .filterIsInstance<InlineContentView>()
      .forEach { view ->
        val clipBounds =
          Rect(scrollX, scrollY, (scrollX + width), (scrollY + height)).apply {
            offsetRectIntoDescendantCoords(view, this)
          }
        view.clipBounds = clipBounds
      }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    updateInlineContentClip()
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    updateInlineContentClip()
  }
}
