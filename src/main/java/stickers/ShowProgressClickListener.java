/*
 * Click handler for a network sticker cell that shows the cell's progress bar. It then converts
 * the bound suggestion into a sticker item and passes it, with the cell's position, to the
 * callback.
 */
package stickers;

import android.view.View;
import android.widget.ProgressBar;


import kotlin.jvm.functions.Function2;

import app.sticker.NetworkStickerItem;
import app.stickers.suggestions.NetworkStickerSuggestion;

// View.OnClickListener interface implementation for showing progress when a sticker is clicked.
public final class ShowProgressClickListener implements View.OnClickListener {
  public final LoadingViewHolder holder;
  public final Function2 callback;
  public final NetworkStickerSuggestion source;
  public final int position;

  public ShowProgressClickListener(
      LoadingViewHolder holder,
      Function2 callback,
      NetworkStickerSuggestion source,
      int position) {
    this.holder = holder;
    this.callback = callback;
    this.source = source;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    NetworkStickerCellBinding binding = holder.binding;
    ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);

    NetworkStickerItem suggestion = source.toStickerSuggestion();
    // The position passed here is the value captured when the listener was made, not one read from
    // the holder at click time.
    callback.invoke(suggestion, position);
  }
}
