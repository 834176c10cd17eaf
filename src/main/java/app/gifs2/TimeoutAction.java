package app.gifs2;

import core.EmptyResult;

import functions.NoArgFunction;

import runtime.MethodRef;

public final class TimeoutAction extends MethodRef implements NoArgFunction {
    public TimeoutAction(int arity, Object targetFn, Class owner, String name, String descriptor, int flags) { super(arity, targetFn, owner, name, descriptor, flags); }

    @Override
    public final Object run() {
        GifSearchController controller = (GifSearchController) receiver;
        // Does nothing while controller.isLocked is set, which a running GIF send does.
        if (!controller.isLocked) controller.keyboard.onRectChanged(10, -1, -1, 0);
        return EmptyResult.INSTANCE;
    }
}
