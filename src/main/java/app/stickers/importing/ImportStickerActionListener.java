/*
 * Decides what the import button does from its current label. When the button shows the
 * importing-again text the activity closes; any other label starts validation and import.
 */
package app.stickers.importing;

import android.view.View;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;
import com.example.android.softkeyboard.R;

import app.ui.binding.EditorBinding;
import kotlin.jvm.internal.Intrinsics;

/** Listener for the import sticker action button. */
public final class ImportStickerActionListener implements View.OnClickListener {

  public final ImportStickerActivity activity;

  public ImportStickerActionListener(ImportStickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    final EditorBinding binding = activity.binding;
    // binding is set after construction, so a click before then throws an uninitialized property
    // exception; the throw null line is never reached.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    CharSequence text = binding.button.getText();
    if (Intrinsics.areEqual(text, activity.getString(R.string.importing_sticker_pack_again))) {
      activity.finish();
    } else {
      activity.validateAndStartImport();
    }
  }
}
