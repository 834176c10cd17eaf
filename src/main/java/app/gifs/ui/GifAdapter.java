/*
 * Shows ImageObject GIFs in a RecyclerView. onCreateViewHolder inflates the item layout and binds
 * three required child views, throwing if any is absent. onBindViewHolder shapes each cell to its
 * image's aspect ratio, starts loading the low resolution URL and attaches a GifClickListener.
 * onViewRecycled cancels the Glide load of a reused cell.
 */
package app.gifs.ui;


import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.gifs.ImageObject;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.GifLottieBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixtebex.gifs.gifex.view.GifImageView;

import java.util.ArrayList;

public final class GifAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by position; the adapter neither copies nor changes it, so whoever mutates
     * it must notify the adapter.
     */
    public final ArrayList<ImageObject> items;

    public final GifAdapterListener listener;

    /**
     * Empty marker type that GifClickListener casts to GifsScreen.GifListener, so another
     * implementation fails with a ClassCastException on tap.
     */
    public interface GifAdapterListener {}

    public static final class GifViewHolder extends RecyclerView.ViewHolder {
        public final GifLottieBinding binding;

        public GifViewHolder(GifLottieBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public GifAdapter(ArrayList<ImageObject> items, GifAdapterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GifViewHolder gifViewHolder = (GifViewHolder) holder;
        ImageObject imageObject = (ImageObject) this.items.get(i);
        GifLottieBinding binding = gifViewHolder.binding;
        ViewGroup.LayoutParams layoutParams = binding.gifView.getLayoutParams();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        // The ratio string is built from the image size, so a 480 by 270 GIF gives "480:270" and
        // the constraint layout derives the cell height from its width.
        params.dimensionRatio = imageObject.width + ":" + imageObject.height;
        GifImageView gifView = binding.gifView;
        gifView.setLayoutParams(params);
        gifView.loadGif(imageObject.lowResUrl, binding.lottieView, binding.imageView);
        // The listener keeps this bind position and reads items at that index when tapped.
        ViewListenerBinder.setOptionalClickListener(gifViewHolder.itemView, new GifClickListener(gifViewHolder, this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ChooseKeyboardEvent.inflateLayout(viewGroup, 2131624139, viewGroup, false);
        // Id of the child view that is reported when it cannot be found
        int missingId = 2131427983;
        // missingId is advanced before each lookup, so the exception below names the first child
        // that was not found.
        GifImageView gifView = (GifImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427983);
        if (gifView != null) {
            missingId = 2131427984;
            AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427984);
            if (imageView != null) {
                missingId = 2131428748;
                LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428748);
                if (animationView != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) view;
                    GifLottieBinding binding = new GifLottieBinding(root, gifView, imageView, animationView);
                    return new GifViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        GifViewHolder gifViewHolder = (GifViewHolder) holder;
        GifLottieBinding binding = gifViewHolder.binding;
        RequestManager requestManager = Glide.with(binding.gifView);
        GifImageView gifImageView = binding.gifView;
        // Clearing the Glide request stops a pending load for the previous item from landing in
        // the reused cell.
        requestManager.clear(gifImageView);
    }
}
