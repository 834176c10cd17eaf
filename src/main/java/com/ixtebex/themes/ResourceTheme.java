package com.ixtebex.themes;

import android.content.Context;

/** A theme with fixed icon and label resources that is never dark. */
public abstract class ResourceTheme extends Theme {

    /**
     * Every subclass shares these icon and label resources; the getters are final, so subclasses
     * cannot replace them.
     */
    public final int iconRes = 2132148691;
    public final int labelRes = 2132148692;

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final int getLabelRes() {
        return labelRes;
    }

    @Override
    public final boolean isDark() {
        return false;
    }

    public abstract float getAlpha();

    public abstract int resolveColor(Context context);
}
