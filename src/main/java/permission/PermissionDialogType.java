/*
 * The two kinds of permission dialog: a rationale that leads back to the system request, and a
 * guide into app settings.
 */
package permission;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PermissionDialogType {
    RATIONALE,
    SETTINGS_GUIDE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PermissionDialogType> getEntries() {
        return $ENTRIES;
    }
}
