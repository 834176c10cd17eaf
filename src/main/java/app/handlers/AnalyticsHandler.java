package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The response parser of an analytics upload (kind 1: the photo-theme metadata post). The body of
 * the answer carries nothing the app keeps, so it is not read.
 */
public final class AnalyticsHandler implements Function1 {
    public final int kind;

    public AnalyticsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object source) {
        return Unit.INSTANCE;
    }
}
