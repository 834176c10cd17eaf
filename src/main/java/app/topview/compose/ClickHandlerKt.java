package app.topview.compose;

import android.view.View;

import click.ViewClickAction;
import core.Unit;
import functions.ActionCallback;
import runtime.Composer;

public final class ClickHandlerKt {
    public static final ActionCallback<Unit> rememberClickHandler(
            ButtonState state,
            ActionCallback<Unit> onDismiss,
            Composer composer,
            int changed) {
        state.getClass();
        onDismiss.getClass();

        View view = (View) composer.consume(androidx.compose.ui.platform.d_2.f_4);

        // Compares state only when the caller's slot is undecided. A caller-reported change (4)
        // forces a rebuild without comparing.
        boolean changedState = (((changed & 14) ^ 6) > 4 && composer.changedInt(state.ordinal()))
                || (changed & 6) == 4;

        boolean hasView = composer.changedInstance(view);

        boolean changedState2 = (((changed & 112) ^ 48) > 32
                && composer.changed(onDismiss))
                || (changed & 48) == 32;

        // Uses | so every comparison runs and keeps its slot.
        boolean composeFlag = changedState
                | hasView
                | changedState2;

        Object current = composer.rememberedValue();
        // Builds a new action when the state, the view or onDismiss changes, or on first
        // composition.
        if (composeFlag || current == Composer.Companion.Empty) {
            current = new ViewClickAction(state, view, onDismiss, 1);
            composer.updateRememberedValue(current);
        }

        return (ActionCallback<Unit>) current;
    }
}
