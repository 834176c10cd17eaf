/*
 * Lists the HTTP verbs a Request can use.
 */
package app.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HttpMethod {
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * True for POST, PUT, PATCH and DELETE; GET and HEAD never carry a body.
     */
    public boolean supportsBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }

    public static EnumEntries<HttpMethod> getEntries() {
        return $ENTRIES;
    }
}
