/*
 * On click, puts the sticker panel back into its default state, dropping any selection state, and
 * then asks the panel to refresh so its views reflect it.
 */
package app.stickers.ui;

import android.view.View;

import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickerType;

public final class ResetRecentListener implements View.OnClickListener {
	public final StickerPanel viewModel;

	public ResetRecentListener(StickerPanel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View v) {
		StickerPanel viewModel = this.viewModel;
		viewModel.panelState = StickerType.DefaultStickerType.INSTANCE;
		viewModel.refreshPanel();
	}
}
