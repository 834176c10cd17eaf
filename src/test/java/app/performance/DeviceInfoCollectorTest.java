/*
 * Checks that the hardware JSON for device performance is built from Build fields, stored as a
 * string under device_performance_hardware in local prefs, and read back from there on later
 * calls. Before each test, setUp gives the SettingsStore singleton the test application and a
 * prefs file named test_local. Both tests read and seed the cache through that file.
 */
package app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.ixtebex.settings.SettingsStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The hardware part of the device performance upload is built once and then read from local prefs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoCollectorTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore.INSTANCE.context = context;
        // Robolectric starts each test with empty prefs, so the first test finds no cache and must
        // build one.
        SettingsStore.INSTANCE.localPrefs = context.getSharedPreferences("test_local", 0);
    }

    @Test
    public void hardwareInfoIsBuiltOnceAndCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        JSONObject built = DeviceInfoCollector.instance.collectHardwareInfo(context);

        assertNotNull(built);
        assertEquals(Build.MODEL, built.getString("model"));
        assertEquals(Build.VERSION.SDK_INT, built.getInt("sdk_int"));
        String cached = SettingsStore.INSTANCE.localPrefs.getString("device_performance_hardware", null);
        assertNotNull(cached);
        // The stored string equals the returned object's toString, so the cache holds exactly what
        // was built.
        assertEquals(built.toString(), cached);
    }

    @Test
    public void cachedInfoIsReusedWithFreshSdkFieldsAndBrokenCacheIsRebuilt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds a cache whose model differs from Build.MODEL and whose sdk_int is 1, so the
        // asserts can tell cached fields from fresh ones; commit writes at once, before the next
        // call reads it.
        SettingsStore.INSTANCE.localPrefs.edit()
                .putString("device_performance_hardware", "{\"model\":\"cached-model\",\"sdk_int\":1}").commit();

        JSONObject reused = DeviceInfoCollector.instance.collectHardwareInfo(context);
        assertEquals("cached-model", reused.getString("model"));
        // sdk_int comes back as the running SDK rather than the cached 1, while model keeps the
        // cached value.
        assertEquals(Build.VERSION.SDK_INT, reused.getInt("sdk_int"));

        // Text that does not parse as JSON: the call rebuilds from Build and stores a new object,
        // whose string starts with a brace.
        SettingsStore.INSTANCE.localPrefs.edit().putString("device_performance_hardware", "not json").commit();
        JSONObject rebuilt = DeviceInfoCollector.instance.collectHardwareInfo(context);
        assertEquals(Build.MODEL, rebuilt.getString("model"));
        assertTrue(SettingsStore.INSTANCE.localPrefs.getString("device_performance_hardware", "").startsWith("{"));
    }
}
