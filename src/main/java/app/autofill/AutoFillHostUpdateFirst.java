/*
 * Restart callback for the host's exit when topView has no autofill source. Compose calls invoke
 * with a Composer and an int, and invoke recomposes AutoFillSuggestionsHost with the five captured
 * arguments.
 */
package app.autofill;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/** Re-runs the host when it returned early because no suggestion source was available. */
public final class AutoFillHostUpdateFirst implements Function2 {
    public final boolean visible;
    public final TopViewController topView;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the flags the host was called with, not the dirty value it computed, so the re-run
     * repeats the caller's comparisons.
     */
    public final int changed;

    public AutoFillHostUpdateFirst(boolean visible, TopViewController topView, kotlin.jvm.functions.Function1 onChange, androidx.compose.ui.Modifier modifier, int changed) {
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
        // The incoming int is only null-checked above. Bit 0 is ORed into the stored flags, so the
        // host's test (dirty & 0x493) != 1170 comes out true.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AutoFillSuggestionsHostKt.AutoFillSuggestionsHost(visible, topView, onChange, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
