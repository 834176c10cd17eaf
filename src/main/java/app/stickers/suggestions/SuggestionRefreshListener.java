/*
 * Handles a tap on the "more" control of a suggestion group: it hides the suggestions through the
 * controller, then passes the group's search query to the current state. It throws if the view's
 * controller has not been assigned.
 */
package app.stickers.suggestions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;

import com.ixtebex.stickers.suggestions.StickerSuggestionsView;

public final class SuggestionRefreshListener implements View.OnClickListener {
    public final StickerSuggestionsView view;
    public final StickerGroup group;

    public SuggestionRefreshListener(StickerSuggestionsView stickerSuggestionsView, StickerGroup stickerGroup) {
        this.view = stickerSuggestionsView;
        this.group = stickerGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StickerSuggestionsController stickerSuggestionsController = this.view.vm;
        if (stickerSuggestionsController != null) {
            // The query is read before hide runs, and getSearchQuery returns an empty string
            // rather than null when no query is set.
            String searchQuery = this.group.getSearchQuery();
            stickerSuggestionsController.hide(true);
            stickerSuggestionsController.currentState.onMoreClicked(searchQuery);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
    }
}
