/*
 * For a scrollable tile layout only, scrolls the horizontal app list to the tiles state's scroll
 * position and attaches the apps list to the first recycler view; other layouts are left alone.
 */
package app.bindings;

import com.ixtebex.vellabex.VellaBexState;
import com.ixtebex.vellabex.VellaBexView;

import tiles.TileLayout;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScrollableTileAction implements Function0 {
    public final TileLayout tile;
    public final VellaBexView view;
    public final VellaBexState.Tiles item;

    public ScrollableTileAction(final TileLayout tile, final VellaBexView view, final VellaBexState.Tiles item) {
        this.tile = tile;
        this.view = view;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        if (this.tile.isScrollableTile()) {
            final VellaBexView view = this.view;
            // An offset of 0 puts the target item flush with the list's start edge.
            view.horizontalLayoutManager.scrollToPositionWithOffset(this.item.scrollToPosition, 0);
            view.appsList.attach(view.binding.rvList1);
        }
        return Unit.INSTANCE;
    }
}
