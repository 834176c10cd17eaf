/*
 * Sends an InstantStickerFile as a static sticker and logs analytics for it. prepareFile checks
 * that the item's file exists and wraps it in SendArgs; handleError forwards failures and shows a
 * message; send hands off to the base class and then logs the sticker events.
 */
package app.textsticker;

import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import ixvolor.IxvoLor;
import app.media.MediaItem;
import app.stickers.send.StickerSender;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class InstantStickerSender extends StickerSender<InstantStickerFile> {

    public InstantStickerSender(MediaItem item, MediaSendTask.Params sendConfig) {
        super((InstantStickerFile) item, sendConfig);
    }

    @Override
    public final boolean isRetryable() {
        // A failed send of this kind is never retried.
        return false;
    }

    @Override
    public final Object prepareFile(
            File file, SendMediaAsyncContinuation sendMediaAsyncContinuation)
            throws MediaSendTask.PostErrorArgs.FileError {

        // The file parameter is ignored. The sticker is read from the item's own URI path, and a
        // null path becomes an empty string.
        Uri uri = item.getUri();
        String path = uri.getPath();
        if (path == null) {
            path = "";
        }
        File stickerFile = new File(path);
        // A file that is missing at send time is reported as a FileError with no extra data.
        if (!stickerFile.exists()) {
            throw new MediaSendTask.PostErrorArgs.FileError(null);
        }

        return new MediaSendTask.SendArgs(
                stickerFile,
                false,
                MediaShareHelper.MediaType.STATIC_STICKER,
                null);
    }

    @Override
    public final void handleError(MediaSendTask.PostErrorArgs error) {
        // The caller's onError always receives the error first, even when no message is shown
        // afterwards.
        params.onError.invoke(error);

        int resId = 2132083383;
        // Generic and FileError both show the default message resource.
        if (error instanceof MediaSendTask.PostErrorArgs.Generic
                || error instanceof MediaSendTask.PostErrorArgs.FileError) {
            resId = 2132083383;
        } else if (error instanceof MediaSendTask.PostErrorArgs.ResourceError) {
            MediaSendTask.PostErrorArgs.ResourceError resourceError =
                    (MediaSendTask.PostErrorArgs.ResourceError) error;
            // A ResourceError supplies the message resource it carries.
            resId = resourceError.resId;
        } else {
            // Any other error type is forwarded but shows no message.
            return;
        }

        IxvoLor.show(resId);
    }

    @Override
    public final void send(MediaSendTask.SendResultEvent event) {
        // The extras map from the send parameters carries the suggestion data read below.
        Map<String, Object> feedbackInfo = params.extras;
        super.send(event);
        String tag = "instant-stickers";
        boolean isInline = event.sentInline;
        EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        // The package name is null when the keyboard has no current editor.
        AnalyticsLogger.logStickerSent(
                "text-default-style", tag, isInline, true, editorInfo != null ? editorInfo.packageName : null);
        AnalyticsLogger.logItemEvent(
                AnalyticsEvent.STICKERS,
                "text-default-style",
                isInline ? "SentInline" : "SentNormal");
        int index;
        String text;
        // Extra events are logged only when the is_text_sticker_suggestions extra is Boolean.TRUE.
        if (Intrinsics.areEqual(feedbackInfo.get("is_text_sticker_suggestions"), Boolean.TRUE)) {
            Object variantIndex = feedbackInfo.get("variant_index");
            index = 0;
            // A variant_index that is not an Integer counts as 0. For extras {variant_index=2,
            // text="hi"}, both events log "2" along with the text "hi".
            Integer boxedIndex = variantIndex instanceof Integer ? (Integer) variantIndex : null;
            if (boxedIndex != null) {
                index = boxedIndex;
            }
            Object variantText = feedbackInfo.get("text");
            // A missing or non-String text is logged as an empty string.
            text = variantText instanceof String ? (String) variantText : null;
            if (text == null) {
                text = "";
            }

            AnalyticsEvent eventName = AnalyticsEvent.SUGGESTION_TEXT_STICKER_SENT;
            AnalyticsLogger.logItemEvent(
                    eventName, null, String.valueOf(index));
            AnalyticsLogger.logEvent(eventName, "text", text, "variant_index", String.valueOf(index));
        }
    }
}
