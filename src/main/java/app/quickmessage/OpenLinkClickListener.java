/*
 * Click handler for the open-link button that forwards the item and its list position to the
 * dialog's callbacks, looked up at click time from the owner.
 */
package app.quickmessage;

import android.view.View;

import zendator.QuickMessage;

public final class OpenLinkClickListener implements View.OnClickListener {
  public final QuickMessageDialogBase owner;
  public final QuickMessage.Message2 group;
  public final int position;

  public OpenLinkClickListener(
      QuickMessageDialogBase owner, QuickMessage.Message2 group, int position) {
    this.owner = owner;
    this.group = group;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    int i = position;
    owner.getCallbacks().openLink(group, i);
  }
}
