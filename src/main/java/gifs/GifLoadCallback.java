/*
 * Applies one GifLoadState to a GifPickerView. It first hides the spinner and clears the picker's
 * loading flag, then shows a network or API error status. On success it appends the results to the
 * picker's item list and tells the adapter what changed. Any other state type throws
 * NoWhenBranchMatchedException.
 */
package gifs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.analytics4.AnalyticsLogger;
import app.gifs.GifRequest;
import app.keyboard.core.MediaCopyCallback;
import app.media.page.SearchQuery;
import app.ui.binding.ProgressListBinding;

import kotlin.jvm.internal.Intrinsics;

import gifload.GifLoadState;

import java.util.List;

/** Callback that handles the loading state from the repository and updates the picker accordingly. */
public final class GifLoadCallback implements MediaCopyCallback {
    public final GifPickerView gifexView;

    public GifLoadCallback(GifPickerView gifexView) {
        this.gifexView = gifexView;
    }

    @Override
    public final void accept(Object value) {
        GifLoadState state = (GifLoadState) value;
        ProgressListBinding binding = gifexView.binding;
        View progressBar = binding.progressBar;
        View listLayout = binding.listLayout;
        progressBar.setVisibility(8);
        // Cleared before any branch, so after every outcome the pagination listener may start
        // another load.
        gifexView.loading = false;
        if (state instanceof GifLoadState.NetworkErrorState) {
            listLayout.setVisibility(8);
            gifexView.showStatus(
                    R.string.unable_to_find_gifs,
                    R.drawable.no_network
            );
        } else if (state instanceof GifLoadState.SuccessState) {
            GifLoadState.SuccessState success = (GifLoadState.SuccessState) state;
            List results = (List) success.results;
            GifRequest request = success.request;
            List currentItems = gifexView.items;
            // An empty page after earlier pages leaves the list and status views as they are. Only
            // a first page with no results reaches the empty view below.
            if (results.isEmpty() && !currentItems.isEmpty()) {
                return;
            }
            listLayout.setVisibility(0);
            gifexView.hideStatusViews();
            String keyword = request.keyword;
            boolean hasResults = !results.isEmpty();
            // Only keyword searches are logged; predefined category loads are not.
            if (!request.isPredefinedCategory) {
                AnalyticsLogger.logSearchEvent(
                        SearchQuery.GifQuery.EMPTY,
                        hasResults,
                        keyword
                );
            }
            if (results.isEmpty()) {
                timber.log.Timber.tag("Gifex");
                timber.log.Timber.d("no results found with keyword : %s", keyword);
                // The body view acts as the no-results message and is made visible after the other
                // status views are hidden.
                gifexView.hideStatusViews();
                ((LinearLayout) binding.bodyBinding.root).setVisibility(0);
            } else {
                timber.log.Timber.tag("Gifex");
                timber.log.Timber.d("size of urls %s", results.size());
                int startPosition = currentItems.size();
                currentItems.addAll(results);
                RecyclerView.Adapter adapter = gifexView.adapter;
                // startPosition is 0 only when the list was empty, so a first page refreshes the
                // whole adapter. A later page inserts a range instead: for example, 50 new items
                // after 50 existing ones insert positions 50 to 99.
                if (startPosition - 1 < 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(startPosition, results.size());
                }
            }
        } else if (state instanceof GifLoadState.ApiErrorState) {
            // showStatus keeps the list layout visible, unlike the network error branch, so
            // earlier items stay on screen.
            gifexView.showStatus(R.string.unknown_error, R.drawable.ic_something_went_wrong);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
