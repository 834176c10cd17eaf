package syrelor;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.k0_2;

/**
 * Copies the selected part of selectableText as a new clip item.
 */
public final class SelectionCopyClickListener implements View.OnClickListener {
    public final SyreLorHolder owner;
    public final k0_2 binding;
    public final gd.b item;
    public final bd.a_2 onCopy;

    public SelectionCopyClickListener(SyreLorHolder syreLorHolder, k0_2 viewBinding, gd.b item, bd.a_2 copyCallback) {
        this.owner = syreLorHolder;
        this.binding = viewBinding;
        this.item = item;
        this.onCopy = copyCallback;
    }

    @Override
    public final void onClick(View p0) {
        SyreLorHolder syreLorHolder = this.owner;
        TextView textView = this.binding.selectableText;
        // No selection, an empty selection and null text all show the same message and copy
        // nothing.
        if (!textView.hasSelection()) {
            ih.a_2.showResId(2132083241);
            return;
        }
        int selectionStart = textView.getSelectionStart();
        int selectionEnd = textView.getSelectionEnd();
        if (selectionStart == selectionEnd) {
            ih.a_2.showResId(2132083241);
            return;
        }
        CharSequence text = textView.getText();
        String fullText = text != null ? text.toString() : null;
        if (fullText == null) {
            ih.a_2.showResId(2132083241);
            return;
        }
        // A selection made backwards has its start after its end.
        String selected = fullText.substring(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
        // For example, start 10 and end 4 copy characters 4 to 9. The new item keeps b_4 from the
        // source item and is tagged MANUAL_TEXT_EXTRACTION.
        gd.b extracted = new gd.b(selected, this.item.b_4, null, gd.a_2.MANUAL_TEXT_EXTRACTION, Boolean.FALSE, 4, null);
        this.onCopy.b(extracted);
        // Runs only after onCopy has received the extracted item.
        syreLorHolder.viewModel.q0.b(od.h_2.SyreLorExpandedDialog);
    }
}
