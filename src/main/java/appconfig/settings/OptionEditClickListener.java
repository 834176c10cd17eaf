/*
 * Opens a dialog titled with the entry's key, whose text field starts at the current value. OK
 * hands the typed text and the row position to the adapter's callbacks; cancel closes the dialog
 * and passes nothing on.
 */
package appconfig.settings;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/** A tap on a config row's caption: the value can be typed in, and OK stores it. */
public final class OptionEditClickListener implements View.OnClickListener {
  public final ConfigAdapter.ViewHolder holder;
  public final AppConfigModel model;
  public final int position;

  public OptionEditClickListener(ConfigAdapter.ViewHolder holder, AppConfigModel model, int position) {
    this.holder = holder;
    this.model = model;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    EditText input = new EditText(view.getContext());
    input.setText(model.currentValue);
    // Both the adapter and the field's text are read when OK is pressed, not when the listener is
    // built. The callback therefore reaches the adapter bound at that moment and gets the text as
    // it was last edited.
    new AlertDialog.Builder(view.getContext())
        .setTitle(model.key)
        .setView(input)
        .setPositiveButton(android.R.string.ok, (dialog, which) ->
            ((ConfigAdapter) holder.getBindingAdapter())
                .callbacks.invoke(model, input.getText().toString(), position))
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
