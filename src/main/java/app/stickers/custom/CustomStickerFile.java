/*
 * Represents one locally stored custom sticker as a MediaItem, so the shared media sending code
 * can show, send and delete it. The getters map the item's fields onto MediaItem's contract,
 * createLoader hands the item to a CustomStickerSendTask, and release deletes the backing file.
 * StickerFileParser recovers the import flag and the source fields encoded in a sticker's file
 * name.
 */
package app.stickers.custom;

import android.net.Uri;

import app.appcontext.AppContextHolder;
import app.media.MediaItem;
import app.stickers.send.StickerSender;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.ixtebex.media.senders.MediaSendTask;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.Triple;

public final class CustomStickerFile extends MediaItem {
    /** Path of the sticker file */
    public final String filePath;

    public final String displayName;
    public final boolean isImported;
    public final long lastModifiedMillis;
    public final boolean isSent;
    public final boolean isCached;
    public final boolean isReady;
    public final String sourceUrl;
    public final String sourceId;

    /**
     * For example, a defaultsMask of 0 yields isCached true, and 4 or 6 yields false; isSent
     * always starts false.
     */
    public CustomStickerFile(
            String filePath,
            String displayName,
            long lastModifiedMillis,
            boolean isImported,
            String sourceUrl,
            String sourceId,
            int defaultsMask) {
        // Bit 4 of the mask turns isCached off.
        this(
                filePath,
                displayName,
                (defaultsMask & 4) == 0,
                lastModifiedMillis,
                false,
                isImported,
                sourceUrl,
                sourceId);
    }

    public CustomStickerFile(
            String filePath,
            String displayName,
            boolean isCached,
            long lastModifiedMillis,
            boolean isSent,
            boolean isImported,
            String sourceUrl,
            String sourceId) {
        this.filePath = filePath;
        this.displayName = displayName;
        this.isCached = isCached;
        this.lastModifiedMillis = lastModifiedMillis;
        this.isSent = isSent;
        this.isImported = isImported;
        this.sourceUrl = sourceUrl;
        this.sourceId = sourceId;
        // No constructor sets this otherwise, so isLocal returns true for every instance.
        isReady = true;
    }

    @Override
    public Uri getUri() {
        // Builds a file URI from the stored path; CustomStickerSendTask.prepareFile reads the path
        // back out of this URI.
        final Uri fromFile = Uri.fromFile(new File(filePath));
        return fromFile;
    }

    @Override
    public String getId() {
        // The file path doubles as the identity, so two items for the same path share an id.
        return filePath;
    }

    @Override
    public String getTitle() {
        return displayName;
    }

    @Override
    public String getArtist() {
        return filePath;
    }

    @Override
    public long getDuration() {
        return lastModifiedMillis;
    }

    @Override
    public boolean isCached() {
        return isSent;
    }

    @Override
    public boolean isRemote() {
        return isCached;
    }

    @Override
    public boolean isLocal() {
        return isReady;
    }

    @Override
    public StickerSender createLoader(MediaSendTask.Params listener) {
        return new CustomStickerSendTask(this, listener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public void release() {
        // Deletes the backing file, so sending the item after release fails at prepareFile's
        // existence check; errors are logged as nonfatal instead of propagating.
        try {
            final File file = new File(filePath);
            file.delete();
        } catch (Exception e) {
            AppContextHolder.crashLogger.logNonfatal(e);
        }
    }

    /**
     * Parses the import flag, source url and source id from a sticker file name whose parts are
     * separated by "~".
     */
    public static final class StickerFileParser {
        public static Triple<Boolean, String, String> parse(String filePath) {
            // Takes the file name without its extension and splits it on '~' with no limit,
            // keeping empty parts; split always returns at least one element, so first() cannot
            // fail. For example, imp~src~42.webp gives (true, src, 42), imp~~42.webp gives (true,
            // null, 42), and photo.webp gives (false, null, null).
            String lastPathSegment = FilesKt.getNameWithoutExtension(new File(filePath));
            List<String> fileInfo =
                    StringsKt.split(lastPathSegment, new String[] {"~"}, false, 0);
            final Boolean isImported = Intrinsics.areEqual(CollectionsKt.first(fileInfo), "imp");
            String sourceUrl = (String) CollectionsKt.getOrNull(fileInfo, 1);
            // An empty part counts as absent, so a name like imp~ yields a null url instead of an
            // empty one.
            if (sourceUrl == null || sourceUrl.length() == 0) sourceUrl = null;
            String sourceId = (String) CollectionsKt.getOrNull(fileInfo, 2);
            if (sourceId == null || sourceId.length() == 0) sourceId = null;
            return new Triple<Boolean, String, String>(isImported, sourceUrl, sourceId);
        }
    }
}
