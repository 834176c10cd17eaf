package flow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls methods found by reflection on platform versions that may lack them. */
public final class CompatUtils {

    private CompatUtils() {
    }

    /**
     * Calls the method, or returns defaultValue when the method is null or the call fails.
     */
    public static Object invokeMethod(Object receiver, Object defaultValue, Method method, Object... args) {
        if (method == null) {
            return defaultValue;
        }
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            timber.log.Timber.e(e, "Exception in invoke");
            return defaultValue;
        }
    }
}
