/*
 * Click handler for a card tile that passes the item captured at construction to the holder's
 * onTileClick. A rebound holder needs a new listener, or clicks report the old item.
 */
package app.vellabex.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixtebex.vellabex.VellaBexAdapter.AdapterItem;

public final class ItemClickListener implements View.OnClickListener {

  @NonNull public final CardTileViewHolder holder;
  @NonNull public final AdapterItem tile;

  public ItemClickListener(@NonNull CardTileViewHolder holder, @NonNull AdapterItem tile) {
    this.holder = holder;
    this.tile = tile;
  }

  @Override
  public void onClick(@NonNull View view) {
    holder.onTileClick.invoke(tile.item);
  }
}
