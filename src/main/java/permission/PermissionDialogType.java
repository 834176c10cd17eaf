package permission;

import enumsupport.EnumEntryFactory;

import entries.EnumEntryList;

public enum PermissionDialogType {
    RATIONALE,
    SETTINGS_GUIDE;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList<PermissionDialogType> getEntries() {
        return $ENTRIES;
    }
}
