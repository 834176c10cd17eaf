/*
 * Click handler for the main option card; it always forwards the first entry of variants together
 * with the card's shown emoji text to the selection listener.
 */
package emoji.skintone;

import android.view.View;

import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;

import java.util.ArrayList;

import app.ui.binding.CardListBinding2;

public final class SkinToneOptionClickListener implements View.OnClickListener {
  public final ArrayList variants;
  public final CardListBinding2 binding;
  public final SkinToneSelectedListener selectionListener;

  public SkinToneOptionClickListener(
      SkinToneSelectedListener selectionListener,
      ArrayList variants,
      CardListBinding2 binding) {
    this.selectionListener = selectionListener;
    this.variants = variants;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    // The index is fixed at 0, so variants must not be empty, or get throws
    // IndexOutOfBoundsException.
    int position = 0;
    Object value = variants.get(position);
    selectionListener.invoke(
        value, String.valueOf(((CustomEmojiTextView) binding.itemDetails.emojiText).getText()));
  }
}
