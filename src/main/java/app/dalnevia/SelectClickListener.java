/*
 * Click handler for a row's action icon that marks the row's word selected through selectItem in
 * any mode, which also reports the new selected count.
 */
package app.dalnevia;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
  public final SelectableWordAdapter adapter;
  public final SelectableWordAdapter.WordViewHolder holder;

  public SelectClickListener(
      SelectableWordAdapter adapter, SelectableWordAdapter.WordViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    SelectableWordAdapter.WordViewHolder.selectItem(this.adapter, this.holder);
  }
}
