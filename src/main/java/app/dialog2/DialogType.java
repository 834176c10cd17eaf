/*
 * Keys for DialogManager's map of open Showables, so each type has at most one registered request,
 * and showing a new one closes the old one of that type.
 */
package app.dialog2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DialogType {
    InputMethodSwitcher,
    SuggestionInfo,
    RemoveWord,
    EnterIsSendHelper,
    EmojiSkinToneDialog,
    StickerMoreActionsDialog,
    QuickMessageDialog,
    ClipboardAddNewDialog,
    SyreLorExpandedDialog,
    StickerPreviewDialog,
    StatusSaverDialog,
    StickerPreviewDeleteDialog,
    FirebaseDebugAnalyticsParamsDialog,
    TranslationLanguagesDialog,
    RemoveEmojiRowDialog,
    ClipboardClipDeleteDialog,
    KeyboardAutoSwitchReportDialog,
    EmojiSuggestionOptionsDialog,
    DisableGboardDialog;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<DialogType> $ENTRIES = EnumEntriesKt.enumEntries(DialogType.values());

    public static EnumEntries<DialogType> getEntries() {
        return $ENTRIES;
    }
}
