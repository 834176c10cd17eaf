/*
 * Tap listener for a whole mode row: passes its fixed mode to the row holder's onModeSelected
 * callback, the same call ModeSecondaryClickListener makes for the radio button.
 */
package app.obdelia;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final InputMethodPickerAdapter.ModeViewHolder holder;
    public final InputMode mode;

    public ModeClickListener(InputMethodPickerAdapter.ModeViewHolder modeViewHolder, InputMode inputMode) {
        this.holder = modeViewHolder;
        this.mode = inputMode;
    }

    @Override
    public final void onClick(View view) {
        InputMethodPickerAdapter.ModeViewHolder modeViewHolder = this.holder;
        InputMode inputMode = this.mode;
        modeViewHolder.onModeSelected.invoke(inputMode);
    }
}
