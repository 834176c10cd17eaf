/*
 * Builds a tooltip from an inflated layout made of a content box (rootLayout) holding a text view
 * (anchorBottom) and an image view (anchorTop) that acts as the close control, plus a separate
 * anchorIcon image outside the box. The constructor inflates the layout into this view, binds it,
 * turns off clipping and reads a style integer from XML, which setTooltipStyle turns into colors
 * and drawables. The static applyPosition then rewires the ConstraintLayout constraints of the
 * content and anchorIcon so the icon sits above or below the content at the left, center or right.
 * Text, close listener, style and position can each be set again at any time.
 */
package com.ixtebex.common.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtebex.R
import androidx.core.graphics.ColorUtils
import units.DimensionUtils
import app.ui.extensions.setBackgroundTintIfChanged
import app.ui.extensions.setImageTintIfChanged
import android.widget.TextView
import android.widget.ImageView
import app.keyboard.core.Callback
import app.keyboard.core.ViewListenerBinder
import app.theme.KeyboardTheme
import app.ui.binding.TooltipAnchorBinding

class TooltipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Assigned in init right after inflation, so every method called after construction can rely
     * on it; applyPosition reaches the child views through it.
     */
    val binding: TooltipAnchorBinding
    /**
     * Each value is the integer the TooltipView style attribute holds in XML, and fromValue maps
     * it back, so these numbers must match what layouts pass.
     */
    enum class Style(val value: Int) {
        KEYBOARD_THEMED(0),
        BLUE_COLORED(1);
        companion object {
            // Unknown values fall back to the keyboard themed style.
            @JvmStatic
            fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: KEYBOARD_THEMED
        }
    }
    /**
     * HIDDEN gets the same content and anchorIcon constraints as BOTTOM_RIGHT, but applyPosition
     * also sets anchorIcon to GONE.
     */
    enum class Position {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_CENTER,
        BOTTOM_RIGHT,
        HIDDEN
    }
    init {
        // Inflating with this view as root attaches the layout's views as children, which
        // bind(this) then finds by id, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.tooltip_anchor, this)
        binding = TooltipAnchorBinding.bind(this)
        // With clipping off, children that extend past this view's bounds, for example after a
        // translation, are still drawn.
        clipChildren = false
        clipToPadding = false
        // Parsing attrs
        var styleValue = -1
        // The default style attribute and default style resource are both 0, so only values given
        // through attrs are read; index 0 is the first attribute in the TooltipView styleable.
        val handle = context.obtainStyledAttributes(attrs, R.styleable.TooltipView, 0, 0)
        // When the attribute is absent, getInt returns -1, which fromValue maps to
        // KEYBOARD_THEMED; a value of 1 gives BLUE_COLORED.
        styleValue = handle.getInt(0, styleValue)
        setTooltipStyle(Style.fromValue(styleValue))
        // The TypedArray must not be read after recycle.
        handle.recycle()
    }
    /**
     * Each call replaces the click listener on anchorTop; a click calls onDone on the given
     * Callback, which receives no view.
     */
    fun setCloseButtonListener(listener: Callback) {
        ViewListenerBinder.setOptionalClickListener(binding.anchorTop) { listener.onDone() }
    }
    /**
     * The cast throws ClassCastException if anchorBottom in the layout is not a TextView.
     */
    fun setText(text: CharSequence) {
        (binding.anchorBottom as TextView).text = text
    }
    /**
     * Both branches set the same five properties (text color, icon, content background, anchorTop
     * image tint and its background tint), so switching style at runtime fully overwrites the
     * previous one.
     */
    fun setTooltipStyle(style: Style) {
        val view = binding
        when (style) {
            Style.KEYBOARD_THEMED -> {
                // The theme color is read when this method runs, so a later theme change only
                // shows once the style is applied again.
                val textColor = KeyboardTheme.defaultColors.onSurface.value
                (view.anchorBottom as TextView).setTextColor(textColor)
                view.anchorIcon.setImageResource(R.drawable.toolbar_help)
                view.rootLayout.setBackgroundResource(R.drawable.tooltip_anchor_bg)
                (view.anchorTop as ImageView).setImageTintIfChanged(textColor)
                // The anchorTop background tint comes from the same text color through setAlphaComponent with
                // 0.2f.
                view.anchorTop.setBackgroundTintIfChanged(ColorUtils.setAlphaComponent(textColor, (0.2f * 255).toInt()))
            }
            Style.BLUE_COLORED -> {
                // With white text, the background tint below becomes white at alpha 51 (0.2 × 255
                // = 51.0, truncated to 51).
                val textColor = Color.WHITE
                (view.anchorBottom as TextView).setTextColor(textColor)
                view.anchorIcon.setImageResource(R.drawable.settings)
                view.rootLayout.setBackgroundResource(R.drawable.tooltip_root_bg)
                (view.anchorTop as ImageView).setImageTintIfChanged(textColor)
                view.anchorTop.setBackgroundTintIfChanged(ColorUtils.setAlphaComponent(textColor, (0.2f * 255).toInt()))
            }
        }
    }
    companion object {
        // Places the arrow on the given side of the content; top positions flip the arrow.
        @JvmStatic
        fun applyPosition(tooltipView: TooltipView, position: Position) {
            val anchorImage = tooltipView.binding.anchorIcon
            val content = tooltipView.binding.rootLayout
            // The constraint blocks below still run for HIDDEN and place the GONE icon in its
            // bottom-right slot for when it is shown again.
            anchorImage.visibility = if (position != Position.HIDDEN) View.VISIBLE else View.GONE
            val contentParams = content.layoutParams as ConstraintLayout.LayoutParams
            when (position) {
                // For top positions, the content starts below anchorIcon (topToBottom) and is
                // pinned to the parent's bottom; topToTop is unset so the two top constraints
                // don't conflict.
                Position.TOP_LEFT, Position.TOP_CENTER, Position.TOP_RIGHT -> {
                    contentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    contentParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    contentParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    contentParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    contentParams.topToBottom = anchorImage.id
                }
                // For bottom positions, the content is pinned to the parent's top, and the next
                // block places anchorIcon below it.
                Position.BOTTOM_LEFT, Position.BOTTOM_CENTER, Position.BOTTOM_RIGHT, Position.HIDDEN -> {
                    contentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    contentParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    contentParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    contentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    contentParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            }
            content.layoutParams = contentParams
            val containerParams = anchorImage.layoutParams as ConstraintLayout.LayoutParams
            // The DimensionUtils.dpToPx result for 18 is the left or right margin that insets the
            // icon from the side it is aligned to; centered positions use no margin.
            val imageWidth = DimensionUtils.dpToPx(tooltipView.context, 18)
            var rotate = false
            // Every case sets all seven fields, so no constraint or margin from an earlier
            // position carries over.
            when (position) {
                // Top positions attach anchorIcon to the parent's top and set rotate, which later
                // turns it by 180 degrees and shifts it down.
                Position.TOP_LEFT -> {
                    containerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    containerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    containerParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    containerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.leftMargin = imageWidth
                    containerParams.rightMargin = 0
                    rotate = true
                }
                // Constrained to both start and end with zero margins, the icon centers
                // horizontally.
                Position.TOP_CENTER -> {
                    containerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    containerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    containerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.leftMargin = 0
                    containerParams.rightMargin = 0
                    rotate = true
                }
                Position.TOP_RIGHT -> {
                    containerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    containerParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    containerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.leftMargin = 0
                    containerParams.rightMargin = imageWidth
                    rotate = true
                }
                // Bottom positions hang anchorIcon under the content and pin it to the parent's
                // bottom; rotate stays false.
                Position.BOTTOM_LEFT -> {
                    containerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    containerParams.topToBottom = content.id
                    containerParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    containerParams.leftMargin = imageWidth
                    containerParams.rightMargin = 0
                }
                Position.BOTTOM_CENTER -> {
                    containerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.topToBottom = content.id
                    containerParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    containerParams.leftMargin = 0
                    containerParams.rightMargin = 0
                }
                Position.BOTTOM_RIGHT, Position.HIDDEN -> {
                    containerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    containerParams.topToBottom = content.id
                    containerParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    containerParams.leftMargin = 0
                    containerParams.rightMargin = imageWidth
                }
            }
            anchorImage.rotation = if (rotate) 180f else 0f
            // One dp in pixels, clamped to at least 1 px, so a density of 0.75 (0.75 px) still
            // gives a shift of a whole pixel.
            var offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, tooltipView.context.resources.displayMetrics)
            if (offset < 1) {
                offset = 1f
            }
            // The shift is positive (down) when anchorIcon is above the content and negative (up)
            // when it is below, so it always moves toward the content.
            anchorImage.translationY = if (rotate) offset else - offset
            // Reassigning the params requests a new layout with the constraints set above.
            anchorImage.layoutParams = containerParams
        }
        const val DEFAULT_INDEX = 0
    }
}
