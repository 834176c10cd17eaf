/*
 * Wraps the stickers screen so the category adapter's listeners can reach it.
 */
package app.stickers.ui;

import com.ixtebex.stickers.common.StickersScreen;

public final class StickersScreenHolder {

	public final StickersScreen screen;

	public StickersScreenHolder(StickersScreen screen) {
		this.screen = screen;
	}


}
