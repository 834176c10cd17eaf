package app.network;

import app.workmanager.EnumEntriesFactory;

public enum HttpMethod {
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE;

    private static final ku.a_2 $ENTRIES = EnumEntriesFactory.enumEntries(values());

    /**
     * DELETE counts as body-carrying here; GET and HEAD never do.
     */
    public boolean supportsBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }

    public static ku.a_2<HttpMethod> getEntries() {
        return $ENTRIES;
    }
}
