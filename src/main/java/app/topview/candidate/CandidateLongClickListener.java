/*
 * Resolves a long press on a candidate item to the word now bound at that position, going through
 * the holder's adapter to its owning CandidateView.
 */
package app.topview.candidate;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.topview.typing.CandidateView;

import prediction.SuggestedWords.SuggestedWordInfo;

/**
 * Reports a long-pressed candidate through onSuggestionLongPressed with its adapter position.
 */
public final class CandidateLongClickListener implements View.OnLongClickListener {
    public final CandidateView.CandidateAdapter.ItemHolder holder;

    public CandidateLongClickListener(CandidateView.CandidateAdapter.ItemHolder itemHolder) {
        this.holder = itemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        CandidateView.CandidateAdapter.ItemHolder holder = this.holder;
        CandidateView.CandidateAdapter candidateAdapter = holder.adapter;
        // The binding position is NO_POSITION while the holder is not bound to adapter data.
        int position = holder.getBindingAdapterPosition();
        // The size check covers a list replaced since binding, and
        // empty words are ignored.
        if (position != RecyclerView.NO_POSITION) {
            CandidateView candidateView = candidateAdapter.candidateView;
            if (position < candidateView.candidates.size()) {
                SuggestedWordInfo suggestedWordInfo = candidateView.candidates.get(position);
                if (!suggestedWordInfo.word.isEmpty()) {
                    candidateView.viewModel.onSuggestionLongPressed(suggestedWordInfo, position);
                }
            }
        }
        // Returns true on every path, so the long press is always consumed, even when nothing was
        // reported.
        return true;
    }
}
