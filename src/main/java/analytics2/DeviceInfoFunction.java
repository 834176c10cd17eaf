package analytics2;

import app.analytics4.AnalyticsLogger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to AnalyticsLogger.getUserPropertyPingParams(long): the parameters of the
 * daily user-property ping for the given ping time.
 */
public final class DeviceInfoFunction extends FunctionReferenceImpl implements Function1 {

    public DeviceInfoFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object pingTime) {
        return ((AnalyticsLogger) this.receiver).getUserPropertyPingParams(((Long) pingTime).longValue());
    }
}
