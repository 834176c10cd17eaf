/*
 * Restart callback for ActionButton: holds one call's arguments and flags, and on invoke calls
 * ActionButton again with the composer it is given. It ignores the second argument. It sets bit 0
 * of the stored changed flags before passing them through the runtime's updateChangedFlags. The
 * defaults mask goes back unchanged, so defaulted parameters are replaced again on every rerun.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.topview.compose.ButtonState;

public final class ActionButtonLambda implements Function2 {
    public final int iconRes;
    public final String text;
    public final Function0 onClick;
    public final ButtonState style;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onLongClick;
    /**
     * The caller's original changed bits, before any composer checks.
     */
    public final int flags;
    /**
     * The caller's defaults mask, passed back untouched.
     */
    public final int extraFlags;

    public ActionButtonLambda(
            int iconRes,
            String text,
            Function0 onClick,
            ButtonState style,
            Modifier modifier,
            boolean enabled,
            Function0 onLongClick,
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
        Composer composer = (Composer) composerArg;
        // Setting bit 0 before updateChangedFlags makes the rerun take the force path in
        // ActionButton's skip check.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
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
