/*
 * Listener set on a mode row's radio button; like ModeClickListener it hands its fixed mode to the
 * holder's onModeSelected, so tapping the button and tapping the row act alike.
 */
package app.obdelia;

import android.view.View;

public final class ModeSecondaryClickListener implements View.OnClickListener {
    public final InputMethodPickerAdapter.ModeViewHolder holder;
    public final InputMode mode;

    public ModeSecondaryClickListener(InputMethodPickerAdapter.ModeViewHolder modeViewHolder, InputMode inputMode) {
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
