package app.topview.candidate;

import kotlin.Unit;

import language.layout.SegmentHelper;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-runs SheetView.Content with the captured modifier. Bit 0 of changeKey is
 * forced on before SegmentHelper.spreadBits.
 */
public final class CandidateRowWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int changeKey;

    public CandidateRowWrapper(androidx.compose.ui.Modifier modifier, int changeKey) {
        this.modifier = modifier;
        this.changeKey = changeKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        SheetView.Content(this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changeKey | 1));
        return Unit.INSTANCE;
    }
}
