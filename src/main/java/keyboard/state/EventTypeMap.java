/*
 * Gives each KeyboardSession.EventType a case number for switch statements: the slot at a
 * constant's ordinal holds 1 for the first constant through 9 for the last, so AFTER_WORD_REMOVE,
 * ordinal 1, maps to 2.
 */
package keyboard.state;

/// Generated code
public final class EventTypeMap {

    public static final int[] $SwitchMap$keyboard$KeyboardSession$EventType;

    static {
        // Sized by the enum's constant count at run time, so every ordinal is a valid index and
        // any slot left unset stays 0, which matches no case.
        int[] map = new int[KeyboardSession.EventType.values().length];
        // Each entry has its own try, so a constant absent at run time raises NoSuchFieldError
        // only for its own slot and the rest of the table still fills.
        try {
            map[KeyboardSession.EventType.SPACEBAR_CURSOR_CONTROL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.AFTER_WORD_REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.ON_CODE_POINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.MANUAL_SUGGESTION_PICK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.MSG_UPDATE_SUGGESTION_STRIP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.UPDATE_SELECTION_OR_KEYBOARD_OPEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.USER_LANGUAGE_TOGGLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.SMART_LANGUAGE_SELECTION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeyboardSession.EventType.REVERT_SUGGESTION_CLICK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$keyboard$KeyboardSession$EventType = map;
    }
}
