/*
 * Stores a theme's id, name, dark flag, label and icon resources, sort order, preview drawable and
 * a list of extra ids under which it also matches. Two constructors chain into the eight-argument
 * one; the mask form first swaps in defaults. No equals or hashCode is defined here, so instances
 * compare through Theme: they are equal when the other theme's id is this id or one of the labels.
 */
package com.ixtebex.themes;

import kotlin.collections.EmptyList;

import java.util.List;

/** A theme with its own id, name, resources and word labels. */
public class LabeledTheme extends Theme {

    public final String themeId;
    public final String displayName;
    public final boolean dark;
    public final List<String> labels;
    public final int previewDrawable;
    public final int iconRes;
    public final int labelRes;
    public final int sortOrder;

    public LabeledTheme(String themeId, String displayName, int labelRes, int iconRes, int sortOrder,
                        List<String> labels) {
        // Mask 128 is bit 0x80 alone, so the 0 passed as previewDrawable is replaced by the
        // default drawable, sortOrder and labels pass through, and dark is false.
        this(themeId, displayName, false, labelRes, iconRes, sortOrder, labels, 0, 128);
    }

    public LabeledTheme(String themeId, String displayName, boolean dark, int labelRes,
                        int iconRes, int sortOrder, List<String> labels, int previewDrawable) {
        super();
        this.themeId = themeId;
        this.displayName = displayName;
        this.dark = dark;
        this.labels = labels;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.previewDrawable = previewDrawable;
        this.sortOrder = sortOrder;
    }

    /**
     * Bits 0x20, 0x40 and 0x80 of defaultsMask replace sortOrder, labels and previewDrawable
     * with their default values.
     */
    public LabeledTheme(String themeId, String displayName, boolean dark, int labelRes,
                        int iconRes, int sortOrder, List labels, int previewDrawable, int defaultsMask) {
        // Example: ResolvableTheme passes 160, which is 0x80 | 0x20, so sortOrder becomes 0 and
        // previewDrawable the default, while labels stay as given because 0x40 is clear.
        this(themeId, displayName, dark, labelRes, iconRes,
                (defaultsMask & 0x20) != 0 ? 0 : sortOrder,
                (defaultsMask & 0x40) != 0 ? EmptyList.INSTANCE : labels,
                (defaultsMask & 0x80) != 0 ? 2131231314 : previewDrawable);
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public String getThemeId() {
        return themeId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public final int getLabelRes() {
        return labelRes;
    }

    @Override
    public List<String> getLabels() {
        return labels;
    }

    @Override
    public final boolean isDark() {
        return dark;
    }

    public int getPreviewDrawable() {
        return previewDrawable;
    }
}
