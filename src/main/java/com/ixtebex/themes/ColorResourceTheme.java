package com.ixtebex.themes;

import android.content.Context;

/** A theme whose top section color is a color resource. */
public abstract class ColorResourceTheme extends ResourceTheme {
    @Override
    public int resolveColor(Context context) {
        // getTopSectionColor must return a color resource id; Context.getColor throws
        // Resources.NotFoundException otherwise.
        return context.getColor(getTopSectionColor());
    }

    public abstract int getPreviewDrawable();

    public abstract int getTopSectionColor();
}
