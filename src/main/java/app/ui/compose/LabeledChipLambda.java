package app.ui.compose;

import kotlin.Unit;

import app.topview.compose.ButtonState;

/**
 * Re-runs LabeledChip with the captured arguments; flags is the caller's original changed value.
 */
public final class LabeledChipLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final ButtonState style;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public LabeledChipLambda(
            String label,
            ButtonState style,
            kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onLongClick,
            androidx.compose.ui.Modifier modifier,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Bit 0 of the saved flags is set before they are passed back.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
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
