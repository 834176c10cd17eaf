/*
 * Shows a clip's text in a selectable view that works like a dialog inside the layout. When the
 * user selects part of that text, it builds a new text clip from the selected range and hands it
 * to the callback. show() sets up every listener again for each call, using that call's clip and
 * callback. hideDialog() clears the text, the selection and the paste listener. The view starts
 * out GONE and only appears through show().
 */
package com.ixtebex.clipboard.syrelor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtebex.R
import j8.ClipItem
import j8.ClipType
import kc.ToastUtils
import r8.setClickListener
import r8.setOnClick
import v8.SyreLorExpandedDialogBinding

class SyreLorExpandedDialog(cxt: Context, attrs: AttributeSet) : ConstraintLayout(cxt, attrs) {

    /**
     * The binding is inflated with this layout as its parent, so the dialog's views become this
     * view's children.
     */
    private val binding = SyreLorExpandedDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cvSyreLorExpandedDialog.setOnClick(::onCardClick)
        // The view stays hidden until show() is called, and isShowing() reports on this same
        // visibility.
        visibility = GONE
    }

    private fun onCardClick(v: View) {
        // Nothing. Just to consume click event on dialog card...
    }

    /**
     * The paste button is enabled only when the end is past 0 and differs from the start. For
     * example, (0,5) enables it, while (3,3) or an end of -1 with no selection disables it. When
     * disabled, the button is drawn at half alpha.
     */
    private fun updateSelectionState(selectionStart: Int, selectionEnd: Int) {
        val isSelectionValuesValid = selectionEnd > 0 && selectionStart != selectionEnd
        binding.tvSyreLorExpandedDialogPasteSelected.isEnabled = isSelectionValuesValid
        val alpha = if (isSelectionValuesValid) 1.0f else 0.5f
        binding.tvSyreLorExpandedDialogPasteSelected.alpha = alpha
    }

    private fun pasteSelection(mainClip: ClipItem, onSelect: (ClipItem) -> Unit) {
        val textView = binding.tvSyreLorExpandedDialogContent
        if (!textView.hasSelection()) {
            ToastUtils.showToast(R.string.quick_paste_expanded_dialog_no_selection_toast)
            return
        }
        // A selection dragged backwards has start > end, so both values are sorted first. For
        // example, start 8 and end 3 becomes substring(3, 8).
        val selectionStart = minOf(textView.selectionStart, textView.selectionEnd)
        val selectionEnd = maxOf(textView.selectionStart, textView.selectionEnd)
        if (selectionEnd == selectionStart) {
            ToastUtils.showToast(R.string.quick_paste_expanded_dialog_no_selection_toast)
            return
        }

        // If the view holds no text, the user sees the same no-selection toast and nothing is
        // pasted.
        val text = textView.text?.toString() ?: run {
            ToastUtils.showToast(R.string.quick_paste_expanded_dialog_no_selection_toast)
            return
        }

        // The end index is exclusive, so the substring holds exactly the highlighted characters.
        val selectedText = text.substring(selectionStart, selectionEnd)
        val clipItem = ClipItem(
            text = selectedText,
            source = mainClip.source,
            type = ClipType.TEXT,
            isPinned = false
        )
        // Record which part of the original text was extracted.
        clipItem.extraction = ManualExtractionData(text.length, selectionStart, selectionEnd)
        // The callback runs before hideDialog(), because hideDialog() clears the text view's
        // content and selection.
        onSelect.invoke(clipItem)
        hideDialog()
    }

    private fun onPasteSelectedClick(mainClip: ClipItem, onSelect: (ClipItem) -> Unit, v: View) {
        pasteSelection(mainClip, onSelect)
    }

    private fun onCancelClick(v: View) {
        hideDialog()
    }

    private fun onBackgroundClick(v: View) {
        hideDialog()
    }

    fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

    /**
     * Removing the paste listener drops the captured clip and callback, so a hidden dialog cannot
     * paste a previous clip.
     */
    fun hideDialog() {
        visibility = GONE
        binding.tvSyreLorExpandedDialogContent.text = null
        binding.tvSyreLorExpandedDialogPasteSelected.setClickListener(null)
        binding.tvSyreLorExpandedDialogContent.clearSelection()
    }

    /**
     * Each call captures this clip and callback in the paste listener. The selection state is then
     * applied right away, so the button matches the new text before the user changes the
     * selection.
     */
    fun show(mainClip: ClipItem, onSelect: (ClipItem) -> Unit) {
        visibility = VISIBLE

        binding.tvSyreLorExpandedDialogContent.text = mainClip.text

        binding.tvSyreLorExpandedDialogPasteSelected.setClickListener {
            onPasteSelectedClick(mainClip, onSelect, it)
        }

        binding.tvSyreLorExpandedDialogCancel.setClickListener(::onCancelClick)

        binding.syreLorExpandedDialogCancelableBackground.setOnClick(::onBackgroundClick)

        binding.tvSyreLorExpandedDialogContent.setOnSelectionChangedListener(::updateSelectionState)
        updateSelectionState(binding.tvSyreLorExpandedDialogContent.selectionStart, binding.tvSyreLorExpandedDialogContent.selectionEnd)

        // Reset the scroll position to the top.
        binding.scrollContainer.scrollTo(0, 0)
    }

    /**
     * Stores the source text's length and a half-open [start, end) range. For example, selecting
     * "world" in "hello world" gives (11, 6, 11).
     */
    data class ManualExtractionData(
        val originalLength: Int,
        val extractionStartInclusive: Int,
        val extractionEndExclusive: Int,
    )
}
