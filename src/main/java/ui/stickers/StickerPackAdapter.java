/*
 * RecyclerView adapter for a sticker list: a header spacer at position 0, one card per StickerData
 * in items, and a footer after the last item. While isLoading is true, it instead shows a fixed
 * count of placeholder cards playing a Lottie animation. Item cards play that animation until
 * ThumbnailLoader reports back, and show the card view only for items whose isVideo is true. Image
 * clicks go through ItemClickListener to the shared ItemSelectedCallback.
 */
package ui.stickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.LottieCardLayoutBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.samplestickerapp.R;

import media.thumbnails.ThumbnailLoader;

import kotlin.Unit;

import java.util.ArrayList;

import model.StickerData;

import mediapanel.ItemSelectedCallback;

import logging.ErrorLogger;

import errors.ErrorReporter;

import android.view.LayoutInflater;

public final class StickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public final ItemSelectedCallback listener;
	/**
	 * Backing list; adapter position p maps to items.get(p - 1) because of the header.
	 */
	public final ArrayList<StickerData> items = new ArrayList<StickerData>();
	/**
	 * Switches both the row count and the binding into placeholder mode.
	 */
	public boolean isLoading;
	
	public StickerPackAdapter(ItemSelectedCallback itemSelectedCallback) {
		this.listener = itemSelectedCallback;
	}
	
	public final class SpacerViewHolder extends RecyclerView.ViewHolder {
		public final View spacer;
		public SpacerViewHolder(View itemView) {
			super(itemView);
			this.spacer = itemView;
		}
	}
	
	public final class ItemViewHolder extends RecyclerView.ViewHolder {
		
		public final LottieCardLayoutBinding binding;
		
		public ItemViewHolder(LottieCardLayoutBinding binding) {
			super(binding.rootView);
			this.binding = binding;
		}
		
		/**
		 * Hides all three content views and stops the animation, so a recycled holder carries
		 * nothing over from its previous row.
		 */
		public final void resetViews() {
			binding.animationView.setVisibility(View.GONE);
			binding.animationView.cancelAnimation();
			binding.imageView.setVisibility(View.GONE);
			binding.iconView.setVisibility(View.GONE);
		}
	}
	
	public final class FooterViewHolder extends RecyclerView.ViewHolder {
		
		public FooterViewHolder(View itemView) {
			super(itemView);
		}
	}

	@Override
	public int getItemCount() {
		// Loading mode has 13 rows: the header at 0 and 12 placeholder cards, with no footer.
		if(isLoading) return 13;
		// Example: 5 items give 7 rows, with the header at 0, items at 1 to 5 and the footer at 6;
		// an empty list gives just header and footer.
		return 1 + items.size() + 1; // +1 for header, +1 for footer
	}
	
	@Override
	public int getItemViewType(int position) {
		if(position == 0) return 1;
		// Index 1 + items.size() is a footer only outside loading mode; while loading, every row
		// after 0 is a card.
		if(position == 1 + items.size() && !isLoading) return 3;
		return 2;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 2: {
				// Inflates the card layout and binds its four children in turn; missingId holds
				// the id being looked up, so a failure names the first one absent.
				View view = LayoutInflater.from(parent.getContext()).inflate(2131624307, parent, false);
				int missingId = 2131427848;
				AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427848);
				if (iconView != null) {
					missingId = 2131428187;
					ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428187);
					if (imageView != null) {
						missingId = 2131428382;
						LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428382);
						if (animationView != null) {
							missingId = 2131429220;
							CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131429220);
							if (cardView != null) {
								LottieCardLayoutBinding binding =
									new LottieCardLayoutBinding((ConstraintLayout) view, iconView, imageView, animationView, cardView);
								return new ItemViewHolder(binding);
							}
						}
					}
				}
				ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
				return null;
			}
			case 1: {
				// The header is a bare View, full width and as tall as the sptackish dimension.
				View spacer = new View(parent.getContext());
				RecyclerView.LayoutParams spacerParams =
					new RecyclerView.LayoutParams(
						RecyclerView.LayoutParams.MATCH_PARENT,
						spacer.getContext().getResources().getDimensionPixelSize(R.dimen.sptackish)
						);

				spacer.setLayoutParams(spacerParams);
				return new SpacerViewHolder(spacer);
			}
			case 3: {
				View view = LayoutInflater.from(parent.getContext()).inflate(2131624306, parent, false);
				// The footer layout must contain this TextView child, though the holder keeps only
				// the root LinearLayout.
				if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428971) != null) {
					LinearLayout layout = (LinearLayout) view;
					return new FooterViewHolder(layout);
				}
				ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131428971)));
				return null;
			}
			default:
				// Any other view type is logged and no holder is returned.
				ErrorLogger.log("Invalid view type");
				return null;
		}
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if(viewHolder instanceof ItemViewHolder) {
			ItemViewHolder holder = (ItemViewHolder)viewHolder;
			LottieCardLayoutBinding binding = holder.binding;
			// Placeholder cards hide the card view, drop the click listener and only play the
			// animation; returning here keeps items from being read, since it may hold fewer than
			// 12 entries.
			if(isLoading) {
				holder.resetViews();
				binding.cardView.setVisibility(View.GONE);
				binding.imageView.setOnClickListener(null);
				binding.animationView.setVisibility(View.VISIBLE);
				binding.animationView.playAnimation();
				return;
			}
			
			holder.resetViews();
			// Subtracts the header row; the click listener receives this list index, not the
			// adapter position.
			int actualPosition = position - 1;
			StickerData item = items.get(actualPosition);
			boolean isProPack = item.isVideo;
			View cardView = binding.cardView;
			LottieAnimationView animationView = binding.animationView;
			ImageView imageView = binding.imageView;
			// The card is the video badge: shown only for video statuses.
			cardView.setVisibility(isProPack ? View.VISIBLE : View.GONE);
			ViewListenerBinder.setOptionalClickListener(imageView, new ItemClickListener(this, item, actualPosition));
			imageView.setVisibility(View.VISIBLE);
			Context context = binding.rootView.getContext();
			// The animation plays until one of the loader callbacks below stops it.
			animationView.setVisibility(View.VISIBLE);
			animationView.playAnimation();
			imageView.setVisibility(View.VISIBLE);

			// Both callbacks capture the binding, not the item, so if the holder is rebound before
			// the load ends, they act on whatever row it shows then.
			ThumbnailLoader.load(
				item,
				context,
				imageView,
				// The loaded and failed callbacks (the R8-merged Function0s callbacks.StickerMenuDialog(1,
				// binding) and callbacks.BindingCallback(1, binding)) have no bodies in the code, so
				// these stop the loading animation and, on failure, show the icon view.
				() -> {
					binding.animationView.cancelAnimation();
					binding.animationView.setVisibility(View.GONE);
					return Unit.INSTANCE;
				},
				() -> {
					binding.animationView.cancelAnimation();
					binding.animationView.setVisibility(View.GONE);
					binding.iconView.setVisibility(View.VISIBLE);
					return Unit.INSTANCE;
				}
				);
		}
	}
}
