/*
 * Holds a card section under a LinearLayout root: a CardView, an inner LinearLayout, a ScrollView,
 * an emoji2 EmojiTextView, a SelectableTextView and a TextView. The constructor stores each given
 * reference, and getRoot returns the outer LinearLayout rather than bodyLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.SelectableTextView;

/** Emoji header card binding (root + header + content + emoji + text + caption). */
public final class ScrollCardBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final CardView headerCard;
  @NonNull public final LinearLayout bodyLayout;
  @NonNull public final ScrollView bodyScroll;
  /**
   * EmojiTextView draws its text through EmojiCompat, so emoji are processed once that library is
   * set up.
   */
  @NonNull public final EmojiTextView emojiText;
  @NonNull public final SelectableTextView selectableText;
  @NonNull public final TextView captionText;

  /**
   * Arguments follow field order; root and bodyLayout are both LinearLayout, so swapping them
   * compiles but changes what getRoot returns.
   */
  public ScrollCardBinding(
      @NonNull LinearLayout root,
      @NonNull CardView headerCard,
      @NonNull LinearLayout bodyLayout,
      @NonNull ScrollView bodyScroll,
      @NonNull EmojiTextView emojiText,
      @NonNull SelectableTextView selectableText,
      @NonNull TextView captionText) {
    this.root = root;
    this.headerCard = headerCard;
    this.bodyLayout = bodyLayout;
    this.bodyScroll = bodyScroll;
    this.emojiText = emojiText;
    this.selectableText = selectableText;
    this.captionText = captionText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
