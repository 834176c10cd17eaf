/*
 * Holds the views of a Lottie card tile, its dimensions and the click callback that
 * ItemClickListener invokes with the tile's item. The constructor only stores what it is given,
 * and the binding's root becomes the item view.
 */
package app.vellabex.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TileDispatchFunction;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.Unit;

import app.ui.binding.LottieCardBinding;

public final class CardTileViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }

  @NonNull public final LottieCardBinding binding;
  @NonNull public final VellaBexView.TileDimens style;
  @NonNull public final kotlin.jvm.functions.Function1<AppSuggestionModel, Unit> onTileClick;

  public CardTileViewHolder(

      @NonNull LottieCardBinding binding,
      @NonNull VellaBexView.TileDimens style,
      @NonNull TileDispatchFunction onTileClick) {
    super(binding.root);
    this.binding = binding;
    this.style = style;
    this.onTileClick = onTileClick;
  }
}
