/*
 * Glide listener for a sticker cell that ends the loading state whichever way the load goes. It
 * then enables the sticker image on success, or disables it and shows the primary image on
 * failure.
 */
package stickers;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;


import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

// Custom Callback to track the loading state of drawables.
public final class DrawableLoadCallback implements RequestListener<Drawable> {

  public final LoadingViewHolder holder;

  public DrawableLoadCallback(LoadingViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

    // Reset the loading item state.
    holder.resetState();

    // resetState hides the primary image first, so this path leaves it hidden.
    NetworkStickerCellBinding binding = holder.binding;
    ((AppCompatImageView) binding.stickerImage).setEnabled(true);
    ((AppCompatImageView) binding.primaryImage).setVisibility(View.GONE);
    // Returning false lets Glide go on to put the drawable into the target as usual.
    return false;
  }

  @Override
  public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Reset the loading item state.
    holder.resetState();

    NetworkStickerCellBinding binding = holder.binding;
    ((AppCompatImageView) binding.stickerImage).setEnabled(false);
    ((AppCompatImageView) binding.primaryImage).setVisibility(View.VISIBLE);
    // Returning false again lets Glide run its normal failure handling on the target.
    return false;
  }
}
