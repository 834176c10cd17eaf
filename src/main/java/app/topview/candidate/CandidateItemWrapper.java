package app.topview.candidate;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import du.Unit;

import language.layout.SegmentHelper;

import ru.Function2;

/**
 * Restart lambda set on the recompose scope at the end of CandidateItem. It re-runs CandidateItem
 * with the captured arguments.
 */
public final class CandidateItemWrapper implements Function2 {
    public final TopViewState.RevertedSuggestionState item;
    public final TopViewController candidateHost;
    public final f1.i_2 modifier;
    public final int changeKey;

    public CandidateItemWrapper(TopViewState.RevertedSuggestionState revertedSuggestionState, TopViewController topViewController, f1.i_2 modifier, int changeKey) {
        this.item = revertedSuggestionState;
        this.candidateHost = topViewController;
        this.modifier = modifier;
        this.changeKey = changeKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.l_2 composer = (s0.l_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before SegmentHelper.spreadBits.
        int changeFlag = SegmentHelper.spreadBits(this.changeKey | 1);
        CandidateItemKt.CandidateItem(this.item, this.candidateHost, this.modifier, composer, changeFlag);
        return Unit.INSTANCE;
    }
}
