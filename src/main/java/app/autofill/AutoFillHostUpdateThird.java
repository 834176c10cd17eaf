/*
 * Restart callback registered at the end of every full or skipped pass of the host. Invoking it
 * with a Composer reruns AutoFillSuggestionsHost with the same five arguments.
 */
package app.autofill;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/** Re-runs the host after a complete pass. */
public final class AutoFillHostUpdateThird implements Function2 {
    public final boolean visible;
    public final TopViewController topView;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Stores the flags passed to the host, not the dirty value computed from them.
     */
    public final int changed;

    public AutoFillHostUpdateThird(boolean visible, TopViewController topView, kotlin.jvm.functions.Function1 onChange, androidx.compose.ui.Modifier modifier, int changed) {
        this.visible = visible;
        this.topView = topView;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The int argument is only null-checked. Bit 0 is added to the stored flags before they
        // reach the host's skip test against 1170.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AutoFillSuggestionsHostKt.AutoFillSuggestionsHost(visible, topView, onChange, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
