/*
 * Sends a tapped sticker suggestion when a cell is clicked, receiving the media item and its
 * position. It blocks touches on the suggestions view, cancels any send still held by the current
 * tray handler, then creates, starts and stores a new inline sender. The sender's error handler
 * and its success handler both run the same action built on the controller.
 */
package app.stickers.suggestions;

import app.media.MediaItem;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.media.senders.MediaSendTask;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;

import com.ixtebex.stickers.suggestions.StickerSuggestionsView;

import kotlin.jvm.functions.Function2;

import app.stickers.send.StickerSender;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.suggestion.SuggestionSender;

import app.suggestion.SuggestionTrayHandler;

import ui.widgets.IndexedAction;

public final class SuggestionLoadAction implements Function2<MediaItem, Integer, Unit> {
    public final StickerSuggestionsView view;
    public final StickerGroup group;

    public SuggestionLoadAction(StickerSuggestionsView stickerSuggestionsView, StickerGroup stickerGroup) {
        this.view = stickerSuggestionsView;
        this.group = stickerGroup;
    }

    @Override // functions.PairCallback
    public final Unit invoke(MediaItem obj, Integer obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        int intValue = ((Integer) obj2).intValue();
        StickerSuggestionsView stickerSuggestionsView = this.view;
        // Set before any other step, so touches stay intercepted even if the controller lookup
        // then throws.
        stickerSuggestionsView.interceptTouches = true;
        StickerSuggestionsController stickerSuggestionsController = stickerSuggestionsView.vm;
        if (stickerSuggestionsController != null) {
            StickerGroup stickerGroup = this.group;
            SuggestionTrayHandler suggestionTrayHandler = stickerSuggestionsController.currentState;
            // A single action instance is shared by the error lambda and the sender callback, so
            // both outcomes end the same way.
            ActionRunnable actionRunnable = new ActionRunnable(0, stickerSuggestionsController);
            MediaSendTask mediaSendTask = suggestionTrayHandler.mediaSender;
            // Cancels the send that is still running, so at most one send is active per tray
            // handler.
            if (mediaSendTask != null) {
                mediaSendTask.cancel();
            }
            // The log parameters come from the tapped position and the group, so analytics see the
            // index reported by the adapter.
            StickerSender mediaLoader = mediaItem.createLoader(new MediaSendTask.Params(suggestionTrayHandler.getIme(), MediaSendTask.SendMode.INLINE, null, new IndexedAction(1), (Function1<MediaSendTask.PostErrorArgs, Unit>) error -> { actionRunnable.invoke(); return Unit.INSTANCE; }, new SuggestionSender(suggestionTrayHandler, actionRunnable), suggestionTrayHandler.buildLogParams(intValue, stickerGroup)));
            mediaLoader.start();
            // Stored on the tray handler, so the next tap can cancel this send.
            suggestionTrayHandler.mediaSender = mediaLoader;
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
    }
}
