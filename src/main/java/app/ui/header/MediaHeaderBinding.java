package app.ui.header;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the media panel's header include: a FrameLayout with an image and a message line.
 */
public final class MediaHeaderBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final AppCompatImageView image;
  @NonNull public final TextView message;

  public MediaHeaderBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView image,
      @NonNull TextView message) {
    this.root = root;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
