/*
 * Handles clicks on several sticker views, choosing the action by the kind given at construction
 * and the two objects it carries. Kind 0 reports a link tap for a suggestion group to the
 * controller's current state. Kind 1 passes a seek-bar setting view to a callback. Any other kind
 * sends a sticker from the preview menu: it cancels the sender that is still running, starts a new
 * one with analytics parameters and progress reporting, and stores it so the next send can cancel
 * it.
 */
package app.stickers.suggestions;

import android.view.View;

import app.media.MediaItem;

import app.stickers.config.StickerConfigNetworkModel;

import app.stickers.ui.StickerMenuDialog;

import app.stickers.ui.StickerPreviewAction;

import app.stickers.ui.StickerPreviewController;

import app.stickers.ui.StickerSendAction;


import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.media.senders.MediaSendTask;

import com.ixtebex.settings.ui.SeekBarSettingView;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;

import com.ixtebex.stickers.suggestions.StickerSuggestionsView;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import app.stickers.send.StickerSender;
import app.stickers.ui.StickerSendState;

public final class SuggestionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The first object is given before the kind and the second after it, which is the same order
     * used by the other listeners here.
     */
    public SuggestionClickListener(Object obj, int i, Object obj2) {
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
                    // Throws an uninitialized-property exception when the view's controller has
                    // not been assigned.
                    stickerSuggestionsController.currentState.onLinkClicked(stickerGroup);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
            case 1:
                ((Function1) obj2).invoke((SeekBarSettingView) obj);
                return;
            default:
                StickerMenuDialog bottomSheetPresenter = (StickerMenuDialog) obj2;
                MediaItem mediaItem = (MediaItem) obj;
                // The menu actions are hidden before the send starts, so they cannot be tapped
                // again while it runs.
                bottomSheetPresenter.hideActions();
                StickerPreviewController stickerPreviewController = bottomSheetPresenter.listener;
                StickerSender mediaSendTask = stickerPreviewController.mediaSender;
                if (mediaSendTask != null) {
                    // Only one send runs at a time: a previous sender, if any, is cancelled before
                    // a new one is created.
                    mediaSendTask.cancel();
                }
                // Analytics parameters mark the send as coming from the tabs rather than from a
                // custom preview. The endpoint is null when no category source is set.
                HashMap hashMap = new HashMap();
                hashMap.put("custom_sticker_from_preview", Boolean.FALSE);
                hashMap.put("is_sticker_from_tabs", Boolean.TRUE);
                StickerConfigNetworkModel stickerConfigNetworkModel = stickerPreviewController.viewModel.categorySource;
                hashMap.put("analytics_endpoint", stickerConfigNetworkModel != null ? stickerConfigNetworkModel.getAnalyticsApi() : null);
                hashMap.put("sticker_pos", Integer.valueOf(stickerPreviewController.tabIndex));
                // Progress updates are forwarded to the dialog as Sending states. Separate preview
                // and send actions receive the same item, dialog and controller.
                StickerSender mediaLoader = mediaItem.createLoader(new MediaSendTask.Params(stickerPreviewController.themeProvider, MediaSendTask.SendMode.INLINE, null, progress -> { bottomSheetPresenter.accept(new StickerSendState.Sending(progress)); return kotlin.Unit.INSTANCE; }, new StickerPreviewAction(mediaItem, bottomSheetPresenter, stickerPreviewController), new StickerSendAction(mediaItem, bottomSheetPresenter, stickerPreviewController), hashMap));
                mediaLoader.start();
                // Stored after start, so a later click can cancel this send.
                stickerPreviewController.mediaSender = mediaLoader;
                return;
        }
    }
}
