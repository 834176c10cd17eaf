/*
 * Hands the view model's current model to its attached page, if any; posted when a background
 * refresh finishes.
 */
package jj;

import app.stickers.ui.StickerPageController;

public final class ViewModelRefreshTask implements Runnable {
	public final FavouriteStickersViewModel viewModel;

	public ViewModelRefreshTask(FavouriteStickersViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void run() {
		StickerPageController.ItemListener old = viewModel.page;
		if (old != null) {
			old.onItemClick(viewModel.model);
		}
	}
}
