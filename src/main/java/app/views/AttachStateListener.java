package app.views;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Runs the action once, when the view is next attached to a window (doOnAttach). */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Function1 action;

    public AttachStateListener(View view, Function1 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.view.removeOnAttachStateChangeListener(this);
        this.action.invoke(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
