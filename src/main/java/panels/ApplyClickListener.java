/*
 * Forwards every click to the dialog's cycleStyle, ignoring which view was clicked; the dialog is
 * fixed at construction.
 */
package panels;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final TextStickerDialog editor;

    public ApplyClickListener(TextStickerDialog textStickerDialog) {
        this.editor = textStickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.editor.cycleStyle();
    }
}
