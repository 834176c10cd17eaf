/*
 * Holds what the sticker preview over the keyboard shows and places it on screen: the state is
 * either a custom sticker file or a text sticker with its text and colour index. show() hides the
 * text sticker, cancels any previous preview task and starts a new inline one for the chosen media
 * item. animateIn() makes the preview visible and attaches it above the keyboard when there is
 * room, otherwise over it. Only the above-keyboard case plays the scale and slide animation.
 * lazyView must be assigned before isPreviewVisible or animateIn run, since reading it unset
 * throws.
 */
package com.ixtebex.stickers.types.textsticker

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtebex.R
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.media.senders.MediaSendTask
import app.core.ImeService
import app.media.MediaItem

import java.io.File

class TextStickerPreviewController(val keyboardView: ImeService) {
    sealed interface PreviewState {
        data class CustomStickerState(@JvmField val file: File) : PreviewState

        data class TextStickerState(
            @JvmField val text: String,

            @JvmField val colorIndex: Int,
            var shouldShowEmptyStateNow: Boolean = false,

            var hasShownLongTextToastOnce: Boolean = false
        ) : PreviewState
    }

    lateinit var lazyView: LazyView
    var stickerPreview: MediaSendTask? = null

    @JvmField var state: PreviewState? = null

    var visibilityMode: Int = 0

    /** Minimum height of the preview; the keyboard host sets it from R.dimen.text_sticker_min_height. */
    @JvmField var textStickerMinHeight: Int = 0

    /**
     * Starts from the same dimension animateIn reads, so it holds that offset before the first
     * animation as well.
     */
    var savedOffsetY = keyboardView.resources.getDimensionPixelSize(R.dimen.media_preview_offset)
        .toFloat()


    fun isPreviewVisible(): Boolean {
        // Both are needed: a shown view with no state, or a state whose view is hidden, counts as
        // not visible.
        return lazyView.isShown && state != null
    }

    fun show(mediaItem: MediaItem) {
        keyboardView.hideTextSticker()

        // Only the newest preview task is kept; the earlier one is cancelled before it is
        // replaced.
        stickerPreview?.cancel()

        val result = mediaItem.createLoader(
            MediaSendTask.Params(
                keyboardView, MediaSendTask.SendMode.INLINE,
                null,
                {},
                {},
                {},
                hashMapOf<String, Any>("custom_sticker_from_preview" to true)
            )
        )

        result.start()
        stickerPreview = result
    }

    fun animateIn(canvas: TextStickerCanvas) {
        // A second call while already visible returns here, so the layout and animation are not
        // redone.
        if (lazyView.visibility == View.VISIBLE) {
            return
        }

        lazyView.visibility = View.VISIBLE

        val offsetValue =
            lazyView.resources.getDimensionPixelSize(R.dimen.media_preview_offset).toFloat()
        // Shadows the field and adds the preview offset, so with an offset of 16 and a minimum of
        // 200 the keyboard needs 216 spare pixels.
        val textStickerMinHeight =
            offsetValue + textStickerMinHeight

        // Spare space is the input view height minus the section view height.
        val canDisplayAbove =
            (keyboardView.mKeyboardSwitcher.getInputView().height -
                    keyboardView.mKeyboardSwitcher.keyboardViews.sectionView.root.height) >= textStickerMinHeight

        val layoutParams = lazyView.layoutParams

        // Throws ClassCastException unless lazyView sits in a ConstraintLayout.
        val layoutParamsConstraintLayout =
            layoutParams as ConstraintLayout.LayoutParams

        // Anchor the preview above the keyboard when there is room, otherwise overlay it
        if (canDisplayAbove) {
            layoutParamsConstraintLayout.bottomToTop = R.id.keyboardView
            layoutParamsConstraintLayout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            // The canvas only takes clicks when it sits above the keyboard, not when it overlays
            // it.
            canvas.isClickable = true
        } else {
            layoutParamsConstraintLayout.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParamsConstraintLayout.bottomToBottom = R.id.keyboardView
            canvas.isClickable = false
        }

        // Assigning the params back makes the view apply the new constraints.
        lazyView.layoutParams = layoutParamsConstraintLayout

        if (canDisplayAbove) {
            val offsetX = when (val state = state) {
                is PreviewState.CustomStickerState -> -50f
                is PreviewState.TextStickerState ->
                    keyboardView.topView.textStickerOffsetX ?: -50f
                // With no state the view stays visible in its new position but no animation runs.
                null -> return
            }
            savedOffsetY = offsetValue

            canvas.stickerView.translationY = savedOffsetY
            canvas.stickerView.translationX = offsetX

            // The sticker starts at zero scale, shifted by the offsets, and grows back to its
            // resting place over 250 ms.
            canvas.stickerView.scaleY = 0f
            canvas.stickerView.scaleX = 0f
            canvas.stickerView.animate()
                .translationY(0f)
                .translationX(0f)
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(250L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(null)
        }
    }
}
