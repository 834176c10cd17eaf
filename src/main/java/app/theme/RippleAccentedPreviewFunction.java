/*
 * Restart lambda that showRippleAccentedPreview registers through updateScope. When Compose
 * invokes it with a Composer, it re-runs that function with the saved content and flags.
 */
package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;


public final class RippleAccentedPreviewFunction implements Function2 {
    public final Function2 aliases;
    public final int changed;

    public RippleAccentedPreviewFunction(Function2 aliases, int changed) {
        this.aliases = aliases;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Sets the lowest bit of the saved flags and passes them through updateChangedFlags before
        // the rerun.
        RipplePreview.showRippleAccentedPreview(this.aliases, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
