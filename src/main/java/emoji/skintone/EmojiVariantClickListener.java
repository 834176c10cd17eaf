/*
 * Click handler for one variant cell; it forwards the cell's raw item string and its shown text to
 * the adapter's selection listener.
 */
package emoji.skintone;

import android.view.View;

import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;

public final class EmojiVariantClickListener implements View.OnClickListener {
  public final EmojiVariantAdapter adapter;
  public final EmojiVariantAdapter.EmojiVariantViewHolder holder;
  public final CustomEmojiTextView textView;

  public EmojiVariantClickListener(
      EmojiVariantAdapter adapter,
      EmojiVariantAdapter.EmojiVariantViewHolder holder,
      CustomEmojiTextView textView) {
    this.adapter = adapter;
    this.holder = holder;
    this.textView = textView;
  }

  @Override
  public final void onClick(View view) {
    EmojiVariantAdapter adapter = this.adapter;
    // The position is read at click time, so a recycled holder reports the item it currently
    // shows.
    adapter.onEmojiSelected.invoke(adapter.items.get(holder.getBindingAdapterPosition()), String.valueOf(textView.getText()));
  }
}
