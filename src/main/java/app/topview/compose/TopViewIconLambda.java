/*
 * Re-runs HighlightComposablesKt.toggleContent with the captured visibility flag and composable
 * content, passing the stored changed flags with bit 0 set.
 */
package app.topview.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TopViewIconLambda implements Function2 {
    public final boolean visible;
    public final ComposableLambdaImpl content;
    public final int changed;

    public TopViewIconLambda(boolean z, ComposableLambdaImpl composableLambda, int i) {
        this.visible = z;
        this.content = composableLambda;
        this.changed = i;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.visible;
        ComposableLambdaImpl composableLambda = this.content;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The Integer argument is ignored. The flags come only from the captured changed value.
        HighlightComposablesKt.toggleContent(z, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
