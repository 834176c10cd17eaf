/*
 * Shows one quick message as a pill with text, an optional close button and an optional icon on
 * the left or the right. Taps are passed on to a ZendaTorController. setController must be called
 * first, because clicks that arrive while the controller is null do nothing. bindMessage sets the
 * text, the close button and the icon side for each message. playAnimation then animates the icon
 * container that is visible.
 */
package com.ixtebex.zendator

import util.attachListener
import util.clicked

import databinding.QuickMessageBinding
import databinding.QuickMessageIconBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

internal class QuickMessageView @JvmOverloads constructor(
    cxt: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(cxt, attrs, defStyleAttr) {

    private val binding = QuickMessageBinding.inflate(LayoutInflater.from(context), this)
    private var controller: ZendaTorController? = null

    init {
        binding.ivClose.clicked { controller?.close() }
        // The pill click always reports false to the controller.
        binding.clPill.clicked { controller?.onPillClicked(false) }
        binding.root.attachListener(null)
    }

    fun playAnimation(animation: QuickMessage.QuickMessageLauncher.AnimationType) {
        // The left container is used only when it is visible; otherwise the right icon is
        // animated, even if that one is hidden too.
        val iconLayout = if (binding.clIconLeft.root.visibility == VISIBLE)
            binding.clIconLeft
        else
            binding.clIconRight
        ZendaTorController.animateIcon(iconLayout.ivIcon, animation)
    }

    fun bindMessage(currentQuickMessage: QuickMessage, iconState: ZendaTorController.IconState) {
        // The title is used whenever it is non-null, and the text only when it is null; either is
        // parsed as compact HTML, so any markup in it is rendered.
        binding.tvText.text = HtmlCompat.fromHtml(
            currentQuickMessage.title ?: currentQuickMessage.text,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.ivClose.visibility = if (currentQuickMessage.isClosable) VISIBLE else GONE
        // Only one of the two end spacers is shown: the 4dp one next to the close button, or the
        // 12dp one when the message cannot be closed.
        binding.end4dpPadding.visibility = if (currentQuickMessage.isClosable) VISIBLE else GONE
        binding.end12dpPadding.visibility = if (currentQuickMessage.isClosable) GONE else VISIBLE

        if (currentQuickMessage.hasIcon) {
            bindIcon(currentQuickMessage.isIconLeft, iconState)
        } else {
            // Hide the frame
            resetIconContainer(binding.clIconRight)
            resetIconContainer(binding.clIconLeft)
        }
    }

    private fun bindIcon(iconLeft: Boolean, iconState: ZendaTorController.IconState) {
        val iconLayout: QuickMessageIconBinding
        val otherIconLayout: QuickMessageIconBinding
        if (iconLeft) {
            iconLayout = binding.clIconLeft
            otherIconLayout = binding.clIconRight
        } else {
            iconLayout = binding.clIconRight
            otherIconLayout = binding.clIconLeft
        }
        // Hide the frame for the other icon
        resetIconContainer(otherIconLayout)
        // Show the frame for this icon
        iconLayout.root.visibility = VISIBLE
        // INVISIBLE keeps the space of the icon while its drawable is null, so the frame does not
        // shrink; the shimmer card is removed when there is no shimmer.
        iconLayout.ivIcon.visibility = if (iconState.icon == null) INVISIBLE else VISIBLE
        iconLayout.cvShimmer.visibility = if (iconState.shimmer == null) GONE else VISIBLE
        // Bind icon drawable
        iconLayout.ivIcon.setImageDrawable(iconState.icon)
        // Start loading animation
        iconLayout.shimmer.startShimmer()
    }

    /**
     * Hides the container and clears its drawable and shimmer, so a view that is bound again shows
     * no old icon and keeps no animation running.
     */
    private fun resetIconContainer(iconLayout: QuickMessageIconBinding) {
        iconLayout.root.visibility = GONE
        iconLayout.ivIcon.setImageDrawable(null)
        iconLayout.shimmer.stopShimmer()
    }

    fun setController(zendaTorController: ZendaTorController) {
        this.controller = zendaTorController
    }

}
