package app.stickers;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LottieProgressBinding;

import imageloading.LoadListener;

import imagetargets.Target;

import imagesources.DataSource;

import imageerrors.LoadException;

/**
 * Updates a sticker cell when its image load ends. holder must be a StickerViewHolder, or the cast
 * fails.
 */
public final class StickerImageListener implements LoadListener<Drawable> {
    public final RecyclerView.ViewHolder holder;
    public final LottieProgressBinding binding;

    public StickerImageListener(LottieProgressBinding binding, RecyclerView.ViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed(LoadException e, Target target) {
        LottieProgressBinding l = binding;
        // A disabled icon does not dispatch taps, so a sticker that failed to load cannot be sent.
        l.icon.setEnabled(false);

        StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder) holder;
        stickerViewHolder.showError();
        // This must come after showError(), which hides imageView.
        l.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResourceReady(
            Drawable resource,
            Object model,
            Target target,
            DataSource dataSource) {
        StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder) holder;
        stickerViewHolder.showError();

        // Enabling the icon lets taps reach StickerTabClickListener.
        binding.icon.setEnabled(true);
    }
}
