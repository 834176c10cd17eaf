/*
 * Dialog button handler that sends the text typed into the input, together with the model and the
 * list position it belongs to, to the adapter's update callbacks, and then closes the dialog.
 */
package appconfig.settings;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * A [DialogInterface.OnClickListener] that saves the new configuration value from an [EditText].
 */
public final class ConfigSaveListener implements DialogInterface.OnClickListener {

  public final ConfigAdapter adapter;
  public final AppConfigModel model;
  public final EditText input;
  public final int position;

  public ConfigSaveListener(
      ConfigAdapter adapter, AppConfigModel model, EditText input, int position) {
    this.adapter = adapter;
    this.model = model;
    this.input = input;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    // The text is passed exactly as typed, with no trimming or conversion.
    adapter.callbacks.invoke(model, input.getText().toString(), position);
    dialog.dismiss();
  }
}
