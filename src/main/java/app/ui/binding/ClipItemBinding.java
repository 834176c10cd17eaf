/*
 * Stores the already-found views of one clip's text block with the row layout as root. Nothing is
 * looked up here, so the creator must supply every view non-null, as the annotations require.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a clip's text block: the clip-type icon, then the title and the description.
 */
public final class ClipItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final AppCompatImageView typeIcon;
  @NonNull public final EmojiTextView titleView;
  @NonNull public final EmojiTextView descriptionView;

  public ClipItemBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView typeIcon,
      @NonNull EmojiTextView titleView, @NonNull EmojiTextView descriptionView) {
    this.root = root;
    this.typeIcon = typeIcon;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  /**
   * The row carries the icon and both texts, so a parent attaches or removes them together.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
