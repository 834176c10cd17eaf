package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a one-view emoji preview: the root is the emoji text view itself.
 */
public final class EmojiPreviewBinding implements ViewBinding {
  @NonNull public final TextView root;

  @NonNull public final TextView emojiText;

  public EmojiPreviewBinding(@NonNull TextView root, @NonNull TextView emojiText) {
    this.root = root;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
