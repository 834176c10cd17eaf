/*
 * Names the body media types a request can declare, each parsed once into an OkHttp MediaType when
 * the enum loads.
 */
package app.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    JSON("application/json; charset=UTF-8"),
    IMAGE_JPEG("image/jpeg"),
    OCTET_STREAM("application/octet-stream");

    /**
     * Immutable entry list in declaration order: JSON, IMAGE_JPEG, OCTET_STREAM.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final okhttp3.MediaType mediaType;

    ContentType(String mimeType) {
        this.mediaType = okhttp3.MediaType.get(mimeType);
    }

    public static EnumEntries<ContentType> getEntries() {
        return $ENTRIES;
    }

    public okhttp3.MediaType getMediaType() {
        return mediaType;
    }
}
