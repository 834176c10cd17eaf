/*
 * Adapts a no-argument dismiss callback into a one-argument function: invoke ignores its argument,
 * runs onDismiss and returns Unit.
 */
package zendator;

import kotlin.Unit;

public final class SenderCallbackAdapter implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 onDismiss;

    public SenderCallbackAdapter(kotlin.jvm.functions.Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object postErrorArgs) {
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
