/*
 * Bound no-argument function reference on a GifSearchController: when no send holds isLocked, it
 * calls the keyboard's onRectChanged with 10, -1, -1, 0; while a send is locked it does nothing.
 */
package app.gifs2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeoutAction extends FunctionReferenceImpl implements Function0 {
    public TimeoutAction(int arity, Object targetFn, Class owner, String name, String descriptor, int flags) { super(arity, targetFn, owner, name, descriptor, flags); }

    @Override
    public final Object invoke() {
        GifSearchController controller = (GifSearchController) receiver;
        if (!controller.isLocked) controller.keyboard.onRectChanged(10, -1, -1, 0);
        return Unit.INSTANCE;
    }
}
