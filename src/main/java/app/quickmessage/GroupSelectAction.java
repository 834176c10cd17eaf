/*
 * No-argument counterpart of GroupDeselectAction. When invoked, it calls the owner's updateButtons
 * with the same captured items, group and position, but passes true as the selected flag, and
 * returns Unit.
 */
package app.quickmessage;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Unit;

import zendator.QuickMessage;

public final class GroupSelectAction implements Function0 {
    public final QuickMessageDialogBase owner;
    public final List items;
    public final QuickMessage.Message2 group;
    public final int position;

    public GroupSelectAction(QuickMessageDialogBase quickMessageDialogBase, List list, QuickMessage.Message2 entry, int i) {
        this.owner = quickMessageDialogBase;
        this.items = list;
        this.group = entry;
        this.position = i;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.position;
        this.owner.updateButtons(this.items, this.group, i, true);
        return Unit.INSTANCE;
    }
}
