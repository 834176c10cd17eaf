package app.keyboard;

import functions.ActionCallback;

public final class TriggerAction implements ActionCallback {
    public final KeyboardHost host;

    public TriggerAction(KeyboardHost keyboardHost) {
        this.host = keyboardHost;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // Calls enableEmojiRow on each invocation and always returns null.
        this.host.ime.enableEmojiRow();
        return null;
    }
}
