/*
 * Restart lambda that replays SheetView.Content with the stored modifier and with the stored
 * change flags, bit 0 set, passed through SegmentHelper.spreadBits; the Integer argument is only
 * null-checked.
 */
package app.topview.candidate;

import du.Unit;

import language.layout.SegmentHelper;

import ru.Function2;

public final class CandidateRowWrapper implements Function2 {
    public final f1.i_2 modifier;
    public final int changeKey;

    public CandidateRowWrapper(f1.i_2 modifier, int changeKey) {
        this.modifier = modifier;
        this.changeKey = changeKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.l_2 composer = (s0.l_2) obj;
        ((Integer) obj2).getClass();
        SheetView.Content(this.modifier, composer, SegmentHelper.spreadBits(this.changeKey | 1));
        return Unit.INSTANCE;
    }
}
