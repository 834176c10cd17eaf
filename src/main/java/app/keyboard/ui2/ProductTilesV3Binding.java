package app.keyboard.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Result callback of a quick-message media send: once the file went out, the message and its
 * list position go to the callback the send was started with.
 */
public final class ProductTilesV3Binding implements Function1<Object, Unit> {
    public final Function2 callback;
    public final Object message;
    public final int position;

    public ProductTilesV3Binding(Function2 callback, Object message, int position) {
        this.callback = callback;
        this.message = message;
        this.position = position;
    }

    @Override
    public Unit invoke(Object sendResultEvent) {
        callback.invoke(message, Integer.valueOf(position));
        return Unit.INSTANCE;
    }
}
