/*
 * Base for themes that defer to a dark or a light variant: resolve reads a boolean resource and
 * returns getDarkTheme when it is true, otherwise getLightTheme.
 */
package com.ixtebex.themes;

import android.content.Context;

import kotlin.collections.EmptyList;

import java.util.List;

public abstract class ResolvableTheme extends LabeledTheme {
    public final List<String> labels;

    public ResolvableTheme(String themeId, String displayName) {
        // Mask 160 sets sortOrder to 0 and previewDrawable to the default; labelRes and iconRes
        // are -1.
        super(themeId, displayName, false, -1, -1, 0, EmptyList.INSTANCE, 0, 160);
        labels = EmptyList.INSTANCE;
    }

    @Override
    public final List<String> getLabels() {
        return labels;
    }

    @Override
    public final Theme resolve(Context context) {
        boolean night = context.getResources().getBoolean(2131034126);
        return night ? getDarkTheme() : getLightTheme();
    }

    public abstract Theme getDarkTheme();

    public abstract Theme getLightTheme();
}
