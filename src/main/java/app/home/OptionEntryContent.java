package app.home;

import choices.ChoiceItem;

import du.e0_2;

public final class OptionEntryContent implements ru.p_2 {
    public final ChoiceItem option;
    public final ru.a_2 onClick;

    /**
     * Only option and onClick are stored. m passes ah.b.c(1) to OptionEntry, not the third
     * constructor argument.
     */
    public OptionEntryContent(ChoiceItem option, ru.a_2 onClick, int changed) {
        this.option = option;
        this.onClick = onClick;
    }

    @Override
    public final Object m(Object o, Object o1) {
        s0.l_2 composer = (s0.l_2) o;
        int changed = ah.b.c(1);
        OptionListKt.OptionEntry(option, onClick, composer, changed);
        return e0_2.a;
    }
}
