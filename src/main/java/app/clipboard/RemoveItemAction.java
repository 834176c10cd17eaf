/*
 * Calls deleteItem with its stored clip, ignoring the argument. pasteIntoField gives it to the GIF
 * send task alongside DeleteItemAction, so both callbacks end in deleteItem.
 */
package app.clipboard;

import kotlin.Unit;

import app.clip.ClipboardModel;

public final class RemoveItemAction implements kotlin.jvm.functions.Function1 {
    public final ClipboardController controller;
    public final ClipboardModel item;

    public RemoveItemAction(ClipboardController clipboardController, ClipboardModel clipboardModel) {
        this.controller = clipboardController;
        this.item = clipboardModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.controller.deleteItem(this.item);
        return Unit.INSTANCE;
    }
}
