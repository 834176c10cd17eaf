/*
 * On click, opens the panel's delete confirmation for the stickers currently selected. The panel
 * state decides the inputs: in selection mode, its selected list and hide flag are passed,
 * otherwise an empty list and false. A StickerStateSetter, built from a callback that refreshes
 * the visible sticker pages, is handed along with them.
 */
package app.stickers.ui;

import android.view.View;

import com.ixtebex.stickers.common.StickerType;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickersScreen;

import java.util.List;

public final class ShowStickerMenuListener implements View.OnClickListener {
	public final StickerPanel viewModel;
	public final StickersScreen stickersScreen;

	public ShowStickerMenuListener(StickerPanel viewModel, StickersScreen stickersScreen) {
		this.viewModel = viewModel;
		this.stickersScreen = stickersScreen;
	}

	@Override
	public void onClick(View buttonView) {
		final kotlin.jvm.functions.Function0 editAction = () -> { stickersScreen.refreshVisibleStickerPages(); return kotlin.Unit.INSTANCE; };
		StickerPanel stickerScreenViewModel = this.viewModel;
		StickerType panelState = stickerScreenViewModel.panelState;
		final StickerType.SelectionStickerType selectionStickerType =
				panelState instanceof StickerType.SelectionStickerType
						? (StickerType.SelectionStickerType) panelState
						: null;
		final StickerStateSetter stateSetter =
				new StickerStateSetter(editAction, stickerScreenViewModel);
		List selectedStickers;
		// A selection state whose list is null is treated like no selection, so the confirmation
		// always receives a non-null list.
		if (selectionStickerType == null || (selectedStickers = selectionStickerType.selectedStickers) == null) {
			selectedStickers = kotlin.collections.EmptyList.INSTANCE;
		}
		stickerScreenViewModel.showDeleteConfirmation(
				buttonView,
				stateSetter,
				selectedStickers,
				stickerScreenViewModel.keyboardService,
				selectionStickerType != null && selectionStickerType.isHideAction);
	}
}
