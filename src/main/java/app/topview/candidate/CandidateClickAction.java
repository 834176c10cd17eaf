/*
 * Click action remembered by CandidateItemContent. When invoked, it passes its stored
 * reverted-suggestion state to the controller's onRevertClicked and returns Unit, as a Kotlin
 * Function0 must.
 */
package app.topview.candidate;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CandidateClickAction implements Function0 {
    public final TopViewController candidateHost;
    public final TopViewState.RevertedSuggestionState item;

    public CandidateClickAction(TopViewController topViewController, TopViewState.RevertedSuggestionState revertedSuggestionState) {
        this.candidateHost = topViewController;
        this.item = revertedSuggestionState;
    }

    @Override
    public final Object invoke() {
        this.candidateHost.onRevertClicked(this.item);
        return Unit.INSTANCE;
    }
}
