/*
 * Restart block for OptionEntry: when Compose re-runs that scope, it calls OptionEntry again with
 * the stored option and click action.
 */
package app.home;

import solnonor.SolnoNorEmpty;

import kotlin.Unit;

public final class OptionEntryContent implements kotlin.jvm.functions.Function2 {
    public final SolnoNorEmpty option;
    public final kotlin.jvm.functions.Function0 onClick;

    public OptionEntryContent(SolnoNorEmpty option, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.option = option;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // The changed flags are built from 1, which sets only the force bit, so the restarted call
        // is marked as forced.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        OptionListKt.OptionEntry(option, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
