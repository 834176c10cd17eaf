package click;

import android.view.View;

import app.topview.compose.ButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click handler that the top bar remembers for a button: it runs the button's action only
 * while the button's state is enabled. The view is the one the button is drawn in.
 */
public final class ViewClickAction implements Function0 {
    public final ButtonState state;
    public final View view;
    public final Function0 onClick;
    public final int kind;

    public ViewClickAction(ButtonState state, View view, Function0 onClick, int kind) {
        this.state = state;
        this.view = view;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (state.isEnabled()) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
