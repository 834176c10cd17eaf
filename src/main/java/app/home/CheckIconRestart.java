package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CheckIcon with the captured colour when its scope is invalidated.
 */
public final class CheckIconRestart implements Function2 {
    public final int changed;
    public final long containerColor;

    public CheckIconRestart(int changed, long containerColor) {
        this.changed = changed;
        this.containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        OptionGroupKt.CheckIcon(containerColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
