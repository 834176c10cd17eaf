/*
 * Holds a single shared constant, a default index of zero.
 */
package com.ixtebex.settings;

public final class SettingsDefaults {
    public static final int DEFAULT_INDEX = 0;
}
