package app.quickmessage;

import functions.Transformer;

import lang.Unit;

/**
 * Runs when the overlay closes. It clears progress, notifies the callbacks, then releases the
 * player.
 */
public final class ViewCloseCallback implements Transformer {
    public final KeyboardPanelHolder owner;

    public ViewCloseCallback(KeyboardPanelHolder keyboardPanelHolder) {
        this.owner = keyboardPanelHolder;
    }

    @Override // functions.Transformer
    public final Object invoke(Object obj) {
        // getClass() throws NullPointerException on a null argument.
        obj.getClass();
        KeyboardPanelHolder keyboardPanelHolder = this.owner;
        keyboardPanelHolder.hideProgress();
        keyboardPanelHolder.getCallbacks().onRetry();
        keyboardPanelHolder.getExoController().release();
        return Unit.INSTANCE;
    }
}
