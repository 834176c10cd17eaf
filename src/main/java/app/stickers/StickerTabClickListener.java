/*
 * Handles a tap on a sticker cell: it asks the adapter's stickerLoader to send this cell's sticker
 * and position, and shows the cell's progress bar only when a send actually started.
 */
package app.stickers;

import android.view.View;

import app.sticker.NetworkStickerItem;

import app.ui.binding.LottieProgressBinding;

public final class StickerTabClickListener implements View.OnClickListener {
  public final NetworkStickerItem sticker;
  public final int position;
  public final StickerAdapter adapter;
  public final LottieProgressBinding binding;

  public StickerTabClickListener(
          StickerAdapter adapter, NetworkStickerItem sticker, int position, LottieProgressBinding binding) {
    this.adapter = adapter;
    this.sticker = sticker;
    this.position = position;
    this.binding = binding;
  }

  @Override
  public final void onClick(View v) {
    // The cast relies on stickerLoader returning a Boolean, as StickerLoadAction does.
    boolean loading = (Boolean) adapter.stickerLoader.invoke(sticker, position);
    binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
  }
}
