/*
 * Long-press handler that marks the pressed word selected, but only when the adapter is not yet in
 * selection mode.
 */
package app.dalnevia;

import android.view.View;

public final class LongClickSelectListener implements View.OnLongClickListener {
  public final SelectableWordAdapter adapter;
  public final SelectableWordAdapter.WordViewHolder holder;

  public LongClickSelectListener(
      SelectableWordAdapter adapter, SelectableWordAdapter.WordViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final boolean onLongClick(View view) {
    SelectableWordAdapter adapter = this.adapter;
    if (!adapter.selectionMode) {
      SelectableWordAdapter.WordViewHolder.selectItem(adapter, this.holder);
      // Returning true consumes the long press; in selection mode it returns false and leaves the
      // event to other handling.
      return true;
    } else {
      return false;
    }
  }
}
