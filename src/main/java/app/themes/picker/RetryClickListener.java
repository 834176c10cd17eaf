/*
 * Handles a click on the expand row: it finds the ThemeGridAdapter that bound this holder, turns
 * on showAll and refreshes that adapter.
 */
package app.themes.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the owning grid adapter show all of its items.
 */
public final class RetryClickListener implements View.OnClickListener {
  public final ThemeGridAdapter.ExpandViewHolder holder;

  public RetryClickListener(ThemeGridAdapter.ExpandViewHolder expandViewHolder) {
    this.holder = expandViewHolder;
  }

  @Override
  public final void onClick(View view) {
    RecyclerView.Adapter<?> item = this.holder.getBindingAdapter();
    // Throws when the holder is not currently bound to an adapter.
    item.getClass();
    ThemeGridAdapter themeGridAdapter = (ThemeGridAdapter) item;
    themeGridAdapter.setShowAll(true);
    // The adapter is refreshed in full rather than by specific item ranges.
    themeGridAdapter.notifyDataSetChanged();
  }
}
