/*
 * Feeds clipboard entries into a RecyclerView. onCreateViewHolder inflates one card row and
 * gathers its child views into bindings held by a ClipboardViewHolder, and onBindViewHolder fills
 * that row from the ClipboardModel at its position. GIF or image items show a picture loaded
 * through Glide, while other items show title text, an optional shortcut line and a type icon. On
 * each bind, the shared selectedPosition and the listener's isEditing result decide which overlays
 * show and how opaque the card is. Each bind also attaches fresh click listeners that report
 * actions back through ClipboardActionListener.
 */
package app.clipboard.ui;

import com.ixtebex.R;
import errors.ErrorReporter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ClipItemBinding;

import java.util.ArrayList;

import app.clip.ClipboardModel;

import app.image.AspectRatioLimitTransform;

import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.IconPairLayoutBinding;
import app.ui.binding.MediaCardLayoutBinding;

import android.view.LayoutInflater;

public final class ClipboardAdapter
extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount and onBindViewHolder; RecyclerView only sees changes to it
     * after the matching notify call.
     */
    public final ArrayList<ClipboardModel> items;
    public final ClipboardActionListener listener;
    /**
     * Not read during bind; onCreateViewHolder hands it to every new holder, where it becomes the
     * inSelectionMode flag that shows the pin and delete buttons.
     */
    public final boolean pinnable;
    /**
     * Adapter position of the selected row, with -2 meaning none. Positions read from a holder are
     * never below -1, so -2 matches no row. With selectedPosition 3, only the row at position 3
     * gets isSelected true.
     */
    public int selectedPosition = -2;

    public ClipboardAdapter(boolean pinnable, ClipboardActionListener listener) {
        this.pinnable = pinnable;
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClipboardViewHolder viewHolder = (ClipboardViewHolder) holder;
        // ArrayList.get throws IndexOutOfBoundsException if the position is outside items.
        ClipboardModel item = this.items.get(position);
        int selected = this.selectedPosition;
        View itemView = viewHolder.itemView;
        ClipboardActionListener listener = viewHolder.listener;
        boolean inSelectionMode = viewHolder.inSelectionMode;
        // Throws NullPointerException on a null item before any view is changed.
        item.getClass();
        MediaCardLayoutBinding binding = viewHolder.binding;
        IconPairLayoutBinding iconPairBinding = binding.iconPairBinding;
        AppCompatImageView pairImage = iconPairBinding.secondIcon;
        View fourthImage = binding.fourthImage;
        View fifthImage = binding.fifthImage;
        View card = binding.secondCard;
        View thirdImage = binding.thirdImage;
        ClipItemBinding measurementBinding = binding.measurementBinding;
        // The image icon and the text block are complementary: a GIF or image shows only the first
        // icon, and any other item shows only the text block.
        iconPairBinding.firstIcon.setVisibility(item.isGifOrImage() ? 0 : 8);
        View measurementLayout = (LinearLayout) measurementBinding.root;
        AppCompatImageView typeIcon = (AppCompatImageView) measurementBinding.typeIcon;
        measurementLayout.setVisibility(!item.isGifOrImage() ? 0 : 8);
        // Holders are recycled, so the spinner that ItemViewClickListener shows on a media tap is
        // hidden again on every bind.
        binding.progressBar.setVisibility(8);
        boolean gifOrImage = item.isGifOrImage();
        // Starts true and is cleared below when this row's position differs from selectedPosition.
        boolean isSelected = true;
        if (gifOrImage) {
            // Loads item.text as the image source; the signature built from fingerprint() makes
            // Glide treat a changed fingerprint as a new cache key instead of reusing the earlier
            // bitmap.
            com.bumptech.glide.Glide.with(pairImage)
                    .load(item.text).signature(new com.bumptech.glide.signature.ObjectKey(item.fingerprint())).placeholder(R.color.clipboard_media_placeholder)
                    .transform(new AspectRatioLimitTransform(2)).into(pairImage);
        } else {
            // The type icon shows only for items that are not the main clip, and only while the
            // holder is in selection mode.
            typeIcon.setVisibility(!item.isMainClip() && inSelectionMode ? 0 : 8);
            EmojiTextView descriptionView = (EmojiTextView) measurementBinding.descriptionView;
            TextView titleView = (EmojiTextView) measurementBinding.titleView;
            typeIcon.setImageResource(item.getType().getIconRes());
            titleView.setText(item.text);
            titleView.setText(item.text);
            descriptionView.setText(item.shortcut);
            // A null shortcut hides the description line.
            descriptionView.setVisibility(item.shortcut != null ? 0 : 8);
        }
        // The edit button, wired to onItemEdited below, shows only for text items and only outside
        // selection mode.
        thirdImage.setVisibility(!inSelectionMode && !item.isGifOrImage() ? 0 : 8);
        // Layout position of the holder: the pre-layout position when set, otherwise the current one.
        int preLayoutPosition = viewHolder.getLayoutPosition();
        // For example, a holder at position 2 with selectedPosition 2 stays selected; a holder at
        // position 5 does not.
        if ((preLayoutPosition == -1 ? viewHolder.getAbsoluteAdapterPosition() : preLayoutPosition) != selected) {
            isSelected = false;
        }
        // The overlay shows in two cases: nothing is selected and the listener reports editing, or
        // some other row is selected. Traced: selected -2 while editing gives visible; selected 4
        // on row 4 gives gone; selected 4 on row 1 gives visible.
        binding.secondLayout.setVisibility(selected == -2 && listener.isEditing() || !isSelected && selected != -2 ? 0 : 8);
        binding.firstLayout.setSelected(isSelected);
        // While editing, every unselected card fades to 20 percent opacity; otherwise the card is
        // fully opaque, which also undoes a fade left on a recycled holder.
        if (!isSelected && listener.isEditing()) {
            card.setAlpha(0.2F);
        } else {
            card.setAlpha(1.0F);
        }
        // Pin and delete buttons appear together, and only when the holder was created with the
        // adapter's pinnable flag set.
        fifthImage.setVisibility(inSelectionMode ? 0 : 8);
        fourthImage.setVisibility(inSelectionMode ? 0 : 8);
        // The footer and first image appear only on the selected row.
        binding.footerLayout.setVisibility(isSelected ? 0 : 8);
        binding.firstImage.setVisibility(isSelected ? 0 : 8);
        // Listeners are replaced on every bind so each one captures the item bound now; otherwise
        // a recycled holder would keep acting on its previous item.
        ViewListenerBinder.setHapticClickListener(itemView, new ItemViewClickListener(viewHolder, item));
        ViewListenerBinder.setOptionalClickListener(fourthImage, new PinClickListener(viewHolder, item));
        ViewListenerBinder.setOptionalClickListener(fifthImage, new ItemDeleteClickListener(viewHolder, item));
        ViewListenerBinder.setOptionalClickListener(thirdImage, v -> viewHolder.listener.onItemEdited(item));
        ViewListenerBinder.setOptionalClickListener(binding.secondImage, new CopyClickListener(viewHolder, item));
        // The long-press listener gets only the holder, so the position is read at press time
        // rather than fixed at bind time.
        ViewListenerBinder.setHapticLongClickListener(itemView, new ItemLongClickListener(viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.clipboard_item, viewGroup, false);
        CardView cardView = (CardView) view;
        // missingId is updated before each lookup. When any lookup returns null, the nesting falls
        // through to the report at the end, carrying the ID that failed.
        int missingId = 2131427682;
        ConstraintLayout firstLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427682);
        if (firstLayout != null) {
            missingId = 2131427683;
            ConstraintLayout secondLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427683);
            if (secondLayout != null) {
                missingId = 2131428123;
                AppCompatImageView firstImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428123);
                if (firstImage != null) {
                    missingId = 2131428131;
                    AppCompatImageView secondImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428131);
                    if (secondImage != null) {
                        missingId = 2131428135;
                        AppCompatImageView thirdImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428135);
                        if (thirdImage != null) {
                            missingId = 2131428173;
                            AppCompatImageView fourthImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428173);
                            if (fourthImage != null) {
                                missingId = 2131428174;
                                AppCompatImageView fifthImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428174);
                                if (fifthImage != null) {
                                    missingId = 2131428307;
                                    LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428307);
                                    if (footerLayout != null) {
                                        missingId = 2131428347;
                                        View iconPairView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428347);
                                        if (iconPairView != null) {
                                            AppCompatImageView iconPairImage = (AppCompatImageView) iconPairView;
                                            // The same view is passed as both arguments, so the
                                            // binding's root and its image are one object.
                                            IconPairLayoutBinding iconPairBinding = new IconPairLayoutBinding(iconPairImage, iconPairImage);
                                            View measurementView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428372);
                                            if (measurementView != null) {
                                                // These children are looked up inside the
                                                // measurement view rather than the card. A missing
                                                // child is reported at once, named through its own
                                                // ID, and ends the method.
                                                AppCompatImageView typeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(measurementView,
                                                        2131428147);
                                                int missingChildId;
                                                if (typeIcon == null) {
                                                    missingChildId = 2131428147;
                                                    ErrorReporter.report("Missing required view with ID: "
                                                            .concat(measurementView.getResources().getResourceName(missingChildId)));
                                                    return null;
                                                }
                                                LinearLayout measurementLayout = (LinearLayout) measurementView;
                                                EmojiTextView firstTextView = (EmojiTextView) androidx.viewbinding.ViewBindings.findChildViewById(measurementView, 2131428994);
                                                if (firstTextView == null) {
                                                    missingChildId = 2131428994;
                                                    ErrorReporter.report("Missing required view with ID: "
                                                            .concat(measurementView.getResources().getResourceName(missingChildId)));
                                                    return null;
                                                }
                                                EmojiTextView secondTextView = (EmojiTextView) androidx.viewbinding.ViewBindings.findChildViewById(measurementView, 2131429096);
                                                if (secondTextView == null) {
                                                    missingChildId = 2131429096;
                                                    ErrorReporter.report("Missing required view with ID: "
                                                            .concat(measurementView.getResources().getResourceName(missingChildId)));
                                                    return null;
                                                }
                                                // Built only after all three children have been
                                                // found.
                                                ClipItemBinding measurementBinding = new ClipItemBinding(measurementLayout, typeIcon, firstTextView, secondTextView);
                                                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428615);
                                                if (progressBar != null) {
                                                    // The card view is passed twice, as the binding's
                                                    // root and as its card.
                                                    MediaCardLayoutBinding binding = new MediaCardLayoutBinding(cardView, cardView, firstLayout, secondLayout, firstImage, secondImage,
                                                            thirdImage, fourthImage, fifthImage, footerLayout, iconPairBinding, measurementBinding, progressBar);
                                                    ClipboardActionListener listener = this.listener;
                                                    boolean pinnable = this.pinnable;
                                                    // Every holder shares this adapter's listener and
                                                    // pinnable flag.
                                                    return new ClipboardViewHolder(binding, listener, pinnable);
                                                }
                                                // Reached only when the progress bar is missing.
                                                missingId = 2131428615;
                                            } else {
                                                // Reached when the measurement view is missing.
                                                missingId = 2131428372;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the report; no holder is
        // created and null is returned.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
