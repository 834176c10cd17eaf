/*
 * Zero-argument callback that calls TopViewController.onMenuShortcutClicked and returns Unit. It
 * makes the same call as TopViewResetAction.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TopViewFlushAction implements Function0 {
    public final TopViewController callbacks;

    public TopViewFlushAction(TopViewController topViewController) {
        this.callbacks = topViewController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callbacks.onMenuShortcutClicked();
        return Unit.INSTANCE;
    }
}
