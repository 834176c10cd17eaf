package app.stickers.importing;

import android.view.View;

import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import app.ui.binding.EditorBinding;
import kotlin.jvm.internal.Intrinsics;

/** {@link View.OnClickListener} implementation for various actions. */
public final class ViewClickAction implements View.OnClickListener {

  public final int action;
  public final Object target;

  /**
   * Creates an {@link View.OnClickListener} for a certain action.
   *
   * @param action The integer that represents the action type.
   * @param target An object that this action needs to operate on.
   */
  public ViewClickAction(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    // The target's type must match the action: 0 an ImportStickerActivity, 1 an
    // EmojiRowAdapter.ActionViewHolder, any other value ru.a_2; a mismatch throws
    // ClassCastException.
    switch (action) {
      case 0:
        ImportStickerActivity activity = (ImportStickerActivity) target;
        EditorBinding binding = activity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Closes only while the second layout is visible; otherwise the click does nothing.
        if (binding.secondLayout.getVisibility() == View.VISIBLE) {
          activity.finish();
        }
        break;
      case 1:
        EmojiRowAdapter.ActionViewHolder holder = (EmojiRowAdapter.ActionViewHolder) target;
        // The holder is an inner class of EmojiRowAdapter; its adapter is the one it is bound to.
        ((EmojiRowAdapter) holder.getBindingAdapter()).callback.onClearRequested();
        break;
      default:
        ((kotlin.jvm.functions.Function0) target).invoke();
        break;
    }
  }
}
