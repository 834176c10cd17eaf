package app.quickmessage;

import functions.Transformer;

import java.util.List;

import lang.Unit;

import player.Playable;

import zendator.QuickMessage;

/**
 * Same refresh as GroupSelectAction but with the flag false. The argument must be a non-null
 * Playable or the cast or getClass fails.
 */
public final class GroupDeselectAction implements Transformer {
    public final QuickMessageDialogBase owner;
    public final List items;
    public final QuickMessage.Entry group;
    public final int position;

    public GroupDeselectAction(QuickMessageDialogBase quickMessageDialogBase, List list, QuickMessage.Entry entry, int i) {
        this.owner = quickMessageDialogBase;
        this.items = list;
        this.group = entry;
        this.position = i;
    }

    @Override // functions.Transformer
    public final Object invoke(Object obj) {
        ((Playable) obj).getClass();
        this.owner.updateButtons(this.items, this.group, this.position, false);
        return Unit.INSTANCE;
    }
}
