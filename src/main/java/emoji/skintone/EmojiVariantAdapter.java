/*
 * RecyclerView adapter that shows encoded emoji variant strings, each in an inflated emoji_item
 * CustomEmojiTextView. Items are decoded with EmojiCodec only when bound. Each click passes the
 * raw item string and the shown text to onEmojiSelected through EmojiVariantClickListener.
 */
package emoji.skintone;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.R;
import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;

import emoji3.EmojiCodec;

import java.util.List;

import app.keyboard.core.ViewListenerBinder;

public final class EmojiVariantAdapter extends RecyclerView.Adapter {
  /**
   * Encoded strings; the undecoded value is what the selection listener receives.
   */
  public final List<String> items;
  public final SkinToneSelectedListener onEmojiSelected;

  public EmojiVariantAdapter(List<String> items, SkinToneSelectedListener onEmojiSelected) {
    this.items = items;
    this.onEmojiSelected = onEmojiSelected;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, parent, false);
    // Relies on the emoji_item layout root being a CustomEmojiTextView.
    CustomEmojiTextView textView = (CustomEmojiTextView) view;
    EmojiVariantViewHolder viewHolder = new EmojiVariantViewHolder(textView);

    // Both inner text views get the same 20dp size, so the cell looks the same whichever view is
    // showing.
    textView.emojiText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
    textView.plainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);

    // The listener is attached once per holder and looks up the item position only when clicked,
    // so recycled holders stay correct.
    ViewListenerBinder.setOptionalClickListener(
        textView, new EmojiVariantClickListener(this, viewHolder, textView));
    // Returns false, so the long click is not consumed.
    textView.setOnLongClickListener(new EmojiVariantLongClickListener());

    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((CustomEmojiTextView) ((EmojiVariantViewHolder) holder).itemView).setText(EmojiCodec.decode(items.get(position)));
  }

  public final class EmojiVariantViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_EMOJI = 0;

    public EmojiVariantViewHolder(View itemView) {
      super(itemView);
    }
  }
}
