package appconfig.settings;

import android.widget.CompoundButton;

/** The switch of a boolean config row: the new state is stored as the entry's value. */
public final class OptionSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final int position;
  public final ConfigAdapter adapter;
  public final AppConfigModel model;

  public OptionSwitchListener(int position, ConfigAdapter adapter, AppConfigModel model) {
    this.position = position;
    this.adapter = adapter;
    this.model = model;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    adapter.callbacks.invoke(model, String.valueOf(isChecked), position);
  }
}
