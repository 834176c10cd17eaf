/*
 * Shows one icon per category in list order, and sets the icon's selected state and an indicator
 * only for the position equal to selectedPosition. Each tab's accessibility text comes from the
 * string resource in categoryId. Taps go through a debounced PremiumLinkClickListener that
 * receives this adapter and the category.
 */
package emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.keyboard.core.DebouncedClickListener;
import app.premium.ui.PremiumLinkClickListener;

import com.ixtebex.emoji.page.EmojiScreen;

import emoji2.EmojiCategory;

import java.util.List;

/** Provides the adapter for the row of emoji category icons, marking the selected one. */
public final class EmojiCategoryAdapter extends RecyclerView.Adapter<EmojiCategoryAdapter.TabViewHolder> {
    public final List<EmojiCategory> items;
    /**
     * Binding reads this value, so after it changes both the old and the new position must be
     * rebound for the highlight to move.
     */
    public int selectedPosition;
    public final EmojiScreen screen;

    public EmojiCategoryAdapter(List<EmojiCategory> list, EmojiScreen emojiScreen) {
        this.items = list;
        this.screen = emojiScreen;
        // The first category starts out selected.
        this.selectedPosition = 0;
        notifyItemChanged(RecyclerView.NO_POSITION);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(TabViewHolder holder, int position) {
        EmojiCategory item = this.items.get(position);
        int iconRes = item.iconRes;
        View itemView = holder.itemView;
        holder.icon.setImageResource(iconRes);
        holder.icon.setSelected(position == this.selectedPosition);
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not shift
        // when the selection moves.
        holder.indicator.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.INVISIBLE);
        itemView.setContentDescription(itemView.getContext().getString(item.categoryId));
        // Installed on every bind, so a recycled view always reports the category that is
        // currently bound to it.
        DebouncedClickListener.Installer.install(itemView,
                new PremiumLinkClickListener(this, 2, item), 300L, true, true);
    }

    @Override
    public final TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TabViewHolder(ChooseKeyboardEvent.inflateLayout(viewGroup, 2131624135, viewGroup, false));
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final View indicator;

        /**
         * The icon and indicator views are found once per created view and reused on each bind.
         */
        public TabViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(2131428138);
            this.indicator = itemView.findViewById(2131428114);
        }
    }
}
