/*
 * Holds the views of one icon-and-text suggestion row along with its tile dimensions and click
 * callback. PromotedTileSecondaryClickListener reads the callback from this holder when the row is
 * tapped.
 */
package app.vellabex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TileDispatchFunction;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.Unit;

import app.ui.binding.IconTextRowBinding;

import kotlin.jvm.functions.Function1;

/** ViewHolder for promoted tiles using standard row. */
public final class AppSuggestionSecondaryViewHolder extends RecyclerView.ViewHolder {

  /** Tile type id for ViewHolder. */
  public static final int viewType = 0;

  /**
   * Views of the inflated row; its root view is this holder's itemView.
   */
  public final IconTextRowBinding binding;

  public final VellaBexView.TileDimens style;
  /**
   * Called with the tapped tile's model; the returned Unit is ignored.
   */
  public final Function1<AppSuggestionModel, Unit> onSuggestionClick;

  /**
   * The dimensions come before the callback here, which is the reverse of AppSuggestionViewHolder.
   */
  public AppSuggestionSecondaryViewHolder(
      IconTextRowBinding binding,
      VellaBexView.TileDimens style,
      TileDispatchFunction onSuggestionClick) {
    super(binding.root);
    this.binding = binding;
    this.style = style;
    this.onSuggestionClick = onSuggestionClick;
  }
}
