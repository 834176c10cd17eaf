/*
 * A no-argument function that asks the stored host's IME to enable its emoji row, and returns
 * null.
 */
package app.keyboard;

import kotlin.jvm.functions.Function0;

public final class TriggerAction implements Function0 {
    public final KeyboardHost host;

    public TriggerAction(KeyboardHost keyboardHost) {
        this.host = keyboardHost;
    }

    @Override
    public final Object invoke() {
        this.host.ime.enableEmojiRow();
        return null;
    }
}
