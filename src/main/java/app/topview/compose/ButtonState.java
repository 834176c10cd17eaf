/*
 * Lists the states a top-view button can take and maps each one to a clickable flag and an enabled
 * flag. The two flags differ only for DISABLED_FOR_FIELD, which is clickable but not enabled.
 */
package app.topview.compose;

import kotlin.enums.EnumEntriesKt;

public enum ButtonState {
    NORMAL,
    RED_DOT_HIGHLIGHT,
    ICON_HIGHLIGHT,
    DISABLED_NO_ACTION,
    DISABLED_FOR_FIELD,
    UNSUPPORTED;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final kotlin.enums.EnumEntries<ButtonState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ButtonState> getEntries() {
        return $ENTRIES;
    }

    public final boolean isClickable() {
        boolean isClickable = false;
        switch (this) {
            case NORMAL:
            case RED_DOT_HIGHLIGHT:
            case ICON_HIGHLIGHT:
            case DISABLED_FOR_FIELD:
                isClickable = true;
                break;
            case DISABLED_NO_ACTION:
            case UNSUPPORTED:
                isClickable = false;
                break;
            default:
                // Not reachable with the six current constants. A constant missing from this
                // switch would throw here instead of taking a default.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return isClickable;
    }

    public final boolean isEnabled() {
        boolean result = false;
        switch (this) {
            case NORMAL:
            case RED_DOT_HIGHLIGHT:
            case ICON_HIGHLIGHT:
                result = true;
                break;
            case DISABLED_NO_ACTION:
            case DISABLED_FOR_FIELD:
            case UNSUPPORTED:
                result = false;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }
}
