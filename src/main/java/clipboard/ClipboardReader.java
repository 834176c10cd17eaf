/*
 * Reads the primary clip from the given ClipboardManager and turns its first item into a
 * ClipboardModel. Non-blank text is used first. Otherwise a content-scheme URI is used if the clip
 * description lists a GIF or a non-sticker image MIME type. On API 26 and above, the description's
 * timestamp is carried along. Any other clip gives null, as does any exception. Exceptions other
 * than security, null-pointer, dead-system and remote ones are also reported to the crash logger.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.net.Uri;

import app.appcontext.AppContextHolder;
import app.clip.ClipType;
import app.clip.ClipboardModel;
import app.logging.CrashLogger;

import kotlin.text.StringsKt;


public final class ClipboardReader {

    public static ClipboardModel readClipboard(ClipboardManager clipboardManager) {
        String text;
        Uri imageUri;
        // -1 marks that no timestamp was read, either below API 26 or when the clip has no
        // description.
        long timestampMs = -1L;
        try {
            ClipData clipData = clipboardManager.getPrimaryClip();
            ClipData.Item item = clipData != null ? clipData.getItemAt(0) : null;
            CharSequence t = item != null ? item.getText() : null;
            text = t != null ? t.toString() : null;
            ClipData.Item item1 = clipData != null ? clipData.getItemAt(0) : null;
            imageUri = item1 != null ? item1.getUri() : null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    && clipData != null) {
                ClipDescription description = clipData.getDescription();
                if (description != null) {
                    timestampMs = java.lang.Long.valueOf(description.getTimestamp());
                }
            }

            // Text is checked before the URI, so an item holding both yields TEXT. Whitespace-only
            // text such as "  " falls through to the URI branch.
            if (text != null && !StringsKt.isBlank(text)) {
                return new ClipboardModel(text, timestampMs, ClipType.TEXT, Boolean.TRUE);
            } else if (imageUri != null) {
                boolean isGif = clipData.getDescription() != null && clipData
                        .getDescription()
                        .hasMimeType("image/gif");
                boolean isWebp = clipData.getDescription() != null && clipData
                        .getDescription()
                        .hasMimeType("image/webp");
                boolean isSticker = isWebp || (
                        clipData.getDescription() != null && clipData
                                .getDescription()
                                .hasMimeType("image/webp.wasticker")
                );
                boolean isImage = !isSticker && (
                        clipData.getDescription() != null && clipData
                                .getDescription()
                                .hasMimeType("image/*")
                );
                if ((isGif || isImage) && StringsKt.startsWith(String.valueOf(imageUri.getScheme()), "content", false)) {
                    return new ClipboardModel(
                            imageUri.toString(),
                            timestampMs,
                            isGif ? ClipType.GIF : ClipType.IMAGE,
                            Boolean.TRUE
                    );
                }
                return null;
            } else {
                return null;
            }
        } catch (SecurityException | NullPointerException ignored) {

        } catch (java.lang.Exception e) {
            // DeadSystemException is only checked on API 24 and above. The check covers the
            // exception itself and its direct cause.
            boolean deadSystemException = android.os.Build.VERSION.SDK_INT >= android.os
                    .Build
                    .VERSION_CODES.N
                    && (
                    e instanceof android.os.DeadSystemException
                            || e.getCause() instanceof
                            android.os.DeadSystemException
            );
            // Dead-system and remote failures are not logged. Every caught exception ends in the
            // null return below.
            if (!deadSystemException && !(e instanceof android.os.RemoteException)) {
                CrashLogger crashLogger = AppContextHolder.crashLogger;
                crashLogger.logNonfatal(e);
            }
        }
        return null;
    }
}
