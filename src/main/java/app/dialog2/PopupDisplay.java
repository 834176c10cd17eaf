/*
 * Shows a PopupWindow at fixed offsets in the window of an anchor view. The anchor supplies only
 * that window, and show() returns false while the anchor has no window token.
 */
package app.dialog2;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDisplay implements Showable {

    public final PopupWindow popupWindow;
    public final View anchorView;
    public final int offsetX;
    public final int offsetY;

    public PopupDisplay(PopupWindow popupWindow, View anchorView, int offsetX, int offsetY) {
        this.popupWindow = popupWindow;
        this.anchorView = anchorView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public boolean show() {
        View anchorView = this.anchorView;
        boolean isAttachedToWindow = anchorView.getWindowToken() != null;
        if (!isAttachedToWindow) {
            return false;
        }

        int x = this.offsetX;
        int y = this.offsetY;
        int gravity = Gravity.NO_GRAVITY;

        // With NO_GRAVITY, x and y are measured from the top left of the anchor's window.
        this.popupWindow.showAtLocation(anchorView, gravity, x, y);

        return true;
    }

    @Override
    public void close() {
        this.popupWindow.dismiss();
    }
}
