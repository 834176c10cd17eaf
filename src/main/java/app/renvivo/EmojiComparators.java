package app.renvivo;

import du.s_2;

import gw.k_2;

public final class EmojiComparators {
    public static final s_2 lazyValue;

    static {
        // The holder is created once, when this class is initialized.
        k_2 initializer = new k_2(1);
        lazyValue = new s_2<>(initializer);
    }
}
