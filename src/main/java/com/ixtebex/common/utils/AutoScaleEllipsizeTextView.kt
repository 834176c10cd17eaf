/*
 * Keeps text on a single line by squeezing it horizontally to fit the view's width, down to a
 * floor of 60%, and ellipsizes in the middle only when that floor is still too wide. The fit is
 * recomputed after every layout pass and every setText call.
 */
package com.ixtebex.common.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.emoji2.widget.EmojiTextView
import kotlin.math.max

class AutoScaleEllipsizeTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EmojiTextView(context, attrs) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MIDDLE
    }

    fun scaleTextToFit() {
        // Before the first layout the width is 0, so no fit is attempted.
        if (width == 0) return

        // Resets the scale so that the paint measures the text at full width.
        textScaleX = 1f
        val text = text.toString()
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()

        val measureText = paint.measureText(text)
        if (availableWidth >= measureText) return

        // For example, 300px available and 400px of text gives 0.75 with no ellipsis. 600px of
        // text gives 0.5, which is clamped to 0.6 and the middle is ellipsized.
        val scale = availableWidth / measureText
        textScaleX = max(scale, 0.6f)

        ellipsize = if (scale >= 0.6f) null else TextUtils.TruncateAt.MIDDLE
    }

    override fun onLayout(changed: Boolean, start: Int, top: Int, end: Int, bottom: Int) {
        super.onLayout(changed, start, top, end, bottom)
        scaleTextToFit()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        scaleTextToFit()
    }
}
