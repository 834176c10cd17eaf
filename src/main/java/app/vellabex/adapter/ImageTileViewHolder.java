/*
 * Holds the views of an image tile, its dimensions and the click callback that HolderClickListener
 * invokes with the tile's item. The constructor only stores these values.
 */
package app.vellabex.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TileDispatchFunction;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.Unit;

import app.ui.binding.LottieCardBinding4;

public final class ImageTileViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }

  @NonNull public final LottieCardBinding4 binding;
  @NonNull public final VellaBexView.TileDimens style;
  @NonNull public final kotlin.jvm.functions.Function1<AppSuggestionModel, Unit> onTileClick;

  public ImageTileViewHolder(
      @NonNull LottieCardBinding4 binding,
      @NonNull VellaBexView.TileDimens style,
      @NonNull TileDispatchFunction onTileClick) {
    // This binding exposes its root as rootView, which becomes the item view.
    super(binding.rootView);
    this.binding = binding;
    this.style = style;
    this.onTileClick = onTileClick;
  }
}
