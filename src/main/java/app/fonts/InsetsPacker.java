package app.fonts;

import androidx.compose.ui.unit.ConstraintsKt;

/** Packs min/max width and height into Compose Constraints, which Java sees as a long. */
public final class InsetsPacker {
    private InsetsPacker() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
