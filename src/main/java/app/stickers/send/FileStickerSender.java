/*
 * Sends a sticker taken from a content Uri. It first downloads the item into the given file, then
 * runs the shared WebP preparation on it. Errors go to the request's onError callback and then to
 * a user message.
 */
package app.stickers.send;

import android.net.Uri;

import app.fonts.DensityHelper;
import app.media.MediaItem;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;
import ixvolor.IxvoLor;

import java.io.File;

public class FileStickerSender<T extends MediaItem> extends StickerSender<T> {
    public final String tempName;

    public FileStickerSender(T item, Params request, String tempName) {
        super(item, request);
        this.tempName = tempName;
    }

    @Override
    public final String getTempName() {
        return tempName;
    }

    @Override
    public Object prepareFile(File cacheDir, SendMediaAsyncContinuation cont) throws PostErrorArgs.Cancelled, PostErrorArgs.FileError, PostErrorArgs.FileError {
        Uri uri = item.getUri();
        // Here cacheDir names the destination file, not a folder, and prepareSticker later reads
        // that same file.
        boolean didSave = DensityHelper.downloadToFile(ime, uri, cacheDir);

        if (!didSave || !cacheDir.exists()) {
            throw new PostErrorArgs.FileError(null);
        }

        // Passing false means a cached compressed copy is never reused, so invalid animated
        // stickers are always re-encoded.
        return prepareSticker(ime, cacheDir, tempName, false, cont);
    }

    @Override
    public final void handleError(PostErrorArgs error) {
        // The callback runs for every error type, before any message is chosen.
        params.onError.invoke(error);
        // String resource id shown for missing or unreadable files.
        int error_message = 2132083383;

        // File errors keep the default message and resource errors show their own resId. Any other
        // error only reaches onError and shows nothing.
        if (!(error instanceof PostErrorArgs.FileError) && !(error instanceof PostErrorArgs.FileError)) {
            if (!(error instanceof PostErrorArgs.ResourceError)) {
                return;
            }
            error_message = ((PostErrorArgs.ResourceError) error).resId;
        }

        IxvoLor.show(error_message);
    }
}
