/*
 * A no-argument function that calls the stored host IME's onRectChanged with -21, -1, -1 and 0,
 * and returns null.
 */
package app.keyboard;

import kotlin.jvm.functions.Function0;

public final class CursorLeftAction implements Function0 {
    public final KeyboardHost host;

    public CursorLeftAction(KeyboardHost keyboardHost) {
        this.host = keyboardHost;
    }

    @Override
    public final Object invoke() {
        this.host.ime.onRectChanged(-21, -1, -1, 0);
        return null;
    }
}
