/*
 * Loads a native library on first use and maps the CPU feature bits it returns to a name:
 * "dotproduct" when bit 1 is set, otherwise "neon" for bit 0, otherwise "scalar". It returns null
 * if loading the library or the native call throws.
 */
package com.ixtebex.common.utils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Reports the CPU features available for native math, read through the "deshcpu" library.
 */
@Keep
public final class DeviceCpuCapabilities {
    public static final int $stable = 8;
    public static final DeviceCpuCapabilities INSTANCE = new DeviceCpuCapabilities();
    private static volatile boolean loaded = false;

    private DeviceCpuCapabilities() {
    }

    @Nullable
    public final String getCapability() {
        try {
            if (!loaded) {
                System.loadLibrary("deshcpu");
                loaded = true;
            }

            // Bit 1: dot product instructions, bit 0: NEON.
            int capabilities = this.readCapabilities();
            // Bit 1 is checked first, so a value of 3 gives "dotproduct", 1 gives "neon" and 0
            // gives "scalar".
            if ((capabilities & 2) != 0) {
                return "dotproduct";
            } else {
                return (capabilities & 1) != 0 ? "neon" : "scalar";
            }
        } catch (Throwable unused) {
            return null;
        }
    }

    private native int readCapabilities();
}
