/*
 * Click handler for the retry button that re-runs showItems on the same list. This reloads the
 * item at the owner's current position, not a stored one.
 */
package app.quickmessage;

import android.view.View;

import java.util.List;

import zendator.QuickMessage;

public final class RetryClickListener implements View.OnClickListener {
  public final QuickMessageDialogBase owner;
  public final List<QuickMessage.Message2> items;

  public RetryClickListener(QuickMessageDialogBase owner, List<QuickMessage.Message2> items) {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public final void onClick(View view) {
    owner.showItems(items);
  }
}
