/*
 * Click listener that forwards every click to ClipboardView.onEnableClicked for the view given at
 * construction, ignoring the clicked View.
 */
package app.clipboard.ui;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

public final class ClipboardClickListener implements View.OnClickListener {
    public final ClipboardView view;

    public ClipboardClickListener(ClipboardView clipboardView) {
        this.view = clipboardView;
    }

    @Override
    public final void onClick(View view) {
        ClipboardView.onEnableClicked(this.view);
    }
}
