package appconfig.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Pair;

/**
 * A tap on a config row that has options: a single-choice list of the option names opens, the
 * current one checked, and the picked option's value is stored.
 */
public final class OptionChoiceClickListener implements View.OnClickListener {
  public final List<Pair<String, Object>> items;
  public final int selectedIndex;
  public final AppConfigModel model;
  public final ConfigAdapter adapter;
  public final int position;

  public OptionChoiceClickListener(
      List items, int selectedIndex, AppConfigModel model, ConfigAdapter adapter, int position) {
    this.items = items;
    this.selectedIndex = selectedIndex;
    this.model = model;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    String[] names = new String[items.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = items.get(i).getFirst();
    }
    new AlertDialog.Builder(view.getContext())
        .setTitle(model.key)
        .setSingleChoiceItems(names, selectedIndex, (dialog, which) -> {
          adapter.callbacks.invoke(model, String.valueOf(items.get(which).getSecond()), position);
          dialog.dismiss();
        })
        .show();
  }
}
