/*
 * Builds a LabeledTheme with an empty label list and keeps an EffectSpec alongside it, which this
 * class only stores. Equality stays Theme's id-or-label match, so the EffectSpec plays no part in
 * it.
 */
package com.ixtebex.themes;

import app.ink.effect.EffectSpec;

import java.util.Collections;

/** A labeled theme with an attached {@link EffectSpec}. */
public final class ImageTheme extends LabeledTheme {
    public final EffectSpec photoSource;

    public ImageTheme(
            String keyName,
            String displayName,
            boolean dark,
            int iconId,
            int sortOrder,
            int backgroundId,
            EffectSpec photoSource) {

        super(
                keyName,
                displayName,
                dark,
                iconId,
                sortOrder,
                0,
                Collections.emptyList(),
                backgroundId);

        this.photoSource = photoSource;
    }
}
