package app.quickmessage;

import android.graphics.drawable.Drawable;

import java.util.List;

import zendator.QuickMessage;

/**
 * Reports the outcome of one image load to the dialog, keeping the item and position of the
 * request that started it.
 */
public final class ImageLoadListener implements hb.g_2<Drawable> {
  public final QuickMessageDialogBase owner;
  public final List<QuickMessage.Message2> items;
  public final QuickMessage.Message2 group;
  public final int position;

  public ImageLoadListener(
      QuickMessageDialogBase owner,
      List<QuickMessage.Message2> items,
      QuickMessage.Message2 group,
      int position) {
    this.owner = owner;
    this.items = items;
    this.group = group;
    this.position = position;
  }

  @Override
  public final void g(
      Object obj, Object obj2, ib.k_2 target, pa.a_2 dataSource) {
    // A finished load enables the send or link button.
    owner.updateButtons(items, group, position, true);
  }

  @Override
  public final void i(ra.r_2 e, ib.k_2 target) {
    // A failed load shows the no-network view with a retry button.
    owner.updateButtons(items, group, position, false);
  }
}
