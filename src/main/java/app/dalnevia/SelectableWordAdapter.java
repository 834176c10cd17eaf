/*
 * RecyclerView adapter that lists English and native word pairs and supports selecting several of
 * them. Selection is held in each model's selected flag. The selectionMode field only decides
 * whether rows show a checkbox or the action icon, and whether a row tap toggles selection. Each
 * view holder wires three listeners, which all report the selected count to the MultiCallback:
 * CheckToggleListener for a row tap, LongClickSelectListener for a row long press and
 * SelectClickListener for an icon tap.
 */
package app.dalnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.ViewListenerBinder;
import app.ui.callbacks.MultiCallback;

import java.util.ArrayList;

public final class SelectableWordAdapter extends RecyclerView.Adapter {
  /**
   * The listeners index this list by binding adapter position, so any change to it must be
   * followed by a matching notify call.
   */
  public final ArrayList<UserNativeWordModel> items;
  public final MultiCallback listener;
  /**
   * Starts false; when true, rows show checkboxes and a row tap toggles selection.
   */
  public boolean selectionMode;

  public SelectableWordAdapter(ArrayList items, MultiCallback listener) {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    WordViewHolder holder = (WordViewHolder) viewHolder;
    ImageView icon = holder.actionIcon;
    Object item = this.items.get(position);
    UserNativeWordModel word = (UserNativeWordModel) item;
    holder.englishText.setText(word.getEnglishWord());
    holder.nativeText.setText(word.getNativeWord());
    CheckBox checkBox = holder.checkBox;
    // The check state is set on every bind because holders are recycled and would otherwise keep
    // an earlier row's check.
    checkBox.setChecked(word.selected);
    // In selection mode the checkbox replaces the action icon
    if (this.selectionMode) {
      checkBox.setVisibility(0);
      icon.setVisibility(8);
    } else {
      checkBox.setVisibility(8);
      icon.setVisibility(0);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(2131624165, parent, false);
    return new WordViewHolder(view);
  }

  public final ArrayList getSelectedItems() {
    // A new list is built on each call by scanning all items in adapter order; an empty result
    // means nothing is selected.
    ArrayList selected = new ArrayList();
    ArrayList<UserNativeWordModel> all = this.items;

    for (UserNativeWordModel word : all) {
      if (word.selected) {
        selected.add(word);
      }
    }
    return selected;
  }

  public final void setSelectionMode(boolean enabled) {
    this.selectionMode = enabled;
    ArrayList<UserNativeWordModel> all = this.items;
    // Leaving selection mode clears every flag, so the next selection starts from nothing;
    // entering the mode keeps the existing flags.
    if (!enabled) {
      for (UserNativeWordModel word : all) {
        word.selected = false;
      }
    }

    // Every row is rebound so checkbox and icon visibility match the new mode.
    this.notifyItemRangeChanged(0, all.size());
  }

  public final class WordViewHolder extends RecyclerView.ViewHolder {
    public final TextView nativeText;
    public final TextView englishText;
    public final CheckBox checkBox;
    public final ImageView actionIcon;

    public final View rootView;

    public WordViewHolder(View view) {
      super(view);
      this.rootView = view;
      TextView nativeView = (TextView) view.findViewById(2131429056);
      this.nativeText = nativeView;
      TextView englishView = (TextView) view.findViewById(2131429026);
      this.englishText = englishView;
      CheckBox box = (CheckBox) view.findViewById(2131427644);
      this.checkBox = box;
      ImageView icon = (ImageView) view.findViewById(2131428130);
      this.actionIcon = icon;
      ViewListenerBinder.setNoHapticClickListener(
          view, new CheckToggleListener(SelectableWordAdapter.this, this));
      view.setOnLongClickListener(new LongClickSelectListener(SelectableWordAdapter.this, this));
      ViewListenerBinder.setNoHapticClickListener(
          icon, new SelectClickListener(SelectableWordAdapter.this, this));
    }

    /**
     * Sets the flag rather than toggling it, so repeated long presses or icon taps keep the word
     * selected; no notify method is called here.
     */
    public static final void selectItem(SelectableWordAdapter adapter, WordViewHolder holder) {
      ArrayList<UserNativeWordModel> all = adapter.items;
      int position = holder.getBindingAdapterPosition();
      UserNativeWordModel word = all.get(position);
      word.selected = true;
      adapter.listener.invoke(adapter.getSelectedItems().size());
    }
  }
}
