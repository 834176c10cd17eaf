/*
 * Forwards a tap on a row-style tile to the callback of AppSuggestionSecondaryViewHolder, passing
 * the model of the adapter item captured at construction.
 */
package app.vellabex.adapter;

import android.view.View;

import com.ixtebex.vellabex.VellaBexAdapter;

/** Click listener for {@link AppSuggestionSecondaryViewHolder}. */
public final class PromotedTileSecondaryClickListener implements View.OnClickListener {

  public final AppSuggestionSecondaryViewHolder viewHolder;
  public final VellaBexAdapter.AdapterItem tile;

  public PromotedTileSecondaryClickListener(
      AppSuggestionSecondaryViewHolder viewHolder, VellaBexAdapter.AdapterItem tile) {
    this.viewHolder = viewHolder;
    this.tile = tile;
  }

  @Override
  public void onClick(View v) {
    // The item is fixed when the listener is built, so a rebound holder needs a new listener or it
    // keeps reporting the old item.
    viewHolder.onSuggestionClick.invoke(tile.item);
  }
}
