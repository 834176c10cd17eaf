/*
 * Restart lambda registered by CandidateItem. When Compose recomposes that scope, it calls
 * CandidateItem again with the stored state, controller and modifier and the original change
 * flags.
 */
package app.topview.candidate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class CandidateItemWrapper implements Function2 {
    public final TopViewState.RevertedSuggestionState item;
    public final TopViewController candidateHost;
    public final Modifier modifier;
    /**
     * Holds the caller's original flags, not the dirty flags computed inside CandidateItem, so the
     * argument comparisons are redone on each replay.
     */
    public final int changeKey;

    public CandidateItemWrapper(TopViewState.RevertedSuggestionState revertedSuggestionState, TopViewController topViewController, Modifier modifier, int changeKey) {
        this.item = revertedSuggestionState;
        this.candidateHost = topViewController;
        this.modifier = modifier;
        this.changeKey = changeKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before RecomposeScopeImplKt.spreadBits.
        int changeFlag = RecomposeScopeImplKt.updateChangedFlags(this.changeKey | 1);
        // The Integer argument from Compose is only null-checked; the replay always uses the flags
        // captured at registration.
        CandidateItemKt.CandidateItem(this.item, this.candidateHost, this.modifier, composer, changeFlag);
        return Unit.INSTANCE;
    }
}
