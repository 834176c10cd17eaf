/*
 * Holds a LinearLayout root, an AppCompatImageView and an emoji2 EmojiTextView, which draws its
 * text through EmojiCompat once that library is set up; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

/** Emoji row binding (root + icon + emoji text). */
public final class EmojiRowBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final AppCompatImageView rowIcon;
  @NonNull public final EmojiTextView emojiText;

  /**
   * Stores the three views unchanged.
   */
  public EmojiRowBinding(
      @NonNull LinearLayout root,
      @NonNull AppCompatImageView rowIcon,
      @NonNull EmojiTextView emojiText) {
    this.root = root;
    this.rowIcon = rowIcon;
    this.emojiText = emojiText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
