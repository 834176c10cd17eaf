/*
 * Restart lambda registered on the path where CandidateStripHost returns early because the strip
 * has not yet been shown. On replay it calls CandidateStripHost again with all six captured
 * arguments.
 */
package app.topview.candidate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CandidateStripContentWrapper implements Function2 {
    public final Modifier modifier;
    /**
     * Holds the caller's original flags rather than the dirty flags, so every argument is compared
     * again on replay.
     */
    public final int changeKey;
    public final boolean visible;
    public final TopViewState.SuggestionState stripState;
    public final TopViewController candidateHost;
    public final Function1 onDismiss;

    public CandidateStripContentWrapper(boolean visible, TopViewState.SuggestionState stripState, TopViewController candidateHost, Function1 onDismiss, Modifier modifier, int changeKey) {
        this.visible = visible;
        this.stripState = stripState;
        this.candidateHost = candidateHost;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changeKey = changeKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changeKey is forced on before RecomposeScopeImplKt.spreadBits. The Integer argument is
        // only null-checked.
        CandidateStripKt.CandidateStripHost(this.visible, this.stripState, this.candidateHost, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changeKey | 1));
        return Unit.INSTANCE;
    }
}
