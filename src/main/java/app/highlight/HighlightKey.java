/*
 * Identifies a key highlight by its hint type and an optional tooltip, with equality and hashing
 * over both. The code point printed by toString is the fixed value -16, not a stored field.
 */
package app.highlight;

import kotlin.jvm.internal.Intrinsics;
import app.keyboard.hints.HintRegistry;

public final class HighlightKey {
    public final HintRegistry.HintType keyHintType;
    public final CharSequence tooltipText;

    public HighlightKey(CharSequence tooltipText, HintRegistry.HintType keyHintType) {
        // getClass() throws NullPointerException on a null hint type, so keyHintType is never
        // null; tooltipText may be null.
        keyHintType.getClass();
        this.keyHintType = keyHintType;
        this.tooltipText = tooltipText;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Hint types are compared by identity and tooltips by equals, with two null tooltips
        // counting as equal.
        if ((other instanceof HighlightKey) && this.keyHintType == ((HighlightKey) other).keyHintType && Intrinsics.areEqual(this.tooltipText, ((HighlightKey) other).tooltipText)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // -496 is the fixed code point (-16) folded into the hash
        return ((this.keyHintType.hashCode() - 496) * 31) + (this.tooltipText == null ? 0 : this.tooltipText.hashCode());
    }

    public final String toString() {
        return "HighlightKey(codePoint=-16, keyHintType=" + this.keyHintType + ", tooltipText=" + ((Object) this.tooltipText) + ")";
    }
}
