/*
 * Shows a row of shortcut icons whose visibility and look follow a TopViewState, and forwards taps
 * on them to a TopViewViewModel. Callers push each new state through bindState, which runs one
 * update step per icon; each step writes only its own icon or divider, so their order does not
 * matter. Taps do nothing until setViewModel runs, because click listeners are attached only
 * there. Icons that can be selected take SELECTED before HIGHLIGHTED, then NORMAL.
 */
package com.ixtebex.topview.typing

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixtebex.topview.TopView
import com.ixtebex.topview.TopViewIcon.TopViewIconState.HIGHLIGHTED
import com.ixtebex.topview.TopViewIcon.TopViewIconState.NORMAL
import com.ixtebex.topview.TopViewIcon.TopViewIconState.SELECTED
import com.ixtebex.topview.TopViewState
import com.ixtebex.topview.TopViewViewModel
import databinding.TypingShortcutsBinding
import util.onClick

@SuppressLint("ClickableViewAccessibility")
class TypingShortcutsView(cxt: Context, attrs: AttributeSet) : FrameLayout(cxt, attrs) {
    private val binding: TypingShortcutsBinding =
        TypingShortcutsBinding.inflate(LayoutInflater.from(cxt), this, true)
    /**
     * Set only by setViewModel; every click handler reads it, which works because the handlers are
     * attached in that same call, after the assignment.
     */
    private lateinit var vm: TopViewViewModel

    /**
     * View.x is the icon's left edge plus its translation, measured within this layout.
     */
    fun getTextStickerXPos(): Float = binding.iconTextSticker.x

    /**
     * Each call rewrites the icons from the full state passed in; it never reads vm, so it can run
     * before setViewModel.
     */
    fun bindState(state: TopViewState) {
        updateTextStickerIcon(state)
        updateStickerGifIcon(state)
        updateClipboardIcon(state)
        updateCustomFontIcon(state)
        updateSettingsAndHelpIcons(state)
        updateInputLayoutsIcon(state)
        setHandwritingIconVisibility(state)
        updateTranslateIcon(state)
    }

    fun setViewModel(topViewViewModel: TopViewViewModel) {
        this.vm = topViewViewModel
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.iconTextSticker.onClick { onTextStickerClicked(it) }
        binding.iconInputLayouts.onClick { onInputLayoutsClicked(it) }
        binding.iconHandwriting.onClick { onHandwritingClicked(it) }
        binding.iconCustomFont.onClick { onCustomFontClicked(it) }
        binding.ivTranslate.onClick { onTranslateClicked(it) }
        binding.iconStickerGif.onClick { onStickerGifClicked(it) }
        binding.iconSettings.onClick { onSettingsClicked(it) }
        binding.iconClipboard.onClick { onClipboardClicked(it) }
        binding.iconHelp.onClick { onHelpClicked(it) }
    }

    private fun onHelpClicked(view: View) = vm.onHelpClicked()

    private fun onSettingsClicked(view: View) = vm.onSettingsClicked()

    private fun onClipboardClicked(view: View) = vm.onClipboardClicked()

    private fun onStickerGifClicked(view: View) {
        vm.onStickerGifClicked(false)
    }

    private fun onTranslateClicked(view: View) = vm.onTranslateClicked()

    private fun onCustomFontClicked(view: View) = vm.onCustomFontClicked()

    private fun onHandwritingClicked(view: View) = vm.onHandwritingClicked()

    private fun onTextStickerClicked(view: View) = vm.onTextStickerClicked()

    private fun onInputLayoutsClicked(view: View) = vm.onInputLayoutsClicked()

    private fun updateTextStickerIcon(state: TopViewState) {
        binding.iconTextSticker.isVisible = state.textSticker.isVisible
        // Selection wins over highlight: selected gives SELECTED whatever the highlight flag; not
        // selected but highlighted gives HIGHLIGHTED; neither gives NORMAL.
        val stickerIconState =
            if (state.textSticker.isSelected) SELECTED
            else if (state.highlights.textSticker) HIGHLIGHTED else NORMAL
        binding.iconTextSticker.setState(stickerIconState)
    }

    private fun updateCustomFontIcon(state: TopViewState) {
        binding.iconCustomFont.isVisible = state.customFont.isVisible
        // Custom font has no selected look, so only the highlight flag chooses between HIGHLIGHTED
        // and NORMAL.
        binding.iconCustomFont.setState(
            if (state.highlights.customFont) HIGHLIGHTED else NORMAL,
        )
    }

    private fun updateStickerGifIcon(state: TopViewState) {
        binding.iconStickerGif.isVisible = state.stickerGifVisible
        binding.iconStickerGif.setState(
            if (state.highlights.stickerGif) HIGHLIGHTED else NORMAL,
        )
    }

    private fun updateTranslateIcon(state: TopViewState) {
        binding.ivTranslate.isVisible = state.translate.isVisible
    }

    private fun updateClipboardIcon(state: TopViewState) {
        // The clipboard icon is always shown
        binding.iconClipboard.isVisible = true
    }

    private fun updateInputLayoutsIcon(state: TopViewState) {
        binding.iconInputLayouts.isVisible = state.inputLayoutsVisible
        binding.iconInputLayouts.setState(
            if (state.highlights.inputLayouts) HIGHLIGHTED else NORMAL,
        )
        // The divider's visibility is decided from whether the menu is open, not from whether the
        // input layouts icon is shown.
        TopView.updateDividerVisibility(state.menu.isOpen, binding.inputLayoutsDivider)
    }

    private fun updateSettingsAndHelpIcons(state: TopViewState) {
        // At most one of settings and help is shown: settingsVisible false hides both; otherwise
        // showHelp true shows help in place of settings, and false shows settings.
        if (!state.settingsVisible) {
            binding.iconSettings.isVisible = false
            binding.iconHelp.isVisible = false
        } else {
            binding.iconSettings.isVisible = !state.showHelp
            binding.iconHelp.isVisible = state.showHelp
        }
    }

    private fun setHandwritingIconVisibility(state: TopViewState) {
        binding.iconHandwriting.isVisible = state.handwriting.isVisible
        binding.iconHandwriting.setState(
            if (state.handwriting.isSelected) SELECTED
            else if (state.highlights.handwriting) HIGHLIGHTED else NORMAL,
        )
        // Same divider rule as for input layouts, applied to the handwriting divider.
        TopView.updateDividerVisibility(state.menu.isOpen, binding.handwritingDivider)
    }
}
