/*
 * Glide listener that reports the outcome of one preview image load back to its dialog. Success
 * and failure both call updateButtons with the same list, item and position, so the dialog can
 * ignore results for an item that is no longer shown. Both callbacks return false, so Glide still
 * applies the result to the target view itself.
 */
package app.quickmessage;

import android.graphics.drawable.Drawable;

import java.util.List;

import zendator.QuickMessage;

public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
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
  public final boolean onResourceReady(
      Drawable obj, Object obj2, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
    owner.updateButtons(items, group, position, true);
    return false;
  }

  @Override
  public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
    owner.updateButtons(items, group, position, false);
    return false;
  }
}
