/*
 * Re-runs HighlightComposablesKt.paddedIcon with the captured modifier and changed flags built
 * from a constant.
 */
package app.topview.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class TopViewSimpleLabelLambda implements Function2 {
    public final Modifier label;

    public TopViewSimpleLabelLambda(Modifier modifier, int i) {
        this.label = modifier;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier label = TopViewSimpleLabelLambda.this.label;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The flags come from the constant 7, not from the int given to the constructor, which is
        // not stored.
        HighlightComposablesKt.paddedIcon(label, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
