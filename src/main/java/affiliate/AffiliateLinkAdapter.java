/*
 * RecyclerView adapter that shows affiliate suggestions as emoji cards. The controller replaces
 * the item list as a whole and then calls notifyDataSetChanged. onCreateViewHolder inflates the
 * card layout and builds its binding from three child views. onBindViewHolder fills in the text,
 * the button label and the animation's visibility from the item at that position. Clicks on the
 * button go through AffiliateClickListener back to clickListener.
 */
package affiliate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;

import app.ui.binding.EmojiCardBinding;
import app.keyboard.ui2.AffiliateClickHandler;
import errors.ErrorReporter;
import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.vellabex.adapter.SwitchClickListener;
import app.keyboard.core.ViewListenerBinder;

import java.util.List;

public final class AffiliateLinkAdapter extends RecyclerView.Adapter {
    public final AffiliateClickHandler clickListener;
    /**
     * The controller assigns a new list here; the empty list set in the constructor gives a count
     * of zero until the first match.
     */
    public List<AffiliateLinkItem> items;

    public AffiliateLinkAdapter(
            AffiliateClickHandler clickListener
    ) {
        this.clickListener = clickListener;
        items = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AffiliateLinkItem item = items.get(position);

        viewHolder
                .binding
                .emojiText
                .setText(item.getText());

        Button actionButton = viewHolder.binding.actionButton;
        actionButton.setText(item.getButtonText());
        // When hideOnline is true, the animation view is set to GONE, which removes it from the
        // layout rather than only making it invisible.
        viewHolder.binding.animationView
                .setVisibility(item.getHideOnline() ? View.GONE : View.VISIBLE);

        // Both the whole card and its button get listeners. New listener objects are made on every
        // bind, so they always carry the item currently at this position.
        ViewListenerBinder.setOptionalClickListener(viewHolder.itemView, new SwitchClickListener(this, 1, item));
        ViewListenerBinder.setOptionalClickListener(actionButton, new AffiliateClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                ChooseKeyboardEvent.inflateLayout(
                        parent,
                        R.layout.emoji_card,
                        parent,
                        false);
        // missingId is set to each ID just before that ID is looked up. If a lookup fails, it
        // still holds the ID that was not found, and the nested checks stop at the first missing
        // view.
        int missingId = 2131427563;
        Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427563);
        if (actionButton != null) {
            missingId = 2131428168;
            LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428168);
            if (animationView != null) {
                missingId = 2131429084;
                EmojiTextView emojiText = (EmojiTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131429084);
                if (emojiText != null) {
                    CardView root = (CardView) view;
                    // The cast relies on the inflated layout's top-level view being a CardView.
                    EmojiCardBinding binding = new EmojiCardBinding(root, actionButton, animationView, emojiText);
                    return new ViewHolder(binding);
                }
            }
        }
        // The report names the missing view by its resource name instead of its numeric ID.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final EmojiCardBinding binding;

        public ViewHolder(EmojiCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
