/*
 * On click, picks a new random font and a new random color, each different from the current one
 * and already applied by its adapter, scrolls both lists to the picked rows, then calls the
 * dialog's cycleStyle.
 */
package panels;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollRandomizeClickListener implements View.OnClickListener {
    public final TextStickerDialog editor;
    public final LinearLayoutManager fontLayout;
    public final FontPreviewAdapter fontAdapter;
    public final LinearLayoutManager colorLayout;
    public final ColorAdapter colorAdapter;

    public ScrollRandomizeClickListener(TextStickerDialog textStickerDialog, LinearLayoutManager linearLayoutManager, FontPreviewAdapter fontPreviewAdapter, LinearLayoutManager linearLayoutManager2, ColorAdapter colorAdapter) {
        this.editor = textStickerDialog;
        this.fontLayout = linearLayoutManager;
        this.fontAdapter = fontPreviewAdapter;
        this.colorLayout = linearLayoutManager2;
        this.colorAdapter = colorAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fontLayout.scrollToPosition(this.fontAdapter.pickRandomIndex());
        // The color adapter's listener must already be set, because its pick runs select.
        this.colorLayout.scrollToPosition(this.colorAdapter.pickRandomIndex());
        this.editor.cycleStyle();
    }
}
