/*
 * Remembers a ViewClickAction built from the button state, the current Android View and a
 * callback. It rebuilds that action only when one of the three has changed or nothing has been
 * remembered yet.
 */
package app.topview.compose;

import android.view.View;

import click.ViewClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class ClickHandlerKt {
    public static final Function0<Unit> rememberClickHandler(
            ButtonState state,
            Function0<Unit> onDismiss,
            Composer composer,
            int changed) {
        state.getClass();
        onDismiss.getClass();

        View view = (View) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView());

        // The state's group sits in the bits masked by 14. A value of 4 counts as changed
        // outright, while 2 or 6 count as unchanged without asking the composer. Any other value
        // asks composer.changed with the ordinal. Mask 112 handles onDismiss the same way, with 32
        // meaning changed.
        boolean changedState = (((changed & 14) ^ 6) > 4 && composer.changed(state.ordinal()))
                || (changed & 6) == 4;

        boolean hasView = composer.changedInstance(view);

        boolean changedState2 = (((changed & 112) ^ 48) > 32
                && composer.changed(onDismiss))
                || (changed & 48) == 32;

        boolean composeFlag = changedState
                | hasView
                | changedState2;

        Object current = composer.rememberedValue();
        if (composeFlag || current == Composer.Companion.getEmpty()) {
            current = new ViewClickAction(state, view, onDismiss, 1);
            composer.updateRememberedValue(current);
        }

        return (Function0<Unit>) current;
    }
}
