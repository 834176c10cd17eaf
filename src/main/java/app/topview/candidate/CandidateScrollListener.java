/*
 * Scroll listener that notifies the view model once when a scrollable candidate strip has been
 * scrolled to its last item. It reads and updates the hasPendingUpdate flag that
 * CandidateStripUpdater resets.
 */
package app.topview.candidate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.topview.typing.CandidateView;

public final class CandidateScrollListener extends RecyclerView.OnScrollListener {
    public final CandidateView candidateView;

    public CandidateScrollListener(CandidateView candidateView) {
        this.candidateView = candidateView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastIndex;
        View lastChild;
        CandidateView candidateView = this.candidateView;
        // Nothing is reported for a non-scrollable layout policy or an empty candidate list.
        if (!candidateView.widthPolicy.isScrollable() || candidateView.candidates.isEmpty()) {
            return;
        }
        // A report needs three things: no report is pending, the last adapter item is the last
        // visible one, and its view is laid out.
        if (!candidateView.hasPendingUpdate && (lastIndex = candidateView.adapter.getItemCount() - 1) == candidateView.layoutManager.findLastVisibleItemPosition() && (lastChild = candidateView.layoutManager.findViewByPosition(lastIndex)) != null) {
            int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
            // Skips when the content, minus the last item's width, is narrower than the strip.
            // Example: a range of 900 with a 200-wide last item and an 800-wide strip gives 700 <
            // 800, so nothing is reported.
            if (computeHorizontalScrollRange <= 0 || computeHorizontalScrollRange - lastChild.getWidth() < recyclerView.getWidth()) {
                return;
            }
            // Setting the flag blocks repeat reports on later scroll events until
            // CandidateStripUpdater clears it for a new list.
            candidateView.hasPendingUpdate = true;
            // The first candidate is passed along; the list was checked as non-empty above.
            candidateView.viewModel.onSuggestionEnded(!candidateView.candidates.isEmpty() ? candidateView.candidates.get(0) : null);
        }
    }
}
