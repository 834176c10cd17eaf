/*
 * Abstract base for a media entry: subclasses supply the title, URI, id, headers, duration,
 * artist, location flags and a StickerSender for a send task. Equality and hashing are final and
 * depend only on getId.
 */
package app.media;

import android.net.Uri;

import com.ixtebex.media.senders.MediaSendTask;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.stickers.send.StickerSender;

public abstract class MediaItem {

    public abstract String getTitle();

    public abstract Uri getUri();

    public abstract boolean isRemote();

    public abstract boolean isLocal();

    public abstract boolean isCached();

    public abstract String getId();

    public abstract Map<String, String> getHeaders();

    public abstract long getDuration();

    public abstract void release();

    public final boolean isUnavailable() {
        return isLocal() || isRemote() || isCached();
    }

    /**
     * Defaults to getUri, so playback uses the same URI unless a subclass overrides this.
     */
    public Uri getPlaybackUri() {
        return getUri();
    }

    public abstract String getArtist();

    public abstract StickerSender<?> createLoader(MediaSendTask.Params event);

    @Override
    public final boolean equals(Object obj) {
        // Any two MediaItem subclasses with equal ids compare equal, and areEqual also treats two
        // null ids as equal.
        if (obj instanceof MediaItem) {
            return Intrinsics.areEqual(((MediaItem) obj).getId(), getId());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the id, so getId must return non-null for items used as hash keys.
        return getId().hashCode();
    }
}
