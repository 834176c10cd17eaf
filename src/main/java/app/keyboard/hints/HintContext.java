/*
 * Carries the IME service, which hint actions use as their Android Context.
 */
package app.keyboard.hints;

import app.core.ImeService;

public final class HintContext {
    public final ImeService ime;

    public HintContext(ImeService ime) {
        this.ime = ime;
    }
}
