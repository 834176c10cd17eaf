/*
 * Holds the views of one card-style suggestion tile along with its click callback and tile
 * dimensions. PromotedTileClickListener and type 0 of SwitchingClickListener both read the
 * callback from this holder.
 */
package app.vellabex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TileDispatchFunction;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.Unit;

import app.ui.binding.LottieCardBinding2;

import kotlin.jvm.functions.Function1;

/** ViewHolder for promoted tiles using standard row. */
public final class AppSuggestionViewHolder extends RecyclerView.ViewHolder {

  /** Tile type id for ViewHolder. */
  public static final int viewType = 0;

  public final LottieCardBinding2 binding;

  /**
   * Called with the tapped tile's model by both listeners that target this holder.
   */
  public final Function1<AppSuggestionModel, Unit> onSuggestionClick;
  public final VellaBexView.TileDimens style;

  /**
   * The callback comes before the dimensions here, which is the reverse of
   * AppSuggestionSecondaryViewHolder.
   */
  public AppSuggestionViewHolder(
      LottieCardBinding2 binding,
      TileDispatchFunction onSuggestionClick,
      VellaBexView.TileDimens style) {
    super(binding.root);
    this.binding = binding;
    this.onSuggestionClick = onSuggestionClick;
    this.style = style;
  }
}
