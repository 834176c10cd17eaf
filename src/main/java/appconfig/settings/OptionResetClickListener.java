package appconfig.settings;

import android.view.View;

/** The reset footer of a config row: the stored value is dropped, so the app value applies again. */
public final class OptionResetClickListener implements View.OnClickListener {
  public final int position;
  public final ConfigAdapter adapter;
  public final AppConfigModel model;

  public OptionResetClickListener(int position, ConfigAdapter adapter, AppConfigModel model) {
    this.position = position;
    this.adapter = adapter;
    this.model = model;
  }

  @Override
  public void onClick(View view) {
    adapter.observer.invoke(model.key, position);
  }
}
