/*
 * Describes a sticker image file on local storage as a MediaItem. Its URI and id both come from
 * the file path, and it is sent through an InstantStickerSender. Several MediaItem queries read
 * the stored fields: isCached is shareable, isRemote is removable, isLocal is cacheable and
 * getDuration is lastModified.
 */
package app.textsticker;

import android.net.Uri;

import app.appcontext.AppContextHolder;
import app.media.MediaItem;
import app.stickers.send.StickerSender;

import com.ixtebex.media.senders.MediaSendTask;

import java.io.File;
import java.util.Map;

public final class InstantStickerFile extends MediaItem {

    public final File file;
    public final boolean removable;
    public final long lastModified;
    public final boolean shareable;
    public final boolean cacheable;

    public InstantStickerFile(File file, boolean removable, long lastModified, boolean shareable) {
        this.file = file;
        this.removable = removable;
        this.lastModified = lastModified;
        this.shareable = shareable;
        // Set to true in the only constructor, so isLocal always returns true.
        this.cacheable = true;
    }

    @Override
    public final StickerSender createLoader(MediaSendTask.Params sendConfig) {
        return new InstantStickerSender(this, sendConfig);
    }

    @Override
    public final void release() {
        try {
            // Deletes the file behind this item. Any exception thrown is logged as nonfatal
            // instead of propagating.
            file.delete();
        } catch (Exception e) {
            AppContextHolder.crashLogger.logNonfatal(e);
        }
    }

    @Override
    public final boolean isCached() {
        return shareable;
    }

    @Override
    public final boolean isRemote() {
        return removable;
    }

    @Override
    public final boolean isLocal() {
        return cacheable;
    }

    @Override
    public final String getTitle() {
        return "instant-stickers";
    }

    @Override
    public final long getDuration() {
        return lastModified;
    }

    @Override
    public final String getArtist() {
        // Gives the absolute file path, the same value as getId.
        return getId();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public final String getId() {
        return file.getAbsolutePath();
    }
}
