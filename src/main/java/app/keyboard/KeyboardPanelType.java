/*
 * Nine keyboard panel kinds in declaration order; getEntries returns an EnumEntries list built
 * once from values() when the class is initialized.
 */
package app.keyboard;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum KeyboardPanelType {
    STICKER,
    GIF,
    EMOJI,
    MORE_EMOJI,
    PROMOTED_APP,
    CLIPBOARD,
    UNIFIED_MENU,
    WRITING_ASSISTANT,
    GUIDE_VIDEO;

    public static EnumEntries<KeyboardPanelType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
