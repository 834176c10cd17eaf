package app.topview.compose;

import com.ixtebex.topview.TopViewController;

import ru.Function0;

import du.Unit;

/**
 * Zero-argument callback that forwards to the controller's unified-menu long-press handler.
 */
public final class TopViewRefreshAction implements Function0 {
    public final TopViewController callbacks;

    public TopViewRefreshAction(TopViewController topViewController) {
        this.callbacks = topViewController;
    }

    @Override // ru.Function0
    public final Object invoke() {
        this.callbacks.onUnifiedMenuLongPress();
        return Unit.INSTANCE;
    }
}
