package app.home;

import du.e0_2;

public final class OptionSectionContent implements ru.p_2 {
    public final dv.b options;
    public final ru.l_2 onSelect;

    /**
     * Only options and onSelect are stored. m passes ah.b.c(1) rather than the third constructor
     * argument.
     */
    public OptionSectionContent(dv.b options, ru.l_2 onSelect, int changed) {
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public final Object m(Object o, Object o1) {
        s0.l_2 composer = (s0.l_2) o;
        int changed = ah.b.c(1);
        OptionListKt.OptionSection(options, onSelect, composer, changed);
        return e0_2.a;
    }
}
