/*
 * Restart callback for LabeledChip. It stores one call's label, style, callbacks, modifier and
 * changed flags. On invoke it calls LabeledChip again with the given composer. It ignores its
 * second argument. The stored flags go through updateChangedFlags with bit 0 set first.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.topview.compose.ButtonState;

public final class LabeledChipLambda implements Function2 {
    public final String label;
    public final ButtonState style;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    /**
     * The caller's original changed bits.
     */
    public final int flags;

    public LabeledChipLambda(
            String label,
            ButtonState style,
            Function0 onClick,
            Function0 onLongClick,
            Modifier modifier,
            int flags
    ) {
        this.label = label;
        this.style = style;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 forces the rerun past LabeledChip's skip check.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LabeledChipKt.LabeledChip(
                this.label,
                this.style,
                this.onClick,
                this.onLongClick,
                this.modifier,
                composer,
                updatedFlags
        );
        return Unit.INSTANCE;
    }
}
