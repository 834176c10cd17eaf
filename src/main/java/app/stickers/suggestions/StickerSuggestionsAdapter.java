/*
 * Feeds a RecyclerView of sticker suggestions from a single StickerGroup model. A
 * StickerSuggestionsModel gives one loading cell per network sticker, and a
 * TextStickerSuggestionsModel gives one text cell per preset theme. getItemViewType maps the model
 * kind to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the cell only when the holder type and the current model agree. Taps on any cell are forwarded
 * to clickListener together with the position.
 */
package app.stickers.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.Flavor;

import app.keyboard.core.ViewListenerBinder;

import app.media.MediaItem;

import app.sticker.NetworkStickerItem;

import app.sticker.image.StickerImageLoader;

import app.textsticker.TextStickerVariant;

import app.textsticker.ThemePresets;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.Priority;

import com.ixtebex.stickers.types.textsticker.view.TextStickerView;

import stickers.NetworkStickerCellBinding;

import stickers.TextStickerCellBinding;


import kotlin.jvm.functions.Function2;

import logging.ErrorLogger;

import errors.ErrorReporter;

import kotlin.Unit;

import stickers.DrawableLoadCallback;

import stickers.LoadingViewHolder;

import stickers.ShowProgressClickListener;

import stickers.StickerClickListener;

import stickers.StickerViewHolder;

import text.fit.TextStickerCacheHolder;

public final class StickerSuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed into every cell's click listener at bind time, so it must be assigned before cells
     * are bound for taps to reach it.
     */
    public Function2<? super MediaItem, ? super Integer, Unit> clickListener;
    /**
     * Changing this model changes both the item count and the view type of every position.
     */
    public StickerGroup model;

    @Override
    public final int getItemCount() {
        StickerGroup stickerGroup = this.model;
        if (stickerGroup instanceof StickerSuggestionsModel) {
            return ((StickerSuggestionsModel) stickerGroup).getStickers().size();
        } else if (stickerGroup instanceof TextStickerSuggestionsModel) {
            TextStickerVariant defaultTheme = ThemePresets.themes.get(0);
            return ThemePresets.themes.size();
        } else {
            if (stickerGroup == null) {
                return 0;
            }
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        StickerGroup stickerGroup = this.model;
        if (stickerGroup instanceof TextStickerSuggestionsModel) {
            return 0;
        }
        if (stickerGroup instanceof StickerSuggestionsModel) {
            return 1;
        }
        if (stickerGroup == null) {
            return 1;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StickerGroup stickerGroup;
        StickerSuggestionsModel stickerSuggestionsModel;
        if (holder instanceof StickerViewHolder) {
            StickerGroup stickerGroup2 = this.model;
            // Casts to the text model or yields null, so a mismatch falls through without a
            // ClassCastException.
            if (stickerGroup2 instanceof TextStickerSuggestionsModel) {
                stickerGroup = stickerGroup2;
            } else {
                stickerGroup = null;
            }
            TextStickerSuggestionsModel textStickerSuggestionsModel = (TextStickerSuggestionsModel) stickerGroup;
            if (textStickerSuggestionsModel != null) {
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                String text = textStickerSuggestionsModel.text;
                // The position indexes the themes list directly, which matches the count returned
                // by getItemCount for text models.
                TextStickerVariant textStickerVariant = ThemePresets.themes.get(i);
                TextStickerCacheHolder textStickerCacheHolder = textStickerSuggestionsModel.textStickerCacheHolder;
                Function2<? super MediaItem, ? super Integer, Unit> function2 = this.clickListener;
                TextStickerView textStickerView = (TextStickerView) stickerViewHolder.binding.textStickerView;
                textStickerView.setText(text);
                textStickerView.setFontCache(textStickerCacheHolder);
                textStickerView.setSticker(textStickerVariant);
                textStickerView.setSingleLine(false);
                // Forces a redraw after the text, font cache and theme have all been replaced on
                // the recycled view.
                textStickerView.invalidate();
                textStickerView.setClickable(true);
                // The listener captures this position, so the reported index is the one at bind
                // time.
                ViewListenerBinder.setOptionalClickListener(textStickerView, new StickerClickListener(stickerViewHolder, i, function2));
                return;
            }
        } else if (holder instanceof LoadingViewHolder) {
            StickerGroup stickerGroup3 = this.model;
            if (stickerGroup3 instanceof StickerSuggestionsModel) {
                stickerSuggestionsModel = (StickerSuggestionsModel) stickerGroup3;
            } else {
                stickerSuggestionsModel = null;
            }
            if (stickerSuggestionsModel != null) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // The position indexes the sticker list. This relies on getItemCount returning
                // that list's size.
                NetworkStickerSuggestion networkStickerSuggestion = stickerSuggestionsModel.getStickers().get(i);
                Function2<? super MediaItem, ? super Integer, Unit> function2 = this.clickListener;
                NetworkStickerCellBinding binding = loadingViewHolder.binding;
                View cardView = (CardView) binding.cardView;
                View primaryImage = (AppCompatImageView) binding.primaryImage;
                AppCompatImageView stickerImage = (AppCompatImageView) binding.stickerImage;
                // Reset the recycled cell to its loading state before the new image arrives
                cardView.setVisibility(View.VISIBLE);
                ((LottieAnimationView) binding.lottieView).playAnimation();
                ((View) binding.overlay).setVisibility(View.GONE);
                primaryImage.setVisibility(View.GONE);
                stickerImage.setImageDrawable(null);
                ViewListenerBinder.setOptionalClickListener(stickerImage, new ShowProgressClickListener(loadingViewHolder, function2, networkStickerSuggestion, i));
                // The image is left disabled here, and nothing in this method enables it again.
                stickerImage.setEnabled(false);
                primaryImage.setVisibility(View.GONE);
                // Building the item needs the parent model's setSearchQuery to have run, or this
                // call throws.
                NetworkStickerItem stickerItem = networkStickerSuggestion.toStickerSuggestion();
                // The flavor-specific style applies only to predefined stickers on the MALAYALAM
                // flavor. All other cases load with the default style.
                boolean useFlavorStyle = stickerItem.isPredefined && Flavor.CURRENT_FLAVOR == Flavor.MALAYALAM;
                // The first visible items are loaded ahead of the rest
                Priority priority = i <= 3 ? Priority.IMMEDIATE : null;
                // Positions 0 to 3, four cells, load at IMMEDIATE priority. Position 4 and beyond
                // pass null, which leaves the priority to the loader.
                StickerImageLoader.loadSticker(stickerItem, stickerImage, useFlavorStyle, new DrawableLoadCallback(loadingViewHolder), null, priority, 40);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // missingId always holds the ID of the lookup in progress, so the failure report names the
        // first child that was not found.
        int missingId = 2131429179;
        if (i != 0) {
            if (i == 1) {
                View view = from.inflate(2131624154, viewGroup, false);
                // Each ID is recorded before its lookup. Because the lookups are nested, the first
                // null skips the rest and leaves its own ID in missingId.
                missingId = 2131427744;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131427744);
                if (cardView != null) {
                    missingId = 2131428190;
                    AppCompatImageView primaryImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428190);
                    if (primaryImage != null) {
                        missingId = 2131428191;
                        AppCompatImageView stickerImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428191);
                        if (stickerImage != null) {
                            missingId = 2131428382;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131428382);
                            if (progressBar != null) {
                                missingId = 2131428749;
                                LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131428749);
                                if (lottieView != null) {
                                    missingId = 2131429179;
                                    View overlay = ViewBindings.findChildViewById(view, 2131429179);
                                    if (overlay != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        return new LoadingViewHolder(new NetworkStickerCellBinding(overlay, progressBar, primaryImage, stickerImage, cardView, layout, lottieView));
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into a readable resource name for the
                // report.
                ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            ErrorLogger.log("Unknown view type " + i);
            return null;
        }
        // View type 0 inflates the text-sticker layout, which needs only the sticker view and the
        // overlay.
        View view = from.inflate(2131624158, viewGroup, false);
        TextStickerView textStickerView = (TextStickerView) ViewBindings.findChildViewById(view, 2131428915);
        if (textStickerView != null) {
            View overlay = ViewBindings.findChildViewById(view, 2131429179);
            if (overlay != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                return new StickerViewHolder(new TextStickerCellBinding(layout, textStickerView, overlay));
            }
        } else {
            // Only a missing sticker view changes missingId. A missing overlay keeps the initial
            // value, which is the overlay's ID.
            missingId = 2131428915;
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
