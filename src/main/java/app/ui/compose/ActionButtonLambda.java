package app.ui.compose;

import kotlin.Unit;

import app.topview.compose.ButtonState;

/**
 * Re-runs ActionButton with the captured arguments. flags is the caller's original changed value
 * and extraFlags the defaults mask, so omitted arguments are defaulted again on every re-run.
 */
public final class ActionButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int iconRes;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final ButtonState style;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final int flags;
    public final int extraFlags;

    public ActionButtonLambda(
            int iconRes,
            String text,
            kotlin.jvm.functions.Function0 onClick,
            ButtonState style,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            kotlin.jvm.functions.Function0 onLongClick,
            int flags,
            int defaultsFlags
    ) {
        this.iconRes = iconRes;
        this.text = text;
        this.onClick = onClick;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extraFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 0 of the saved flags is set before they are passed back.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ActionButtonKt.ActionButton(
                iconRes,
                text,
                onClick,
                style,
                modifier,
                enabled,
                onLongClick,
                composer,
                updatedFlags,
                extraFlags
        );
        return Unit.INSTANCE;
    }
}
