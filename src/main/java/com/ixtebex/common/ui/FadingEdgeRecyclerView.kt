/*
 * A RecyclerView that reads a bitmask attribute choosing which edges fade. It turns on the
 * fading-edge axes the mask needs and reports zero strength for every edge not in the mask, so
 * only the chosen sides fade.
 */
package com.ixtebex.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ixtebex.R

class FadingEdgeRecyclerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  RecyclerView(context, attrs, defStyleAttr) {

  private val fadeTop: Boolean
  private val fadeBottom: Boolean
  private val fadeLeft: Boolean
  private val fadeRight: Boolean

  init {
    val tintTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeRecyclerView)
    // The first styleable entry holds the mask; the default 0 turns off fading on every edge.
    val bitmask = tintTypedArray.getInt(0, 0)
    // The array is recycled only after the mask has been read out of it.
    tintTypedArray.recycle()

    fadeTop = (bitmask and FADE_TOP) != 0
    fadeBottom = (bitmask and FADE_BOTTOM) != 0
    fadeLeft = (bitmask and FADE_LEFT) != 0
    fadeRight = (bitmask and FADE_RIGHT) != 0

    // A mask of 5 is top (1) plus left (4), so both axes are enabled, while the bottom and right
    // strength overrides return 0.
    isVerticalFadingEdgeEnabled = (fadeTop || fadeBottom)
    isHorizontalFadingEdgeEnabled = (fadeLeft || fadeRight)
  }

  // Enabled edges keep the framework's computed strength.
  override fun getTopFadingEdgeStrength(): Float = if (fadeTop) super.getTopFadingEdgeStrength() else 0f
  override fun getBottomFadingEdgeStrength(): Float = if (fadeBottom) super.getBottomFadingEdgeStrength() else 0f
  override fun getLeftFadingEdgeStrength(): Float = if (fadeLeft) super.getLeftFadingEdgeStrength() else 0f
  override fun getRightFadingEdgeStrength(): Float = if (fadeRight) super.getRightFadingEdgeStrength() else 0f

  // One bit per edge, matched against the attribute mask in the constructor.
  companion object {
    private const val FADE_TOP = 1 shl 0
    private const val FADE_BOTTOM = 1 shl 1
    private const val FADE_LEFT = 1 shl 2
    private const val FADE_RIGHT = 1 shl 3
  }
}
