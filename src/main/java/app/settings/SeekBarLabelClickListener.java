/*
 * Click handler for one seek bar label: it moves the seek bar to that label's progress and then
 * runs the supplied callback.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SeekBarLabelClickListener implements View.OnClickListener {
    public final SeekBarWithLabels seekBar;
    public final SeekBarWithLabels.LabelSlot slot;
    public final Function0 onSelected;

    public SeekBarLabelClickListener(SeekBarWithLabels seekBarWithLabels, SeekBarWithLabels.LabelSlot labelSlot, Function0 actionCallback) {
        this.seekBar = seekBarWithLabels;
        this.slot = labelSlot;
        this.onSelected = actionCallback;
    }

    @Override
    public final void onClick(View view) {
        // Progress is set first, so the callback runs after the seek bar already shows the tapped
        // label's value.
        this.seekBar.getSeekBar().setProgress(this.slot.progress);
        this.onSelected.invoke();
    }
}
