package com.ixtebex.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

/** An [AppCompatImageView] that can clip its image to a squircle. */
class SquircleImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  AppCompatImageView(context, attrs, defStyle) {

  private val squirclePath: Path = Path()
  private var squircleEnabled: Boolean = false

  override fun onDraw(canvas: Canvas) {
    if (!squircleEnabled) {
      super.onDraw(canvas)
      return
    }
    // Apply the squircle clip path.
    val restoreToCount = canvas.save()
    canvas.clipPath(squirclePath)
    try {
      super.onDraw(canvas)
    } finally {
      canvas.restoreToCount(restoreToCount)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The path is only kept current while the squircle is enabled. Enabling it recomputes the path
    // from the current size.
    if (squircleEnabled) updateSquirclePath(w.toFloat(), h.toFloat())
  }

  fun setSquircleEnabled(enabled: Boolean) {
    if (enabled) {
      if (!squircleEnabled) {
        squircleEnabled = true
        // Before layout, width and height may be 0. onSizeChanged rebuilds the path once the view
        // is sized.
        updateSquirclePath(width.toFloat(), height.toFloat())
        invalidate()
      }
    } else if (squircleEnabled) {
      squircleEnabled = false
      invalidate()
    }
  }

  private fun updateSquirclePath(w: Float, h: Float) {
    // The cache is shared by all instances, keyed by the smaller side, and never evicted.
    val cache = pathCache
    val m = minOf(w, h)
    val cached = cache[m]
    if (cached != null) {
      // The path is cached by the smallest dimension, so for non square views
      // the cached path has to be moved to the center.
      squirclePath.reset()
      squirclePath.set(cached)
      if (w != h) {
        // For example, a 100x60 view gives m = 60, dx = 20 and dy = 0, which centres the squircle
        // horizontally.
        val dx = (w - m) / 2f
        val dy = (h - m) / 2f
        if (dx != 0f || dy != 0f) {
          squirclePath.offset(dx, dy)
        }
      }
    } else {
      squirclePath.reset()
      val r = m / 2f
      var first = true
      var deg = 0
      // The loop samples 0 to 360 degrees inclusive in 5 degree steps, giving 73 points.
      while (deg <= 360) {
        val rad = Math.toRadians(deg.toDouble())
        val cx = cos(rad)
        val cy = sin(rad)

        val n = SQUIRCLE_N
        // Raising cos and sin to the power 2/n puts the point on the curve |x|^n + |y|^n = 1.
        // Scaling by r and shifting by r then fits that curve into an m by m square at the origin.
        val x = r + r * abs(cx).pow(2.0 / n).toFloat() * sign(cx).toFloat()
        val y = r + r * abs(cy).pow(2.0 / n).toFloat() * sign(cy).toFloat()

        if (first) {
          squirclePath.moveTo(x, y)
          first = false
        } else {
          squirclePath.lineTo(x, y)
        }
        deg += 5
      }
      squirclePath.close()
      // Store a copy in the cache that is not transformed later.
      cache[m] = Path(squirclePath)
      if (w != h) {
        // Center the path in non square views.
        val dx = (w - m) / 2f
        val dy = (h - m) / 2f
        if (dx != 0f || dy != 0f) {
          squirclePath.offset(dx, dy)
        }
      }
    }
  }

  companion object {
    private const val SQUIRCLE_N = 2.5
    private val pathCache = mutableMapOf<Float, Path>()
  }
}
