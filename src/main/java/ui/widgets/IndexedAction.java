package ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Progress callback of an inline send from the sticker suggestions tray: the tray shows no
 * progress, so each reported percentage is dropped.
 */
public final class IndexedAction implements Function1<Integer, Unit> {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Integer progress) {
        return Unit.INSTANCE;
    }
}
