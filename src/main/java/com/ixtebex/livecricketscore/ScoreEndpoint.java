/*
 * Lists the score urls a setting can choose among, each constant carrying one url; ValueSupplier
 * callers read it through getValue, and getEntries gives all six in declaration order, LIVE_V5
 * first and TEST last.
 */
package com.ixtebex.livecricketscore;

import appconfig.settings.ValueSupplier;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Selectable score urls. The option description is the constant name, and getValue returns the
 * url.
 */
public enum ScoreEndpoint implements ValueSupplier<String> {
    LIVE_V5("https://score.api.example/v5/score"),
    LIVE_V4("https://score.api.example/v4/score"),
    LIVE_V3("https://score.api.example/v3/score"),
    LIVE_V2("https://score.api.example/v2/score"),
    LIVE_V1("https://score.api.example/v1/score"),
    TEST("https://score.api.example/test/score");

    /**
     * Built once from values(), so every getEntries call returns the same list instead of a fresh
     * array copy.
     */
    private static final EnumEntries<ScoreEndpoint> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScoreEndpoint> getEntries() {
        return ENTRIES;
    }

    private final String value;

    ScoreEndpoint(String value) {
        this.value = value;
    }

    public String getOptionDescription() {
        return name();
    }

    @Override
    public String getValue() {
        return value;
    }
}
