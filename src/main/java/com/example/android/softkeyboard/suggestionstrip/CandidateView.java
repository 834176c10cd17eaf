/*
 * A horizontal strip of keyboard word suggestions. The constructor reads colours, a loading
 * animation and a font from styled attributes, then inflates a container holding a RecyclerView
 * and a Lottie loading view. setSuggestions copies the list into the shared suggestions field,
 * which the inner adapter reads on every count and bind. Taps and long presses go to the
 * SuggestionListener, so setListner must be called before the user can touch a word. setIsLoading
 * hides the list at once, but the animation shows only if loading is still true 200 ms later.
 */
package com.example.android.softkeyboard.suggestionstrip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.latin.SuggestedWords;
import com.example.android.softkeyboard.R;
import com.example.android.softkeyboard.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class CandidateView extends LinearLayout implements Runnable {

    /**
     * Every instance shares this one list as its "no suggestions" value. setSuggestions(null) and
     * clearSuggestions point at it directly instead of copying it.
     */
    private static final List<SuggestedWords.SuggestedWordInfo> EMPTY_SUGGESTIONS = new ArrayList<>();
    /**
     * normalColor and dividerColor come from the same attribute. Any attribute missing from the
     * XML leaves its field at 0.
     */
    private int normalColor, dividerColor, highlightColor, loadingAnimationResId;
    private RecyclerView recyclerView;//main view
    private LottieAnimationView loadingView;//loading view
    private LinearLayoutManager layoutManager;//manager for main view
    private SuggestionListener listener;
    private boolean loading;
    private SuggestionAdapter adapter;
    private List<SuggestedWords.SuggestedWordInfo> suggestions;
    private Typeface typeface;
    /**
     * Created on the thread that builds the view. It only delays or cancels showing the loading
     * animation.
     */
    Handler handler=new Handler();

    /**
     * Constructor for the use by the Android View inflater.
     *
     * @param context The current context.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public CandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.CandidateView);
        // The loop visits only attributes present in the XML tag. Indices not matched below are
        // ignored, and missing ones leave their fields at 0 or null.
        int N = attributes.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = attributes.getIndex(i);
            // attribute positions within the CandidateView styleable
            switch (attr) {
                case 0:
                    highlightColor = attributes.getColor(attr, 0);
                    break;
                case 1:
                    normalColor = dividerColor = attributes.getColor(attr, 0);
                    break;
                case 4:
                    loadingAnimationResId = attributes.getResourceId(attr, 0);
                    break;
                case 8:
                    int res = attributes.getResourceId(attr, 0);
                    typeface = ResourcesCompat.getFont(getContext(), res);
                    break;
            }

        }
        // Must run after the attribute loop, because setupViews hands loadingAnimationResId to the
        // loading view.
        setupViews();
    }

    private void setupViews() {
        // Inflating with this view as root attaches the container's children to this layout, so
        // the findViewById calls below can find them.
        inflate(getContext(), R.layout.suggestion_strip_container, this);
        recyclerView = findViewById(R.id.suggestion_recyclerview);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Set before the adapter is attached, so getItemCount never sees a null list.
        suggestions = EMPTY_SUGGESTIONS;
        adapter = new SuggestionAdapter();
        recyclerView.setAdapter(adapter);
        loadingView = findViewById(R.id.loading_lottie);
        loadingView.setAnimation(loadingAnimationResId);
    }

    public void clearSuggestions() {
        setSuggestions(EMPTY_SUGGESTIONS);
    }

    public int getDesiredHeight() {
        return (int) getResources().getDimension(R.dimen.candidate_view_height);
    }

    /**
     * index must be within the current list. The full rebind refreshes the positions captured by
     * the click listeners, so later taps match the shortened list.
     */
    public void removeSuggestion(int index) {
        this.suggestions.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void run() {
        // Rechecked because the flag may have changed between posting and running.
        if (loading)
            loadingView.setVisibility(VISIBLE);
    }

    public void setIsLoading(boolean loading) {
        this.loading = loading;
        // Cancels any pending show, so a quick true-then-false does not flash the animation. For
        // example, true then false after 100 ms removes the callback before its 200 ms delay ends.
        handler.removeCallbacks(this);
        if (this.loading) {
            recyclerView.setVisibility(GONE);
            handler.postDelayed(this, 200);

        } else {
            recyclerView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Sets the listener notified when a suggestion is picked or long-pressed.
     *
     * @param listener the listener to notify
     */
    public void setListner(SuggestionListener listener) {
        this.listener = listener;
    }

    public void setSuggestions(List<SuggestedWords.SuggestedWordInfo> suggestions) {
        // A non-null argument is copied, so removeSuggestion never changes the caller's list. null
        // falls back to the shared empty list.
        this.suggestions = EMPTY_SUGGESTIONS;
        if (suggestions != null) {
            this.suggestions = new ArrayList<>(suggestions);
        }

        adapter.notifyDataSetChanged();
        // Each new set starts scrolled back to the first word.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    public interface SuggestionListener {
        void onSuggestionPicked(SuggestedWords.SuggestedWordInfo suggestion);

        void onSuggestionLongPressed(SuggestedWords.SuggestedWordInfo suggestion,int position);
    }

    /**
     * Reads the outer suggestions field on each call, so replacing that field plus
     * notifyDataSetChanged is enough to show a new list.
     */
    private class SuggestionAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return suggestions.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
            // Each word is padded with one space on each side.
            viewHolder.wordView.setText(String.format(" %s ", suggestions.get(position).mWord));
            // Only the first suggestion is drawn in the highlight colour and bold.
            if (position == 0) {
                viewHolder.wordView.setTextColor(highlightColor);
                viewHolder.wordView.setTypeface(typeface,Typeface.BOLD);
            } else {
                viewHolder.wordView.setTextColor(normalColor);
                viewHolder.wordView.setTypeface(typeface);
            }
            viewHolder.dividerView.setBackgroundColor(dividerColor);
            // The last item has no divider. With 3 suggestions, only position 2 hides it.
            if (position == getItemCount() - 1)
                viewHolder.dividerView.setVisibility(GONE);
            else
                viewHolder.dividerView.setVisibility(VISIBLE);

            viewHolder.wordView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured at bind time. This check ignores a tap if the list has
                    // since shrunk below it.
                    if (position < 0 || position >= suggestions.size()) return;
                    SuggestedWords.SuggestedWordInfo suggestion = suggestions.get(position);
                    // The position is written onto the suggestion object itself before the
                    // listener sees it.
                    suggestion.indexOfSuggestion=position;
                    listener.onSuggestionPicked(suggestion);
                }
            });

            viewHolder.wordView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (position < 0 || position >= suggestions.size()) return true;
                    SuggestedWords.SuggestedWordInfo suggestion = suggestions.get(position);
                    suggestion.indexOfSuggestion=position;
                    listener.onSuggestionLongPressed(suggestion,position);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new SuggestionViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_suggestion_word, parent, false));
        }

        private class SuggestionViewHolder extends RecyclerView.ViewHolder {

            TextView wordView;
            View dividerView;

            public SuggestionViewHolder(View itemView) {
                super(itemView);
                        wordView=itemView.findViewById(R.id.suggestion_word);
                        dividerView=itemView.findViewById(R.id.suggestion_divider);
            }
        }
    }

}
