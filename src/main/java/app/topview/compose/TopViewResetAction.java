package app.topview.compose;

import com.ixtebex.topview.TopViewController;

import ru.Function0;

import du.Unit;

/**
 * Zero-argument callback that forwards to the controller's menu-shortcut click handler.
 */
public final class TopViewResetAction implements Function0 {
    public final TopViewController callbacks;

    public TopViewResetAction(TopViewController topViewController) {
        this.callbacks = topViewController;
    }

    @Override // ru.Function0
    public final Object invoke() {
        this.callbacks.onMenuShortcutClicked();
        return Unit.INSTANCE;
    }
}
