/*
 * Listener set on an other-keyboard row's radio button; it passes its item to the holder's
 * onItemSelected, just as the row-wide ActionClickListener of kind 0 does, so both taps reach the
 * same callback.
 */
package app.obdelia;

import android.view.View;

public final class OtherInputMethodClickListener implements View.OnClickListener {
    public final InputMethodPickerAdapter.ModeViewHolder holder;
    public final OtherInputMethodItem item;

    public OtherInputMethodClickListener(InputMethodPickerAdapter.ModeViewHolder modeViewHolder, OtherInputMethodItem otherInputMethodItem) {
        this.holder = modeViewHolder;
        this.item = otherInputMethodItem;
    }

    @Override
    public final void onClick(View view) {
        InputMethodPickerAdapter.ModeViewHolder modeViewHolder = this.holder;
        OtherInputMethodItem otherInputMethodItem = this.item;
        modeViewHolder.onItemSelected.invoke(otherInputMethodItem);
    }
}
