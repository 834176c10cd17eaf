/*
 * Restart lambda that showRipplePreview registers through updateScope. When invoked with a
 * Composer, it calls showRipplePreview again with the saved content.
 */
package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;


public final class RipplePreviewFunction implements Function2 {
    public final Function2 aliases;
    public final int changed;

    public RipplePreviewFunction(Function2 aliases, int changed) {
        this.aliases = aliases;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer;
        composer = (Composer) o;
        ((Integer) o1).getClass();

        // Sets the lowest bit of the flags saved at registration and passes them through
        // updateChangedFlags before the rerun.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        RipplePreview.showRipplePreview(this.aliases, composer, changedBits);

        return Unit.INSTANCE;
    }
}
