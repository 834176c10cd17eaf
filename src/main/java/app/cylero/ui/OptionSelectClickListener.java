/*
 * Bridges a row click to the options bar: the view holder's clickListener function receives the
 * AssistantOption fixed when this listener was built.
 */
package app.cylero.ui;

import android.view.View;

import com.ixtebex.cylero.AssistantOption;
import com.ixtebex.cylero.OptionsBarAdapter;

/**
 * Passes the clicked option to the options bar's click listener.
 */
public final class OptionSelectClickListener implements View.OnClickListener {
  public final OptionsBarAdapter.OptionViewHolder adapter;
  public final AssistantOption item;

  public OptionSelectClickListener(
      OptionsBarAdapter.OptionViewHolder optionViewHolder, AssistantOption assistantOption) {
    this.adapter = optionViewHolder;
    this.item = assistantOption;
  }

  @Override
  public final void onClick(View view) {
    AssistantOption assistantOption = this.item;
    // The option passed is the one bound at construction, not one read from the clicked view.
    this.adapter.clickListener.invoke(assistantOption);
  }
}
