/*
 * Sends a CustomStickerFile through the StickerSender pipeline and records analytics about it.
 * prepareFile turns the item's URI back into a File and packages it as a static sticker.
 * handleError forwards failures to the caller's onError and shows a toast, and send lets the base
 * class finish before logging the sent events. The caller's extras must carry the Boolean
 * custom_sticker_from_preview, which send reads.
 */
package app.stickers.custom;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.media.MediaItem;
import app.stickers.send.StickerSender;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;

import ixvolor.IxvoLor;

import quickmessage.QuickMessageAnalytics;


import java.io.File;
import java.util.Map;

public final class CustomStickerSendTask extends StickerSender<CustomStickerFile> {
    /**
     * Because of the cast, only CustomStickerFile items can be passed; any other MediaItem fails
     * here with ClassCastException.
     */
    public CustomStickerSendTask(MediaItem item, MediaSendTask.Params listener) {
        super((CustomStickerFile) item, listener);
    }

    @Override
    public final void handleError(MediaSendTask.PostErrorArgs errorArgs) {
        // The caller's onError always runs first. A toast follows only for Generic errors, with a
        // fixed message resource, and for ResourceError, with its own resId; other error kinds
        // return without one.
        params.onError.invoke(errorArgs);
        int toastResId;
        if (errorArgs instanceof MediaSendTask.PostErrorArgs.Generic) {
            toastResId = 2132083383;
        } else if (errorArgs instanceof MediaSendTask.PostErrorArgs.ResourceError) {
            toastResId = ((MediaSendTask.PostErrorArgs.ResourceError) errorArgs).resId;
        } else {
            return;
        }

        IxvoLor.show(toastResId);
    }

    @Override
    public final void send(MediaSendTask.SendResultEvent sendResultEvent) {
        // Base handling runs before any analytics, so the events are logged only when super.send
        // returns normally.
        super.send(sendResultEvent);
        final CustomStickerFile item = this.item;
        final String stickerTag = item.displayName;
        final boolean isInline = sendResultEvent.sentInline;
        final Map<String, Object> bundle = params.extras;
        // getValue throws when the key is missing, and a null value fails on unboxing, so every
        // send must supply this flag.
        final Object value = MapsKt.getValue(bundle, "custom_sticker_from_preview");
        final boolean isSentFromPreview = (Boolean) value;
        final EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        AnalyticsLogger.logStickerSent(
                "custom_sticker",
                stickerTag,
                isInline,
                isSentFromPreview,
                editorInfo != null ? editorInfo.packageName : null);
        AnalyticsLogger.logItemEvent(
                AnalyticsEvent.STICKERS,
                "custom_sticker",
                isInline ? "SentInline" : "SentNormal");
        final Object value3 = MapsKt.getValue(bundle, "custom_sticker_from_preview");
        if (((Boolean) value3).booleanValue()) {
            AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_PREVIEW_CLICKED);
        } else {
            AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_SENT_FROM_TAB);
        }
        AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_SENT);
        // The source is reported as preview for items named instant-stickers and as the display
        // name for all others.
        AnalyticsLogger.logEvent(
                AnalyticsEvent.STICKER_SENT_CREATED,
                "source",
                Intrinsics.areEqual(item.displayName, "instant-stickers")
                        ? "preview"
                        : item.displayName);
        // Imported stickers log IMPORTED_STICKER_SENT twice, once with an item_category bundle and
        // once with a source pair, and both carry the display name.
        if (item.isImported) {
            final String displayName = item.displayName;
            final String[] eventParams = {"source", displayName};
            final Bundle bundle2 = new Bundle();
            bundle2.putString("item_category", eventParams[1]);
            AnalyticsLogger.logEventWithParams(
                    AnalyticsEvent.IMPORTED_STICKER_SENT, bundle2);
            AnalyticsLogger.logEvent(
                    AnalyticsEvent.IMPORTED_STICKER_SENT, eventParams);
            final String sourceUrl = item.sourceUrl;
            // The content-shared event needs both source fields; the file-name parser maps empty
            // parts to null, so either one may be missing.
            if (sourceUrl != null) {
                final String sourceId = item.sourceId;
                if (sourceId != null) {
                    QuickMessageAnalytics.logContentShared(
                            ime, sourceId, sourceUrl, -1);
                }
            }
        }
    }

    @Override
    public final Object prepareFile(File file, SendMediaAsyncContinuation sendMediaAsyncContinuation)
            throws MediaSendTask.PostErrorArgs.FileError {
        // A URI without a path falls back to the empty path, and File("").exists() is false, so
        // such an item ends in FileError just like a deleted file.
        String s = item.getUri().getPath();
        if (s == null) {
            s = "";
        }
        final File file2 = new File(s);
        if (!file2.exists()) {
            throw new MediaSendTask.PostErrorArgs.FileError(null);
        }
        return new MediaSendTask.SendArgs(
                file2, false, MediaShareHelper.MediaType.STATIC_STICKER, null);
    }
}
