package app.ui.compose;

import du.e0_2;

/**
 * Re-runs PageButton with the saved arguments; despite their names, fontSize holds the caller's
 * changed flags and padding the defaults mask.
 */
public final class PageButtonLambda implements ru.p_2 {
    public final String text;
    public final ru.a_2 iconState;
    public final f1.i_2 modifier;
    public final int fontSize;
    public final int padding;

    public PageButtonLambda(String text, ru.a_2 callback, f1.i_2 modifier, int changed, int defaults) {
        this.text = text;
        this.iconState = callback;
        this.modifier = modifier;
        this.fontSize = changed;
        this.padding = defaults;
    }

    @Override
    public final Object m(Object composerArg, Object changedArg) {
        s0.l_2 composer = (s0.l_2) composerArg;
        PageButtonKt.PageButton(this.text, this.iconState, this.modifier, composer,
                ah.b.c(this.fontSize | 1), this.padding);
        return e0_2.a;
    }
}
