package com.ixtebex.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.ixtebex.R
import kotlin.math.min

/** A [CardView] whose radius corner is determined as a percent of the smallest view dimension. */
class PercentRoundedCardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  CardView(context, attrs, defStyleAttr) {

  /** The percentage of the smallest view dimension used as the corner radius. */
  var percent: Float = 0f
    set(percent) {
      field = percent
      // Before the first measure, both sizes are 0, so the radius stays 0 until onMeasure
      // recomputes it.
      val dimension = min(measuredWidth, measuredHeight)
      this.radius = dimension * percent
    }

  init {
    val tintTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentRoundedCardView)
    percent = tintTypedArray.getFloat(0, 0f)
    tintTypedArray.recycle()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val dimension = min(measuredWidth, measuredHeight)
    // For example, 100x60 with a percent of 0.5 gives a radius of 30, which makes the ends fully
    // round.
    this.radius = dimension * percent
  }
}
