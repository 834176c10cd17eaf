/*
 * Supplies RecyclerView cells for network stickers in one of two modes. While showPlaceholders is
 * true it shows ten placeholder cells and ignores stickers. Otherwise it shows one cell per
 * sticker plus an optional loading footer in the last position. Sticker cells load their image
 * through StickerImageLoader, StickerImageListener switches the cell state when loading ends, and
 * a tap goes through StickerTabClickListener to stickerLoader. The list and flags are public
 * fields, and nothing here notifies RecyclerView when they change.
 */
package app.stickers;

import com.ixtebex.R;
import errors.ErrorReporter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.evnefen.callbacks.ChooseKeyboardEvent;

import app.keyboard.core.Flavor;

import app.keyboard.core.ViewListenerBinder;

import app.sticker.NetworkStickerItem;

import app.sticker.image.StickerImageLoader;

import app.ui.binding.LottieProgressBinding;

import logging.ErrorLogger;

import com.airbnb.lottie.LottieAnimationView;


import kotlin.collections.EmptyList;

import java.util.List;

import java.util.Objects;

import listeners.ButtonClickListener;

import androidx.viewbinding.ViewBindings;
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final StickerFetchAction fetchAction;
  public final StickerLoadAction stickerLoader;
  private static final int ITEM_VIEW_TYPE_STICKER = 0;
  private static final int ITEM_VIEW_TYPE_LOADING_FOOTER = 1;
  private static final int ITEM_VIEW_TYPE_PLACEHOLDER = 2;
  /**
   * Starts empty, which is harmless because showPlaceholders starts true.
   */
  public List<NetworkStickerItem> stickers = EmptyList.INSTANCE;
  /**
   * When true, one extra position follows the last sticker.
   */
  public boolean hasFooter;
  public boolean showPlaceholders = true;

  public StickerAdapter(
          StickerFetchAction fetchAction, StickerLoadAction stickerLoader) {
    this.fetchAction = fetchAction;
    this.stickerLoader = stickerLoader;
  }

  @Override
  public int getItemCount() {
    if (showPlaceholders) {
      // A fixed count of ten, whatever stickers holds.
      return 10;
    }
    // Example: 7 stickers with hasFooter true gives 8 items, the footer at position 7.
    return stickers.size() + (hasFooter ? 1 : 0);
  }

  /** Return the view type of the item at position for the purposes of view recycling. */
  @Override
  public int getItemViewType(int position) {
    if (showPlaceholders) {
      return ITEM_VIEW_TYPE_PLACEHOLDER;
    } else if (position == stickers.size() && hasFooter) {
      return ITEM_VIEW_TYPE_LOADING_FOOTER;
    } else {
      return ITEM_VIEW_TYPE_STICKER;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    switch (viewType) {
      case ITEM_VIEW_TYPE_LOADING_FOOTER:
        return new LoadingFooterViewHolder(Objects.requireNonNull(
                (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_loading_footer, parent, false)));
      case ITEM_VIEW_TYPE_STICKER:
      // Placeholders and stickers use the same layout and holder; only the binding logic differs.
      case ITEM_VIEW_TYPE_PLACEHOLDER:
        View view =
            ChooseKeyboardEvent.inflateLayout(parent, 2131624319, parent, false);
        // id tracks the child currently being looked up, so the error below names the first one
        // missing.
        int id = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
          id = R.id.icon;
          AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
          if (icon != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
              id = R.id.stickerAnimationView;
              LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.stickerAnimationView);
              if (animationView != null) {
                id = R.id.ttsIcon;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ttsIcon);
                if (imageView != null) {
                  id = R.id.view_shade;
                  View divider = ViewBindings.findChildViewById(view, R.id.view_shade);
                  if (divider != null) {
                    // Assumes the inflated root itself is a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    LottieProgressBinding binding =
                        new LottieProgressBinding(
                            divider,
                                progressBar, icon, imageView, card, root, animationView);
                    return new StickerViewHolder(binding);
                  }
                }
              }
            }
          }
        }
        // Reports the resource name of the missing child and returns no holder.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
      default:
        ErrorLogger.log("Invalid viewType");
        return null;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof LoadingFooterViewHolder) {
      // The footer gets a fresh click listener on every bind.
      ViewListenerBinder.setOptionalClickListener(
              holder.itemView, new ButtonClickListener(2, this));
      return;
    }
    StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
    LottieProgressBinding binding = stickerViewHolder.binding;
    View progressBar = binding.progressBar;
    AppCompatImageView icon = binding.imageView;
    // Hidden on every bind so a recycled cell does not keep a spinner from an earlier tap.
    progressBar.setVisibility(View.GONE);
    if (showPlaceholders) {
      // Placeholders show the loading animation with no image and a disabled icon, so they cannot
      // be tapped.
      stickerViewHolder.showLoading();
      icon.setImageResource(0);
      icon.setEnabled(false);
      return;
    }
    // Footer holders returned above, so position indexes stickers directly here.
    NetworkStickerItem sticker = stickers.get(position);
    stickerViewHolder.showLoading();
    // A new listener per bind captures this cell's current sticker and position.
    ViewListenerBinder.setOptionalClickListener(
            icon, new StickerTabClickListener(this, sticker, position, binding));
    // Clearing and disabling the icon keeps a recycled cell from showing or sending the previous
    // sticker until StickerImageListener reports success.
    icon.setImageResource(0);
    icon.setEnabled(false);
    StickerImageLoader.loadSticker(
            sticker,
            icon,
            Flavor.CURRENT_FLAVOR == Flavor.MALAYALAM &&
                    sticker.isPredefined,
            new StickerImageListener(binding, holder),
            null,
            null,
            56);
  }

  public static final class LoadingFooterViewHolder extends RecyclerView.ViewHolder {

    public LoadingFooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Switches one sticker cell between its loading and finished looks by toggling views in the
   * binding.
   */
  public static final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final LottieProgressBinding binding;

    public StickerViewHolder(
            LottieProgressBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }

    /**
     * Hides the card, stops the animation, shows the overlay view and hides secondImageView.
     */
    public final void showError() {

      CardView card = binding.cardView;
      card.setVisibility(View.GONE);

      LottieAnimationView animationView = binding.animationView;
      animationView.cancelAnimation();
      binding.overlayView.setVisibility(View.VISIBLE);
      binding.secondImageView.setVisibility(View.GONE);
    }

    /**
     * Shows the card with the animation playing and hides both the overlay view and
     * secondImageView.
     */
    public final void showLoading() {

      CardView card = binding.cardView;
      card.setVisibility(View.VISIBLE);

      binding.animationView.playAnimation();
      binding.overlayView.setVisibility(View.GONE);
      binding.secondImageView.setVisibility(View.GONE);
    }
  }
}
