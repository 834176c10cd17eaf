/*
 * Adapts a one-argument callback into a no-argument action: invoking it passes the stored option
 * to the callback and returns Unit.
 */
package app.home;

import solnonor.SolnoNorEmpty;

import kotlin.Unit;

public final class OptionClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final SolnoNorEmpty option;

    public OptionClickAction(kotlin.jvm.functions.Function1 callback, SolnoNorEmpty option) {
        this.callback = callback;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        callback.invoke(option);
        return Unit.INSTANCE;
    }
}
