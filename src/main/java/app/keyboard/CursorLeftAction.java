package app.keyboard;

import functions.ActionCallback;

public final class CursorLeftAction implements ActionCallback {
    public final KeyboardHost host;

    public CursorLeftAction(KeyboardHost keyboardHost) {
        this.host = keyboardHost;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // Always passes the same four fixed arguments to onRectChanged and returns null.
        this.host.ime.onRectChanged(-21, -1, -1, 0);
        return null;
    }
}
