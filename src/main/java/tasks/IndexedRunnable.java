package tasks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import panels.TextStickerDialog;

/**
 * Delayed step of a screen, picked by kind. Kind 1 (TextStickerDialog, 300 ms after its views are
 * set up): focuses the text field and opens the soft keyboard on it.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        TextStickerDialog dialog = (TextStickerDialog) target;
        if (dialog.textInput == null || dialog.getContext() == null) {
            return;
        }
        dialog.textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dialog.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
