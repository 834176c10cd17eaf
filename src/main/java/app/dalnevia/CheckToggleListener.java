/*
 * Row-tap handler that acts only while the adapter is in selection mode: it flips the tapped
 * word's selected flag, redraws that row and reports the new selected count to the adapter's
 * callback.
 */
package app.dalnevia;

import android.view.View;

import java.util.ArrayList;

public final class CheckToggleListener implements View.OnClickListener {
  public final SelectableWordAdapter adapter;
  public final SelectableWordAdapter.WordViewHolder holder;

  public CheckToggleListener(
      SelectableWordAdapter adapter, SelectableWordAdapter.WordViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    SelectableWordAdapter adapter = this.adapter;
    if (adapter.selectionMode) {
      ArrayList<UserNativeWordModel> mItems = adapter.items;
      SelectableWordAdapter.WordViewHolder current = this.holder;
      UserNativeWordModel word = mItems.get(current.getBindingAdapterPosition());
      boolean wasSelected = word.selected;
      word.selected = !wasSelected;
      adapter.notifyItemChanged(this.holder.getBindingAdapterPosition());
      // getSelectedItems rescans the whole list, so the count already includes this flip; with two
      // words selected, untoggling one reports 1.
      adapter.listener.invoke(adapter.getSelectedItems().size());
    }
  }
}
