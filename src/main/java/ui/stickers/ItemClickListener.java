/*
 * Click handler for one sticker card: on click it passes its StickerData and index to the owning
 * StickerPackAdapter's ItemSelectedCallback. The adapter hands it the index within its items list,
 * one less than the adapter position.
 */
package ui.stickers;

import android.view.View;

import mediapanel.ItemSelectedCallback;

import model.StickerData;

public final class ItemClickListener implements View.OnClickListener {
	public final StickerPackAdapter adapter;
	public final StickerData item;
	public final int position;

	public ItemClickListener(StickerPackAdapter view, StickerData data, int pos) {
		this.adapter = view;
		this.item = data;
		this.position = pos;
	}

	@Override
	public void onClick(View view) {
		ItemSelectedCallback listener = this.adapter.listener;
		Integer index = position;
		listener.invoke(this.item, index);
	}
}
