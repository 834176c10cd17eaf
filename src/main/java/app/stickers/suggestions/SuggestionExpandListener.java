/*
 * Handles two kinds of click, chosen by the kind given at construction. Kind 0 expands a
 * suggestion group: it sets the controller's view state to EXPANDED, shows the group in expanded
 * form if a suggestions view is attached, resets the closed time and reports the expand click. Any
 * other kind shows a media item in the sticker menu dialog.
 */
package app.stickers.suggestions;

import android.view.View;

import app.media.MediaItem;

import app.stickers.ui.StickerMenuDialog;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;

import com.ixtebex.stickers.suggestions.StickerSuggestionsView;

public final class SuggestionExpandListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SuggestionExpandListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                StickerSuggestionsView stickerSuggestionsView = (StickerSuggestionsView) obj2;
                StickerGroup stickerGroup = (StickerGroup) obj;
                StickerSuggestionsController stickerSuggestionsController = stickerSuggestionsView.vm;
                if (stickerSuggestionsController != null) {
                    // The state is set before show is called, so the view already sees EXPANDED
                    // when it renders.
                    stickerSuggestionsController.viewState = StickerSuggestionsController.SuggestionsState.EXPANDED;
                    StickerSuggestionsView stickerSuggestionsView2 = stickerSuggestionsController.suggestionsView;
                    // Without an attached view, only the state and the callbacks are updated.
                    if (stickerSuggestionsView2 != null) {
                        stickerSuggestionsView2.show(stickerGroup, true);
                    }
                    // The closed time is reset before the expand click is reported to the current
                    // state.
                    stickerSuggestionsController.currentState.resetClosedTime();
                    stickerSuggestionsController.currentState.onExpandClicked(stickerGroup);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            default:
                StickerMenuDialog bottomSheetPresenter = (StickerMenuDialog) obj2;
                bottomSheetPresenter.showItem((MediaItem) obj);
                return;
        }
    }
}
