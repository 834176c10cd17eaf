/*
 * Shows the GIF category tabs as a RecyclerView list, one label per TabKey in items. The tab at
 * selectedIndex is drawn in selectedColor with its indicator visible. GifsPageChangeListener moves
 * selectedIndex and has the old and new rows rebound, which is how the highlight follows the
 * pager. items, the colors and screen are set from outside, and getItemCount needs items to be
 * non-null.
 */
package gifs.tabs;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.DebouncedClickListener;

import com.ixtebex.R;
import com.ixtebex.gifs.ui.GifsScreen;

import app.evnefen.callbacks.ChooseKeyboardEvent;

import java.util.ArrayList;

import app.files.ActionClickListener;

import app.search.tabs.TabKey;

public final class GifTabAdapter extends RecyclerView.Adapter {
    public GifsScreen screen;
    public ArrayList<TabKey> items;
    public int selectedIndex;
    public int unselectedColor;
    public int selectedColor;

    /**
     * Caches the label and indicator views so that binding does not search the layout again.
     */
    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public View indicator;
        public TextView label;

        public TabViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TabViewHolder tabViewHolder2 = (TabViewHolder) viewHolder;
        TabKey tabKey = this.items.get(position);
        tabViewHolder2.label.setText(tabKey.query);
        int color = position == this.selectedIndex ? this.selectedColor : this.unselectedColor;
        tabViewHolder2.label.setTextColor(color);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unselected tabs keep the indicator's space
        // and the labels do not shift.
        tabViewHolder2.indicator.setVisibility(position == this.selectedIndex ? 0 : 4);
        // Installed on every bind, so a recycled row gets a listener built with its current
        // holder.
        DebouncedClickListener.Installer.install(tabViewHolder2.itemView, new ActionClickListener(this, 2, tabViewHolder2), 300L, true, true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView attaches the row itself.
        View view = ChooseKeyboardEvent.inflateLayout(viewGroup, R.layout.gif_category_spinner_item, viewGroup, false);
        TabViewHolder tabViewHolder = new TabViewHolder(view);
        tabViewHolder.label = (TextView) view.findViewById(R.id.label);
        tabViewHolder.indicator = view.findViewById(R.id.indicator);
        return tabViewHolder;
    }
}
