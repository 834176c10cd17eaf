/*
 * Shows favourite and recent stickers as one grid page and forwards user actions to the view
 * model's StickerPanel. The constructor inflates the list layout, attaches it, and binds it with a
 * StickerAdapter that calls back into this view. The view model pushes each StickersState through
 * onItemClick. Loading switches to the grid, a Loaded state with both lists empty shows only the
 * header section, and any other Loaded state rebuilds the adapter items. The expand action sets
 * the view model's flag and reloads, and the new state arrives here again.
 */
package jj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ListScreenBinding;

import com.ixtebex.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.media.MediaItem;

import app.sticker.NetworkStickerModel;

import app.stickers.ui.StickerAdapter;
import app.stickers.ui.StickerPageView;

import com.ixtebex.stickers.common.StickerType;

public final class FavouriteStickersView
	extends StickerPageView
	implements StickerAdapter.StickerActionListener
{
	public final StickerAdapter stickerAdapter;

	public FavouriteStickersView(
					FavouriteStickersViewModel viewModel,
					int index,
					Context context
	) {
		super(
						viewModel,
						index,
						context
		);
		// Inflated with attachToRoot false and then added explicitly, so the returned view is the
		// layout root that the binding needs.
		View view = LayoutInflater.from(context).inflate(
						R.layout.list_screen,
						this,
						false
		);
		this.addView(view);
		ListScreenBinding binding = ListScreenBinding.bind(view);
		this.stickerAdapter = new StickerAdapter(this);
		this.bind(
						binding,
						this,
						stickerAdapter
		);
	}

	@Override
	public void refresh() {
		stickerAdapter.refreshSelection();
	}

	@Override
	public void onStickerClicked(MediaItem sticker) {
		FavouriteStickersViewModel vm = (FavouriteStickersViewModel) this.getVm();
		// The preview gets the favourites list when the sticker is cached; otherwise it gets the
		// recents list, because loadStickers returns recents for any id other than "favourites".
		vm.getStickerCache().showStickerPreview(sticker, vm.loadStickers(sticker.isCached() ? "favourites" : ""));
	}

	@Override
	public void onStickerLongClicked(MediaItem sticker) {
		((FavouriteStickersViewModel) this.getVm()).getStickerCache().toggleSticker(sticker);
	}

	@Override
	public boolean isStickerSelected(MediaItem sticker) {
		FavouriteStickersViewModel vm = (FavouriteStickersViewModel) this.getVm();
		return vm.getStickerCache().containsSticker(sticker);
	}

	@Override
	public void onSearchOptionSelected(NetworkStickerModel.SearchButtonOptions option) {
		((FavouriteStickersViewModel) this.getVm()).getStickerCache().sendStickerToEditor(option);
	}

	@Override
	public void onExpandClicked() {
		FavouriteStickersViewModel vm = (FavouriteStickersViewModel) this.getVm();
		// The flag feeds Loaded.expandList, so the next state shows every favourite instead of the
		// collapsed rows.
		vm.expandRecents = true;
		vm.reload();
	}

	@Override
	public void onUnlockClicked() {
	}

	@Override
	public boolean isSelectionEnabled() {
		FavouriteStickersViewModel vm = (FavouriteStickersViewModel) this.getVm();
		return vm.getStickerCache().panelState instanceof StickerType.SelectionStickerType;
	}

	@Override
	public void onCreateNewClicked() {
		FavouriteStickersViewModel vm = (FavouriteStickersViewModel) this.getVm();
		vm.getStickerCache().openSpecialCategory(vm.stickerSource.id);
	}

	@Override
	public void onItemClick(Object was) {
		StickersState s = (StickersState) was;
		// Loading is compared with equals, and every Loading instance is equal to the others.
		if (s.equals(StickersState.Loading.INSTANCE)) {
			this.showStickerGrid();
			return;
		}
		boolean b = s instanceof StickersState.Loaded;
		if (!b) {
			// Any state other than Loading or Loaded is ignored.
			return;
		}
		StickersState.Loaded state = (StickersState.Loaded) s;

		List<MediaItem> favouriteStickers = state.favouriteStickers;
		List<MediaItem> recentStickers = state.recentStickers;
		if (recentStickers.isEmpty() && favouriteStickers.isEmpty()) {
			// 8 and 0 are View.GONE and View.VISIBLE: with no stickers at all, only the header
			// section stays on screen.
			this.stickerViewBinding.progressBar.setVisibility(8);

			this.stickerViewBinding.recyclerView.setVisibility(8);
			this.stickerViewBinding.toggleSection.rootView.setVisibility(8);
			this.stickerViewBinding.headerSection.rootView.setVisibility(0);
			((ConstraintLayout) this.stickerViewBinding.listSection.root).setVisibility(8);
			return;
		}

		// expandList is also true when the recents list is empty, so favourites are then never
		// collapsed.
		boolean showAllFavourites = state.expandList;
		this.showPlaceholder();

		List<StickerAdapter.StickerListItem> listItems = new ArrayList<>();

		if (!favouriteStickers.isEmpty()) {
			listItems.add(
							new StickerAdapter.StickerListItem.TitleItem(
											Objects.requireNonNull(this.getContext().getString(2132082959))
							)
			);
			// when collapsed, only the first two rows of favourites are shown
			List<MediaItem> visibleFavourites = showAllFavourites
							? favouriteStickers
							: CollectionsKt.take(
											favouriteStickers,
											2 * this.getSpanCount()
							);
			for (MediaItem sticker : visibleFavourites) {
				listItems.add(
								new StickerAdapter.StickerListItem.StickerItem(sticker)
				);
			}
			// With a span count of 4 and 11 favourites, the collapsed list keeps 8 and adds an
			// expand item. With 8 or fewer favourites, the sizes match and no expand item is
			// added.
			if (visibleFavourites.size() != favouriteStickers.size()) {
				listItems.add(StickerAdapter.StickerListItem.ExpandListItem.instance);
			}
		}

		// Recents are never truncated and never get an expand item.
		if (!recentStickers.isEmpty()) {
			listItems.add(
							new StickerAdapter.StickerListItem.TitleItem(Objects.requireNonNull(this.getContext().getString(2132083252)))
			);
			for (MediaItem sticker : recentStickers) {
				listItems.add(
								new StickerAdapter.StickerListItem.StickerItem(sticker)
				);
			}
		}

		// Replaces the whole item list and redraws everything, since no per-item diff is computed.
		this.stickerAdapter.items = listItems;
		this.stickerAdapter.notifyDataSetChanged();
	}
}
