package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a one-view emoji preview: the root is the emoji view itself.
 */
public final class EmojiPreviewBinding implements ViewBinding {
  @NonNull public final View root;

  @NonNull public final View emojiText;

  public EmojiPreviewBinding(@NonNull View root, @NonNull View emojiText) {
    this.root = root;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
