/*
 * Update callback that AndroidView applies to the CandidateView created for CandidateStripHost. It
 * sets the view's visibility. When visible, it copies the layout policy, footer flag and
 * suggestions from the state into the view, resets scroll and pending-report state, and refreshes
 * the adapter. A hidden update leaves the view's earlier data in place.
 */
package app.topview.candidate;

import android.view.View;
import com.ixtebex.topview.TopViewState;
import com.ixtebex.topview.typing.CandidateView;

import kotlin.Unit;

import prediction.SuggestedWords.SuggestedWordInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CandidateStripUpdater implements Function1 {
    public final boolean visible;
    public final TopViewState.SuggestionState stripState;

    public CandidateStripUpdater(boolean visible, TopViewState.SuggestionState stripState) {
        this.visible = visible;
        this.stripState = stripState;
    }

    @Override
    public final Object invoke(Object obj) {
        CandidateView cView = (CandidateView) obj;
        cView.getClass();
        boolean visible = this.visible;
        // A hidden strip is GONE, so it takes no layout space.
        cView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            TopViewState.SuggestionState suggestionState = this.stripState;
            CandidateLayoutPolicy policy = suggestionState.getSuggestionType();
            List<SuggestedWordInfo> list = suggestionState.getSuggestionsList();
            boolean showAddNewWord = suggestionState.showAddNewWordButton();
            cView.widthPolicy = policy;
            cView.showFooter = showAddNewWord;
            cView.candidates = list;
            // Overscroll is allowed only for a scrollable policy with more than 3 candidates.
            cView.setOverScrollMode(policy.isScrollable() && cView.candidates.size() > 3 ? View.OVER_SCROLL_IF_CONTENT_SCROLLS : View.OVER_SCROLL_NEVER);
            // Scrolling back to the first item makes each new list start at its beginning instead
            // of keeping the old offset.
            cView.layoutManager.scrollToPositionWithOffset(0, 0);
            // Clearing the flag lets CandidateScrollListener report reaching the end again for the
            // new list.
            cView.hasPendingUpdate = false;
            // A full refresh, because the whole list has just been replaced.
            cView.adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
