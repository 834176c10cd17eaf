/*
 * Forwards a tap on a card tile to its holder's suggestion callback, passing the model of the
 * adapter item captured at construction.
 */
package app.vellabex.adapter;

import android.view.View;

import com.ixtebex.vellabex.VellaBexAdapter;

/** Click listener for {@link AppSuggestionViewHolder}. */
public final class PromotedTileClickListener implements View.OnClickListener {

  public final AppSuggestionViewHolder viewHolder;
  public final VellaBexAdapter.AdapterItem tile;

  public PromotedTileClickListener(
      AppSuggestionViewHolder viewHolder, VellaBexAdapter.AdapterItem tile) {
    this.viewHolder = viewHolder;
    this.tile = tile;
  }

  @Override
  public void onClick(View v) {
    // The item is fixed when the listener is built, so after the holder is rebound to another item
    // a new listener is needed.
    viewHolder.onSuggestionClick.invoke(tile.item);
  }
}
