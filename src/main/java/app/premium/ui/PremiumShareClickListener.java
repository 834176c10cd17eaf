/*
 * Routes a click by type: sharing from the premium activity (0), a toolbar item handler (1), or,
 * for any other type, the clipboard view's back button. PremiumClipboardCallback wires that back
 * button using type 2.
 */
package app.premium.ui;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.premium.PremiumfeaturesActivity;

import analytics2.SessionLogger;
import analytics2.KeyboardSessionLog;

import app.clipboard.ClipboardController;
import app.inputmode.ToolbarItemHandler;

public final class PremiumShareClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PremiumShareClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PremiumfeaturesActivity) obj).share(view);
                return;
            case 1:
                ((ToolbarItemHandler) obj).invoke(view);
                return;
            default:
                ClipboardView clipboardView = (ClipboardView) obj;
                // The back tap is logged first, then selection mode is cleared, and only then is
                // the key code sent to the input service through the presenter.
                SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("clipboard_back"));
                clipboardView.exitSelectionMode();
                ClipboardController clipboardController = clipboardView.presenter;
                // The presenter stays null until PremiumClipboardCallback.onAttached sets it.
                // Before then, the tap only logs and exits selection mode.
                if (clipboardController != null) {
                    clipboardController.ime.onCodeInput(-25, -1, -1, 0);
                    return;
                }
                return;
        }
    }
}
