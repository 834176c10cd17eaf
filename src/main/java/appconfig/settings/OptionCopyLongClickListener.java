/*
 * Builds key=value text from the row's model on a long press. It puts that text on the clipboard
 * with the key as the clip's label and shows the same text in a short toast.
 */
package appconfig.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** A long press on a config row copies the entry's key and current value to the clipboard. */
public final class OptionCopyLongClickListener implements View.OnLongClickListener {
  public final AppConfigModel model;
  public final ConfigAdapter.ViewHolder holder;

  public OptionCopyLongClickListener(AppConfigModel model, ConfigAdapter.ViewHolder holder) {
    this.model = model;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    Context context = holder.itemView.getContext();
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // For example, key font_size with current value 14 gives font_size=14.
    String text = model.key + "=" + model.currentValue;
    clipboard.setPrimaryClip(ClipData.newPlainText(model.key, text));
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    // Returning true consumes the long press, so no ordinary click fires after it.
    return true;
  }
}
