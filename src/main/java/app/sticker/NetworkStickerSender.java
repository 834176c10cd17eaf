/*
 * Sends a network sticker through the file-based sender and logs the send. Before the file is
 * prepared, it posts an error-code runnable. After the superclass sends, it logs analytics keyed
 * by the query in the send extras and, if an endpoint is given in the extras, posts a
 * share_sticker event describing the item. It then logs either a suggestion send or a
 * network-sticker send.
 */
package app.sticker;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.ThreadChecks;
import app.media.MediaItem;
import app.stickers.config.StickerConfigRepository;
import app.stickers.send.FileStickerSender;
import com.ixtebex.media.senders.ErrorCodeRunnable;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;
import kotlin.collections.builders.MapBuilder;

import android.view.inputmethod.EditorInfo;

import java.io.File;

public final class NetworkStickerSender extends FileStickerSender<NetworkStickerItem> {

    public NetworkStickerSender(MediaItem mediaItem, MediaSendTask.Params listener, String str) {
        super((NetworkStickerItem) mediaItem, listener, str);
    }

    @Override
    public Object prepareFile(File file, SendMediaAsyncContinuation sendMediaAsyncContinuation)
            throws MediaSendTask.PostErrorArgs.FileError, MediaSendTask.PostErrorArgs.FileError,
            MediaSendTask.PostErrorArgs.FileError {

        ThreadChecks.post(new ErrorCodeRunnable(this, -1));

        return super.prepareFile(file, sendMediaAsyncContinuation);
    }

    @Override
    public void send(MediaSendTask.SendResultEvent sendResultEvent) {
        boolean inline = sendResultEvent.sentInline;
        // inline is read before super.send runs, and the superclass send completes before any
        // analytics are logged.
        super.send(sendResultEvent);

        Object obj = this.params.extras.get("sticker_query");
        String queryFromBundle = obj instanceof String ? (String) obj : null;

        // A missing or non-string sticker_query falls back to "network-sticker". The same lookup
        // is repeated below for the item event.
        if (queryFromBundle == null) {
            queryFromBundle = "network-sticker";
        }

        // This is the target app's package name, or null when there is no current editor.
        EditorInfo currentInputEditorInfo = ime.getCurrentInputEditorInfo();
        AnalyticsLogger.logStickerSent(queryFromBundle, this.item.categoryId, inline, false,
                currentInputEditorInfo != null ? currentInputEditorInfo.packageName : null);

        AnalyticsEvent analyticsEvent = AnalyticsEvent.STICKERS;
        Object obj2 = this.params.extras.get("sticker_query");
        String queryFromBundle2 = obj2 instanceof String ? (String) obj2 : null;
        if (queryFromBundle2 == null) {
            queryFromBundle2 = "network-sticker";
        }
        AnalyticsLogger.logItemEvent(analyticsEvent, queryFromBundle2, inline ? "SentInline" : "SentNormal");

        Object obj3 = this.params.extras.get("analytics_endpoint");
        String endpoint = obj3 instanceof String ? (String) obj3 : null;

        // The share event is sent only when the extras name an analytics endpoint.
        if (endpoint != null) {
            Object obj4 = this.params.extras.get("sticker_pos");
            // sticker_pos is required here: a missing value throws NullPointerException, and a
            // value that is not an Integer throws ClassCastException.
            obj4.getClass();
            int intValue = ((Integer) obj4).intValue();
            Object obj5 = this.params.extras.get("open_expanded");
            Boolean bool = obj5 instanceof Boolean ? (Boolean) obj5 : null;

            NetworkStickerItem networkStickerItem = this.item;
            networkStickerItem.getClass();

            MapBuilder<String, Object> jsonMap = new MapBuilder<>();

            jsonMap.put("category_rank", networkStickerItem.categoryRank);
            jsonMap.put("sticker_id", networkStickerItem.stickerId);
            jsonMap.put("sticker_rank", networkStickerItem.stickerRank);
            // Positions are reported one-based, so a sticker_pos of 0 is sent as sticker_position
            // 1.
            jsonMap.put("sticker_position", intValue + 1);
            jsonMap.put("source", networkStickerItem.categorySource);
            jsonMap.put("is_recent", networkStickerItem.isRecent);
            jsonMap.put("is_favourite", networkStickerItem.isFavourite);
            jsonMap.put("group", networkStickerItem.group);
            jsonMap.put("q", networkStickerItem.categoryQuery);

            // open_expanded and source_tag are added only when they are present.
            if (bool != null) {
                jsonMap.put("open_expanded", bool);
            }

            if (networkStickerItem.sourceTag != null) {
                jsonMap.put("source_tag", networkStickerItem.sourceTag);
            }

            jsonMap.put("app", StickerAnalytics.getAppPackage(ime));
            StickerAnalytics.addCommonParams(jsonMap);
            StickerAnalytics.sendEvent(ime, endpoint, "share_sticker", jsonMap.build());
        }

        // Any non-null is_sticker_suggestions extra, whatever its value, counts as a suggestion
        // send.
        if (this.params.extras.get("is_sticker_suggestions") != null) {
            AnalyticsLogger.logItemEvent(AnalyticsEvent.SUGGESTION_STICKER_SENT, null, null);
            AnalyticsLogger.logEvent(AnalyticsEvent.STICKER_SENT_SUGGESTION);
        } else {
            AnalyticsEvent analyticsEvent2 = AnalyticsEvent.STICKER_SENT_NETWORK;
            NetworkStickerItem networkStickerItem2 = this.item;
            networkStickerItem2.getClass();
            // Search-source categories are logged as "search", and all others are logged by their
            // category id.
            AnalyticsLogger.logEvent(analyticsEvent2, "source",
                    StickerConfigRepository.SearchSource.isSearchSource(networkStickerItem2.categoryId)
                            ? "search"
                            : networkStickerItem2.categoryId);
        }
    }
}
