package com.ixtebex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DeviceCpuCapabilities reads the CPU features through the deshcpu JNI stand-in (stubs/deshcpu). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceCpuCapabilitiesTest {

    @Test
    public void capabilityComesFromTheNativeLibrary() {
        String capability = DeviceCpuCapabilities.INSTANCE.getCapability();
        // null would mean the library failed to load.
        assertTrue(Arrays.asList("scalar", "neon", "dotproduct").contains(capability));
        String arch = System.getProperty("os.arch");
        if (arch.contains("amd64") || arch.contains("x86")) {
            assertEquals("scalar", capability);
        }
    }
}
