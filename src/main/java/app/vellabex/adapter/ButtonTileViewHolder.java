/*
 * Holds the views of a wide button tile with its click callback, a close action and the tile
 * dimensions; SwitchClickListener with action 0 reads onTileClick from this holder. The
 * constructor only stores these values.
 */
package app.vellabex.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TileDispatchFunction;
import app.bindings.ResetControllerAction;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.Unit;

import app.ui.binding.WideFormBinding;

public final class ButtonTileViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }

  @NonNull public final WideFormBinding binding;
  /**
   * Callback that takes no arguments; nothing in this class invokes it.
   */
  @NonNull public final kotlin.jvm.functions.Function0<Unit> onClose;
  @NonNull public final VellaBexView.TileDimens style;
  @NonNull public final kotlin.jvm.functions.Function1<AppSuggestionModel, Unit> onTileClick;

  public ButtonTileViewHolder(
      @NonNull WideFormBinding binding,
      @NonNull TileDispatchFunction onTileClick,
      @NonNull ResetControllerAction onClose,
      @NonNull VellaBexView.TileDimens style) {
    super(binding.root);
    this.binding = binding;
    this.onTileClick = onTileClick;
    this.onClose = onClose;
    this.style = style;
  }
}
