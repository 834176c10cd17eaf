/*
 * Resolves InputMethodService.enableHardwareAcceleration() once by reflection for callers to
 * invoke, leaving the field null when the method is absent or the lookup is refused.
 */
package app.keyboard.compat;

import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class HardwareAccelCompat {

    static {
        Method m = null;
        if (!TextUtils.isEmpty("enableHardwareAcceleration")) {
            try {
                // A null parameter-type array asks getMethod for the no-argument overload.
                m =
                        InputMethodService.class.getMethod(
                                "enableHardwareAcceleration", (Class<?>[]) null);
            } catch (final SecurityException | NoSuchMethodException e) {
                m = null;
            }
        }
        // Java allows assigning a static final field by simple name before its declaration;
        // reading it here would not compile.
        enableHardwareAccelerationMethod = m;
    }

    public static final Method enableHardwareAccelerationMethod;
}
