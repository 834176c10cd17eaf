/*
 * Restart block for OptionSection: when Compose re-runs that scope, it calls OptionSection again
 * with the stored options and onSelect. The changed flags are built from 1, so the call is marked
 * as forced.
 */
package app.home;

import kotlin.Unit;

public final class OptionSectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlinx.collections.immutable.ImmutableList options;
    public final kotlin.jvm.functions.Function1 onSelect;

    public OptionSectionContent(kotlinx.collections.immutable.ImmutableList options, kotlin.jvm.functions.Function1 onSelect, int changed) {
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        OptionListKt.OptionSection(options, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
