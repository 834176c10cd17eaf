/*
 * Callback taking a PlaybackException that redraws the owner's option buttons for the captured
 * items, group and position, passing false as the selected flag.
 */
package app.quickmessage;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import androidx.media3.common.PlaybackException;

import zendator.QuickMessage;

public final class GroupDeselectAction implements Function1 {
    public final QuickMessageDialogBase owner;
    public final List items;
    public final QuickMessage.Message2 group;
    public final int position;

    public GroupDeselectAction(QuickMessageDialogBase quickMessageDialogBase, List list, QuickMessage.Message2 entry, int i) {
        this.owner = quickMessageDialogBase;
        this.items = list;
        this.group = entry;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((PlaybackException) obj).getClass();
        this.owner.updateButtons(this.items, this.group, this.position, false);
        return Unit.INSTANCE;
    }
}
