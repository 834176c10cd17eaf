/*
 * Re-runs HighlightComposablesKt.topViewIconHighlight with the captured modifier and changed flags
 * built from the constant 1.
 */
package app.topview.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class TopViewSimpleIconLambda implements Function2 {
    public final Modifier icon;

    public TopViewSimpleIconLambda(Modifier modifier, int i) {
        this.icon = modifier;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier icon = TopViewSimpleIconLambda.this.icon;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The int given to the constructor is not kept, so the flags here depend only on the
        // constant.
        HighlightComposablesKt.topViewIconHighlight(icon, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
