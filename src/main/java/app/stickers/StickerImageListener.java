/*
 * Receives Glide's result for a sticker cell's image and updates that cell: on failure the icon
 * stays disabled and secondImageView is shown; on success the icon is enabled so taps reach its
 * click listener. Both methods return false, which lets Glide go on to update the target itself.
 */
package app.stickers;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LottieProgressBinding;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class StickerImageListener implements RequestListener<Drawable> {
    public final RecyclerView.ViewHolder holder;
    public final LottieProgressBinding binding;

    public StickerImageListener(LottieProgressBinding binding, RecyclerView.ViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        LottieProgressBinding l = binding;
        // A disabled view does not dispatch clicks, so a failed cell cannot send its sticker.
        l.imageView.setEnabled(false);

        // Assumes the holder is a sticker cell, which is the only kind this listener is created
        // for.
        StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder) holder;
        stickerViewHolder.showError();
        // showError hides secondImageView, so this must come after it to leave it visible.
        l.secondImageView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(
            Drawable resource,
            Object model,
            Target target,
            DataSource dataSource, boolean isFirstResource) {
        StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder) holder;
        stickerViewHolder.showError();

        binding.imageView.setEnabled(true);
        return false;
    }
}
