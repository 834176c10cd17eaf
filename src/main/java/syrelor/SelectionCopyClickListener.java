/*
 * Click handler that copies the selected part of the card's selectable text view as a new clip and
 * then closes the expanded dialog. Without a usable selection, it shows a prompt to select text
 * first and changes nothing.
 */
package syrelor;

import com.ixtebex.R;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.ScrollCardBinding;
import app.clip.ClipType;
import app.clip.ClipboardModel;
import app.dialog2.DialogType;
import ixvolor.IxvoLor;

public final class SelectionCopyClickListener implements View.OnClickListener {
    public final SyreLorHolder owner;
    public final ScrollCardBinding binding;
    public final ClipboardModel item;
    public final kotlin.jvm.functions.Function1 onCopy;

    public SelectionCopyClickListener(SyreLorHolder syreLorHolder, ScrollCardBinding viewBinding, ClipboardModel item, kotlin.jvm.functions.Function1 copyCallback) {
        this.owner = syreLorHolder;
        this.binding = viewBinding;
        this.item = item;
        this.onCopy = copyCallback;
    }

    @Override
    public final void onClick(View p0) {
        SyreLorHolder syreLorHolder = this.owner;
        TextView textView = this.binding.selectableText;
        if (!textView.hasSelection()) {
            IxvoLor.show(R.string.syrelor_select_text_first);
            return;
        }
        int selectionStart = textView.getSelectionStart();
        int selectionEnd = textView.getSelectionEnd();
        // A caret with no range, for example start and end both at 5, would give an empty string,
        // so it is refused like no selection.
        if (selectionStart == selectionEnd) {
            IxvoLor.show(R.string.syrelor_select_text_first);
            return;
        }
        CharSequence text = textView.getText();
        String fullText = text != null ? text.toString() : null;
        if (fullText == null) {
            IxvoLor.show(R.string.syrelor_select_text_first);
            return;
        }
        // A selection made backwards has its start after its end.
        String selected = fullText.substring(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
        // The new clip keeps the source item's time and is tagged as a manual text extraction.
        ClipboardModel extracted = new ClipboardModel(selected, this.item.time, null, ClipType.MANUAL_TEXT_EXTRACTION, Boolean.FALSE);
        this.onCopy.invoke(extracted);
        // The dialog is dismissed only after onCopy has run, so an exception from onCopy leaves it
        // open.
        syreLorHolder.viewModel.dialogManager.dismiss(DialogType.SyreLorExpandedDialog);
    }
}
