/*
 * Sends a tap to one of two actions chosen by type. Type 0 forwards a card tile's model to its
 * holder's callback. Any other type saves the long-press timeout from a dialog's seek bar and then
 * closes the dialog.
 */
package app.vellabex.adapter;

import android.view.View;
import android.widget.SeekBar;

import com.ixtebex.vellabex.VellaBexAdapter;
import com.ixtebex.settings.ui.LongPressDurationDialog;

/** Click listener that either forwards a promoted tile click or saves the long press duration, by type. */
public final class SwitchingClickListener implements View.OnClickListener {

  public final int type;

  public final Object target;
  public final Object argument;

  /**
   * The argument order is target, type, argument, unlike the other type-switched listeners, which
   * take type first.
   */
  public SwitchingClickListener(Object target, int type, Object argument) {
    this.type = type;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0: // VIEW_HOLDER_CLICK_LISTENER:
        ((AppSuggestionViewHolder) target)
            .onSuggestionClick.invoke(((VellaBexAdapter.AdapterItem) argument).item);
        break;
      // Every type other than 0 lands here, so the target must be a LongPressDurationDialog and
      // the argument a SeekBar, or the casts throw.
      default:
        LongPressDurationDialog dialog = (LongPressDurationDialog) target;
        SeekBar seekBar = (SeekBar) argument;
        int progress = seekBar.getProgress();
        // For example, minDuration 100, step 50 and progress 3 give 250. A step of 0 or below
        // counts as 1, so the same progress gives 103.
        int duration = dialog.minDuration + (progress * Math.max(dialog.durationStep, 1));
        dialog.getViewModel().setSetting("longpress_timeout", Integer.valueOf(duration));
        // Dismissed only after the setting is written.
        dialog.dismiss();
        break;
    }
  }
}
