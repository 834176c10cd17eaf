/*
 * Lists three input modes and exposes them as a cached entries list built once from values().
 */
package ui.widgets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput;

    private static final EnumEntries<InputMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InputMode> getEntries() {
        return $ENTRIES;
    }

}
