package app.network;

import app.workmanager.EnumEntriesFactory;

public enum ContentType {
    /**
     * Only the JSON type names a charset; the other two name none.
     */
    JSON("application/json; charset=UTF-8"),
    IMAGE_JPEG("image/jpeg"),
    OCTET_STREAM("application/octet-stream");

    private static final ku.a_2 $ENTRIES = EnumEntriesFactory.enumEntries(values());
    private final jw.u_2 mediaType;

    ContentType(String mimeType) {
        // Runs once per constant, when the enum class is initialised.
        this.mediaType = jw.u_2.a_2.a(mimeType);
    }

    public static ku.a_2<ContentType> getEntries() {
        return $ENTRIES;
    }

    public jw.u_2 getMediaType() {
        return mediaType;
    }
}
