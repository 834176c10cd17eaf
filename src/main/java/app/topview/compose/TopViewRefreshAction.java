/*
 * Zero-argument callback that calls TopViewController.onUnifiedMenuLongPress and returns Unit.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TopViewRefreshAction implements Function0 {
    public final TopViewController callbacks;

    public TopViewRefreshAction(TopViewController topViewController) {
        this.callbacks = topViewController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callbacks.onUnifiedMenuLongPress();
        return Unit.INSTANCE;
    }
}
