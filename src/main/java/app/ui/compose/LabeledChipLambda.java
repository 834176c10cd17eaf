package app.ui.compose;

import du.e0_2;

import app.topview.compose.ButtonState;

/**
 * Re-runs LabeledChip with the captured arguments; flags is the caller's original changed value.
 */
public final class LabeledChipLambda implements ru.p_2 {
    public final String label;
    public final ButtonState style;
    public final ru.a_2 onClick;
    public final ru.a_2 onLongClick;
    public final f1.i_2 modifier;
    public final int flags;

    public LabeledChipLambda(
            String label,
            ButtonState style,
            ru.a_2 onClick,
            ru.a_2 onLongClick,
            f1.i_2 modifier,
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
    public final Object m(Object o, Object o2) {
        s0.l_2 composer = (s0.l_2) o;
        // Bit 0 of the saved flags is set before they are passed back.
        int updatedFlags = ah.b.c(this.flags | 1);
        LabeledChipKt.LabeledChip(
                this.label,
                this.style,
                this.onClick,
                this.onLongClick,
                this.modifier,
                composer,
                updatedFlags
        );
        return e0_2.a;
    }
}
