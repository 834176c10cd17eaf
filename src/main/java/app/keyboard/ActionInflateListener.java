package app.keyboard;

import android.view.View;

import app.keyboard.core.InflateListener;
import kotlin.jvm.functions.Function0;

/** Once the lazy view it is set on has been inflated, a tap on that view runs the action. */
public final class ActionInflateListener implements InflateListener<View> {
    public final Function0<?> action;

    public ActionInflateListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onAttached(View view) {
        view.setOnClickListener(v -> action.invoke());
    }
}
