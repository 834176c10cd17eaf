/*
 * Draws a rounded rectangle over another view's bounds with a paint in PorterDuff CLEAR mode.
 * highlightView builds the path at once if the target is already laid out. Otherwise it waits for
 * the target's next layout through a one-shot layout listener. onDraw draws whatever path is
 * stored. The bounds come from the target's left, top, right and bottom, which are relative to its
 * parent, so this overlay only lines up when it shares that parent's coordinates.
 */
package com.ixtebex.keyboard.tutorial.unified_menu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.ixtebex.R
import theme.ThemeColors

class UnifiedMenuHighlightOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint: Paint
    private val cornerRadius: Float
    private var path: Path? = null

    init {
        paint =
            Paint().apply {
                // The !! throws if the theme returns no highlight color. Alpha 229 out of 255 is
                // about 90% opacity.
                color = ThemeColors.instance().highlightColor()!!
                alpha = 229
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
        // The same value sets both corner radii and the inset of the rectangle's top and bottom
        // edges.
        cornerRadius = context.resources.getDimension(R.dimen.keyboard_corner_radius)
    }

    fun highlightView(view: View) {
        // The old path is cleared first, so a target still waiting for layout is drawn with no
        // highlight rather than the previous one.
        path = null
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            path =
                Path().apply {
                    // For example, left 0, top 100, right 300, bottom 200 and a radius of 8 give
                    // the rect (0, 108, 300, 192) with 8-pixel corners. Only the top and bottom
                    // are inset.
                    addRoundRect(
                        RectF(
                            view.left.toFloat(),
                            view.top.toFloat() + cornerRadius,
                            view.right.toFloat(),
                            view.bottom.toFloat() - cornerRadius,
                        ),
                        cornerRadius,
                        cornerRadius,
                        Path.Direction.CW,
                    )
                }
            invalidate()
        } else {
            invalidate()
            view.addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself on its first call, so only the next layout
                        // pass builds the path.
                        view.removeOnLayoutChangeListener(this)
                        path =
                            Path().apply {
                                addRoundRect(
                                    RectF(
                                        view.left.toFloat(),
                                        view.top.toFloat() + cornerRadius,
                                        view.right.toFloat(),
                                        view.bottom.toFloat() - cornerRadius,
                                    ),
                                    cornerRadius,
                                    cornerRadius,
                                    Path.Direction.CW,
                                )
                            }
                        invalidate()
                    }
                },
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path?.let { canvas.drawPath(it, paint) }
    }
}
