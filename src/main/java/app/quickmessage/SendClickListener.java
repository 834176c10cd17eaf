/*
 * Click handler for the send button that passes the item and its position to the callbacks,
 * together with a kind 0 DialogUpdateFunction through which the sender can push progress into this
 * dialog's progress bar.
 */
package app.quickmessage;

import android.view.View;

import zendator.QuickMessage;

public final class SendClickListener implements View.OnClickListener {
  public final QuickMessageDialogBase owner;
  public final QuickMessage.Message2 group;
  public final int position;

  public SendClickListener(
      QuickMessageDialogBase owner, QuickMessage.Message2 group, int position) {
    this.owner = owner;
    this.group = group;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    owner.getCallbacks().send(group, position, new DialogUpdateFunction(0,owner));
  }
}
