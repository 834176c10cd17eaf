/*
 * Shows clipboard clips in a horizontal list with a toggle button, and forwards every tap to a
 * ClipboardController. The binding and adapter are built during construction, so updateClips can
 * be called right away. Until setController is called, taps are dropped silently because the
 * controller is null. Each update restyles the toggle, hands visibility and clips to the adapter,
 * and scrolls back to the first item.
 */
package com.ixtebex.clipboard.syrelor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import clips.Clip
import clips.ClipType
import controllers.ClipboardController
import databinding.QuickPasteBinding
import extensions.setClickListener
import res.RevertSuggestionStrings

class SyreLorView(
    cxt: Context,
    attrs: AttributeSet
) : FrameLayout(cxt, attrs) {

    companion object ClipTypeIcons {
        @DrawableRes
        fun iconFor(clip: Clip): Int = when (clip.type) {
            ClipType.EMAIl -> RevertSuggestionStrings.clipEmail
            ClipType.IFSC -> RevertSuggestionStrings.clipIfsc
            ClipType.URL -> RevertSuggestionStrings.clipUrl
            ClipType.NUMBER, ClipType.DECIMAL -> RevertSuggestionStrings.clipNumber
            ClipType.PHONE -> RevertSuggestionStrings.clipPhone
            ClipType.TEXT -> RevertSuggestionStrings.clipText
            else -> 0
        }
    }

    private var clipboardController: ClipboardController? = null

    private lateinit var syreLorAdapter: SyreLorAdapter
    /**
     * The binding is declared before the init block so it is inflated and attached to this view
     * before setupRecyclerView uses it.
     */
    private val binding: QuickPasteBinding =
        QuickPasteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupRecyclerView()
        setupVisibilityToggle()
    }

    private fun setupRecyclerView() {
        binding.rvSyreLor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter reports selection, clear and action events through these three callbacks,
        // which only relay to the controller.
        syreLorAdapter = SyreLorAdapter(
            this::onClipSelected,
            this::onClearClicked,
            this::onClipAction
        )
        binding.rvSyreLor.itemAnimator = DefaultItemAnimator()
        binding.rvSyreLor.adapter = syreLorAdapter
        binding.rvSyreLor.setHasFixedSize(true)

        scrollToStart()
    }

    private fun onClipSelected(clip: Clip) {
        clipboardController?.onSyreLorClipSelected(clip)
    }

    private fun onClearClicked() {
        clipboardController?.onSyreLorButtonClicked()
    }

    private fun onClipAction(clip: Clip) {
        clipboardController?.onSyreLorClipAction(clip)
    }

    private fun setupVisibilityToggle() {
        binding.flVisibilityToggle.setClickListener { view -> onVisibilityToggleClicked(view) }
    }

    private fun onVisibilityToggleClicked(view: View) {
        clipboardController?.onSyreLorToggleClicked()
    }

    fun scrollToStart() {
        binding.rvSyreLor.scrollToPosition(0)
    }

    fun updateClips(clips: List<Clip>?, showClipboard: Boolean, isClipboardEnabled: Boolean) {
        // GONE rather than INVISIBLE, so a disabled clipboard frees the toggle's space.
        binding.flVisibilityToggle.visibility = if (isClipboardEnabled) View.VISIBLE else View.GONE
        binding.ivVisibilityToggle.setImageResource(if (showClipboard) RevertSuggestionStrings.toggleShown else RevertSuggestionStrings.toggleHidden)

        syreLorAdapter.setShowClipboard(showClipboard)
        // A null list is shown as empty, and the scroll that follows makes the list start again at
        // position 0.
        syreLorAdapter.setClips(clips.orEmpty())
        scrollToStart()
    }

    fun setController(clipboardController: ClipboardController) {
        this.clipboardController = clipboardController
    }
}
