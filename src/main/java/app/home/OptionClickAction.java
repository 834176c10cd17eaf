package app.home;

import choices.ChoiceItem;

import du.e0_2;

/**
 * Each call hands the same stored option to callback and drops the callback's result.
 */
public final class OptionClickAction implements ru.a_2 {
    public final ru.l_2 callback;
    public final ChoiceItem option;

    public OptionClickAction(ru.l_2 callback, ChoiceItem option) {
        this.callback = callback;
        this.option = option;
    }

    @Override
    public final Object a() {
        callback.b(option);
        return e0_2.a;
    }
}
