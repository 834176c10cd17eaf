package com.ixtebex.themes;

import android.content.Context;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class Theme {

    /**
     * getLabels returns this unless overridden, so such themes match only by id.
     */
    public final EmptyList defaultLabels = EmptyList.INSTANCE;

    public abstract String getThemeId();

    public abstract int getIconRes();

    public abstract String getDisplayName();

    public abstract int getLabelRes();

    public abstract boolean isDark();

    public String getKey() {
        return getThemeId();
    }

    public List<String> getLabels() {
        return defaultLabels;
    }

    public Theme resolve(Context context) {
        return this;
    }

    public final boolean matches(String themeId) {
        // areEqual tolerates a null id on either side.
        return (Intrinsics.areEqual(getThemeId(), themeId) || getLabels().contains(themeId));
    }

    @Override
    public int hashCode() {
        // Constant, because a theme may equal another theme whose id is one of its labels.
        return 0;
    }

    // Equal when the other theme's id is this theme's id or one of its labels.
    @Override
    public boolean equals(Object obj) {
        // The other theme's id is checked against this theme's id and labels only, and the other's
        // labels are never consulted. The result can therefore depend on which side calls equals.
        return obj instanceof Theme && matches(((Theme) obj).getThemeId());
    }
}
