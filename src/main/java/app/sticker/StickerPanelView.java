package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.media.MediaItem;
import app.stickers.ui.StickerAdapter;
import app.stickers.ui.StickerPageView;
import app.stickers.ui.StickerSectionActions;
import app.ui.binding.ListScreenBinding;

import com.ixtebex.R;

import java.util.ArrayList;

/**
 * Page of one network sticker tab: a spinner while the tab loads, the sticker grid once it has
 * loaded, and a message with a retry on the empty section when there is no network or the load
 * failed.
 */
public final class StickerPanelView extends StickerPageView<LoadState, NetworkStickersViewModel> {

    /** Retry behind the empty section: loads the tab again. */
    public interface EmptyStateAction {
        void handle();
    }

    /** Button of the empty section: loads the tab again. */
    public interface ButtonListener {
        void onButtonClicked();
    }

    public final ListScreenBinding binding;
    public final StickerAdapter adapter;
    public final EmptyStateAction emptyStateAction;
    public final ButtonListener listener;

    public StickerPanelView(NetworkStickersViewModel vm, int position, Context context) {
        super(vm, position, context);
        View root = LayoutInflater.from(context).inflate(R.layout.list_screen, this, false);
        addView(root);
        binding = ListScreenBinding.bind(root);
        adapter = new StickerAdapter(new StickerSectionActions(vm));
        emptyStateAction = vm::reload;
        listener = vm::reload;
        binding.toggleSection.rootView.setOnClickListener(v -> emptyStateAction.handle());
        bind(binding, this, adapter);
    }

    @Override
    public final void onItemClick(LoadState state) {
        if (state instanceof LoadState.Loaded) {
            ArrayList<NetworkStickerItem> stickers = ((LoadState.Loaded) state).stickers;
            if (stickers.isEmpty()) {
                setEmptyStickersView("No stickers found");
                return;
            }
            showPlaceholder();
            ArrayList<StickerAdapter.StickerListItem> items = new ArrayList<>();
            for (MediaItem sticker : stickers) {
                items.add(new StickerAdapter.StickerListItem.StickerItem(sticker));
            }
            adapter.items = items;
            adapter.notifyDataSetChanged();
        } else if (state instanceof LoadState.NoNetwork) {
            setEmptyStickersView("No internet connection. Tap to retry");
        } else if (state instanceof LoadState.ErrorRetry) {
            setEmptyStickersView("Couldn't load stickers. Tap to retry");
        } else {
            showStickerGrid();
        }
    }

    @Override
    public final void refresh() {
        adapter.refreshSelection();
    }
}
