/*
 * Presents a quick message's content string as a MediaItem for the sticker sending path: the
 * string serves as the id and, once parsed, as the URI. Its metadata is fixed: no artist or
 * headers, zero duration, the title "quick_messages", and not local, remote or cached. release has
 * nothing to free.
 */
package zendator;

import android.net.Uri;

import app.media.MediaItem;

import app.stickers.send.FileStickerSender;
import app.stickers.send.StickerSender;

import com.ixtebex.media.senders.MediaSendTask;

import java.util.Map;

public final class QuickMessageSource extends MediaItem {
    public final String messageText;

    public QuickMessageSource(String messageText) {
        // Rejects null content at construction with a NullPointerException.
        messageText.getClass();
        this.messageText = messageText;
    }

    @Override // app.media.MediaItem
    public String getArtist() {
        return null;
    }

    @Override // app.media.MediaItem
    public Uri getUri() {
        // Uri.parse does not validate, so malformed text still yields a Uri.
        Uri uri = Uri.parse(this.messageText);
        uri.getClass();
        return uri;
    }

    @Override // app.media.MediaItem
    public long getDuration() {
        return 0L;
    }

    @Override // app.media.MediaItem
    public String getId() {
        return this.messageText;
    }

    @Override // app.media.MediaItem
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override // app.media.MediaItem
    public StickerSender createLoader(MediaSendTask.Params config) {
        // Hands this item, the caller's config and the "quickmessage" tag to a FileStickerSender.
        return new FileStickerSender<>(this, config, "quickmessage");
    }

    @Override // app.media.MediaItem
    public boolean isLocal() {
        return false;
    }

    @Override // app.media.MediaItem
    public boolean isRemote() {
        return false;
    }

    @Override // app.media.MediaItem
    public boolean isCached() {
        return false;
    }

    @Override // app.media.MediaItem
    public String getTitle() {
        return "quick_messages";
    }

    @Override // app.media.MediaItem
    public void release() {
    }
}
