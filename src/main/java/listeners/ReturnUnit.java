package listeners;

import core.Unit;

import functions.ActionCallback;

public final class ReturnUnit implements ActionCallback {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
