package app.ui.compose;

import du.e0_2;

import app.topview.compose.ButtonState;

/**
 * Re-runs ActionButton with the captured arguments. flags is the caller's original changed value
 * and extraFlags the defaults mask, so omitted arguments are defaulted again on every re-run.
 */
public final class ActionButtonLambda implements ru.p_2 {
    public final int iconRes;
    public final String text;
    public final ru.a_2 onClick;
    public final ButtonState style;
    public final f1.i_2 modifier;
    public final boolean enabled;
    public final ru.a_2 onLongClick;
    public final int flags;
    public final int extraFlags;

    public ActionButtonLambda(
            int iconRes,
            String text,
            ru.a_2 onClick,
            ButtonState style,
            f1.i_2 modifier,
            boolean enabled,
            ru.a_2 onLongClick,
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
    public final Object m(Object composerArg, Object changedArg) {
        s0.l_2 composer = (s0.l_2) composerArg;
        // Bit 0 of the saved flags is set before they are passed back.
        int updatedFlags = ah.b.c(flags | 1);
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
        return e0_2.a;
    }
}
