package app.topview.compose;

import language.layout.SegmentHelper;

import ru.Function2;

import s0.Composer;

import du.Unit;

import f1.Modifier;

/**
 * Restart block for topViewIconHighlight; the constructor's int is ignored.
 */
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
        // Always passes spreadBits(1), whatever mask the caller had.
        HighlightComposablesKt.topViewIconHighlight(icon, composer, SegmentHelper.spreadBits(1));
        return Unit.INSTANCE;
    }
}
