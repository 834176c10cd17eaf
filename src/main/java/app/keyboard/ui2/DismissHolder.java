package app.keyboard.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holds what runs when a dismissable view is dismissed (DeferredAction kind 1 runs it). */
public final class DismissHolder {
    public Function0<Unit> onDismiss;
}
