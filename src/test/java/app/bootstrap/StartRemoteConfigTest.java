package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import appconfig.settings.AppConfig;

import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.MediaSendSetup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandIns;

/**
 * Remote config from the start: the launcher's setup screen fetches the config file that the
 * config stand-in serves at remote_config_base_url, and the value it sets through its condition
 * (SDK 21 and later) is what the app reads afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRemoteConfigTest {

    private StandIns server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
    }

    @Test
    public void launcherFetchesTheConfigAndTheFlagChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("[]", AppConfig.getString("app_suggestions_v2"));
        // The stand-in runs the app's fetcher once itself, as a start does; the launcher asks again.
        server = StandIns.start("config");
        MediaSendSetup.waitUntil(() -> !AppConfig.getString("app_suggestions_v2").equals("[]"));

        Robolectric.buildActivity(EvneFen.class).setup();
        for (int i = 0; i < 200 && server.asked.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(server.asked.toString(), 2, server.asked.size());
        assertTrue(AppConfig.getString("app_suggestions_v2"), AppConfig.getString("app_suggestions_v2").startsWith("[{\"id\": \"shoes\""));
        assertTrue(app.getSharedPreferences("NOBACKUPSETTINGS", 0).contains("remote_config_cache"));
    }
}
