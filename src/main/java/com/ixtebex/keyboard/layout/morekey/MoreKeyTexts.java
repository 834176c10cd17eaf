package com.ixtebex.keyboard.layout.morekey;

/** Texts of the more-keys specs in the key layouts. */
public final class MoreKeyTexts {
    /** Marks a key attribute that was left out, so the key keeps the style's value. */
    public static final String defaultText = "!text/";
}
