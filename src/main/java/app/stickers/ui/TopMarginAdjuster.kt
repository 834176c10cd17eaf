/*
 * Sets a view's top margin so that, once the view is centered inside targetHeight, its top lines
 * up with the bottom of the unlock sheet's header text. It runs as a Runnable, reading heights
 * measured by layout.
 */
package app.stickers.ui

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import app.stickers.ui.StickerAdapter.UnlockViewHolder

class TopMarginAdjuster(
    val view: View,
    val targetHeight: Int,
    val sheet: UnlockViewHolder,
) : Runnable {
    override fun run() {
        val viewHeight = view.height
        val heightPadding = targetHeight - viewHeight
        val centerPadding = heightPadding / 2

        val anchorBottom = sheet.binding.headerText.bottom
        // Example: target 600 and view 400 give centerPadding 100; with header bottom 150 both
        // checks pass (550 ≤ 600), so the margin is 50.
        val canBeCentered = centerPadding < anchorBottom
        val canFit = viewHeight + anchorBottom <= targetHeight

        val margin = if (canBeCentered && canFit) anchorBottom - centerPadding else 0

        // Only do layout when necessary
        if (view.layoutParams is MarginLayoutParams &&
            margin != ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        ) {
            view.updateLayoutParams<MarginLayoutParams> { topMargin = margin }
        }
    }
}
