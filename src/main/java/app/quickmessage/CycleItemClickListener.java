/*
 * Moves the owner's shared currentPosition forward by one on each click and redraws the list,
 * wrapping back to the first item after the last.
 */
package app.quickmessage;

import android.view.View;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CycleItemClickListener implements View.OnClickListener {
    public final QuickMessageDialogBase owner;
    public final List items;

    public CycleItemClickListener(QuickMessageDialogBase quickMessageDialogBase, List list) {
        this.owner = quickMessageDialogBase;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuickMessageDialogBase quickMessageDialogBase = this.owner;
        int i = quickMessageDialogBase.currentPosition + 1;
        quickMessageDialogBase.currentPosition = i;
        List list = this.items;
        // getLastIndex is size minus one. With 3 items, position 2 becomes 3, exceeds 2 and wraps
        // to 0. An empty list has last index -1, so it always resets to 0.
        if (i > CollectionsKt.getLastIndex(list)) {
            quickMessageDialogBase.currentPosition = 0;
        }
        quickMessageDialogBase.showItems(list);
    }
}
