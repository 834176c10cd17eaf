package com.ixtebex.stickers.suggestions;

import android.graphics.Rect;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

import app.core.ImeService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.stickers.suggestions.StickerGroup;

import app.suggestion.StickerSuggestionsHandler;
import app.suggestion.SuggestionTrayHandler;
import app.suggestion.TextStickerSuggestionsHandler;

/**
 * Owns the sticker suggestion tray state. currentState starts as defaultState and viewState starts
 * as HIDDEN.
 */
public final class StickerSuggestionsController {

    public enum SuggestionsState { EXPANDED, COLLAPSED, HIDDEN }

    @NotNull public final ImeService stickerSource;
    @Nullable public LazyView lazyView;

    @Nullable public StickerSuggestionsView suggestionsView;

    @NotNull public final StickerSuggestionsHandler defaultState;
    @NotNull public final TextStickerSuggestionsHandler terminalState;
    @NotNull public SuggestionTrayHandler currentState;
    @Nullable public String pendingQuery;
    @NotNull public SuggestionsState viewState = SuggestionsState.HIDDEN;

    public interface SuggestionsHost {

        /**
         * Sets the sticker suggestions to show.
         */
        void setStickerSuggestions(@NotNull StickerGroup carouselSuggestions);

        /**
         * @return The Rect of the collapse button in the suggestions panel.
         */
        @Nullable
        Rect getCollapsedButtonRect();
    }


    public StickerSuggestionsController(
            @NotNull ImeService stickerSource,
            @NotNull StickerSuggestionsHandler defaultState,
            @NotNull TextStickerSuggestionsHandler terminalState) {

        this.stickerSource = stickerSource;
        this.defaultState = defaultState;
        this.currentState = defaultState;
        this.terminalState = terminalState;
    }


    /**
     * Ends the current handler's session and hides the tray. The view is reset only if it has been
     * created.
     */
    public final void hide(boolean removeSession) {
        currentState.resetSession();

        viewState = SuggestionsState.HIDDEN;
        if (suggestionsView != null) {
            suggestionsView.reset();
        }
        if (lazyView != null) {
            lazyView.setVisibility(View.GONE);
        }
        // With removeSession, the handler is also put back to defaultState, so the next session
        // starts from the default handler.
        if (removeSession) {
            // Leaving text stickers turns the top bar's Text Sticker button off, so its next
            // press opens them again.
            if (currentState == terminalState) {
                stickerSource.topView.textStickerActive = false;
                stickerSource.topView.notifyStateChanged();
            }
            currentState.resetSession();
            currentState = defaultState;
        }
    }

    /**
     * After each suggestion update: the current handler makes the tray's content for the text being
     * typed, and its result shows or hides the tray (before the input view exists there is no tray).
     */
    public final void fetchSuggestions() {
        if (lazyView == null) {
            return;
        }
        currentState.fetchSuggestions(lazyView, stickerSource.inputState.composer.inputBeforeSelection.toString(),
                new app.stickers.suggestions.StickerStateHandler(1, this, StickerSuggestionsController.class,
                        "onSuggestionResult", "onSuggestionResult(Lapp/suggestion/SuggestionTrayHandler$SuggestionResult;)V", 0));
    }

    /**
     * The view's collapse takes the negation of animate, so animate=true passes false.
     */
    public final void collapse(boolean animate) {
        currentState.onHidden(false);

        // Text sticker suggestions are hidden entirely instead of collapsed.
        if (currentState instanceof TextStickerSuggestionsHandler) {
            hide(true);
            return;
        }

        // viewState changes even when no view exists yet.
        viewState = SuggestionsState.COLLAPSED;
        if (suggestionsView != null) {
            suggestionsView.hide(!animate);
        }
    }
}
