/*
 * Callback the keyboard overlay runs on close. After null-checking its argument, it hides the
 * holder's progress, calls onRetry and then releases the player controller. This is the same
 * teardown DialogDismissListener performs for the dialog.
 */
package app.quickmessage;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ViewCloseCallback implements Function1 {
    public final KeyboardPanelHolder owner;

    public ViewCloseCallback(KeyboardPanelHolder keyboardPanelHolder) {
        this.owner = keyboardPanelHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        obj.getClass();
        KeyboardPanelHolder keyboardPanelHolder = this.owner;
        keyboardPanelHolder.hideProgress();
        keyboardPanelHolder.getCallbacks().onRetry();
        keyboardPanelHolder.getExoController().release();
        return Unit.INSTANCE;
    }
}
