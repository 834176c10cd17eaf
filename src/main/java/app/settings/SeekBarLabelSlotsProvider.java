/*
 * Builds the four label slots for a SeekBarWithLabels on first request, pairing its counter label
 * views with the progress values the subclass supplies.
 */
package app.settings;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class SeekBarLabelSlotsProvider implements Function0 {
    public final SeekBarWithLabels seekBar;

    public SeekBarLabelSlotsProvider(SeekBarWithLabels seekBarWithLabels) {
        this.seekBar = seekBarWithLabels;
    }

    @Override
    public final Object invoke() {
        SeekBarWithLabels seekBarWithLabels = this.seekBar;
        int[] seekBarLabelProgresses = seekBarWithLabels.getSeekBarLabelProgresses();
        // Labels pair with progresses in the order third, second, first, fourth counter for
        // indexes 0 to 3; the progress array needs at least four entries or this throws
        // ArrayIndexOutOfBoundsException.
        return CollectionsKt.listOf(new SeekBarWithLabels.LabelSlot[]{new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().thirdCounter, seekBarLabelProgresses[0]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().secondCounter, seekBarLabelProgresses[1]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().firstCounter, seekBarLabelProgresses[2]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().fourthCounter, seekBarLabelProgresses[3])});
    }
}
