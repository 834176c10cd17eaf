package ui.widgets;

import app.workmanager.EnumEntriesFactory;

import enums.EnumEntries;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries<InputMode> $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries<InputMode> getEntries() {
        return $ENTRIES;
    }

}
