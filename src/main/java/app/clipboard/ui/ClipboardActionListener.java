/*
 * Callbacks through which clipboard rows ask whether editing is on and report delete, edit,
 * long-press, pin and select actions.
 */
package app.clipboard.ui;

import app.clip.ClipboardModel;

public interface ClipboardActionListener {
    boolean isEditing();

    void onItemDeleted(ClipboardModel clipboardModel);

    void onItemEdited(ClipboardModel clipboardModel);

    boolean onItemLongPressed(int i, boolean z);

    void onItemPinToggled(ClipboardModel clipboardModel);

    void onItemSelected(ClipboardModel clipboardModel);
}
