/*
 * Serves both config files from a local HTTP server on a free port, points `config_url` and
 * `tiles_config_url` at it and binds the keyboard. The test then polls until the sticker config is
 * loaded and the tiles cache is written. Finally it checks that exactly two requests arrived and
 * where each answer ended up. `tearDown` stops the server after each test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import app.stickers.config.StickerConfigRepository;

import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sticker and tiles config fetch of the running keyboard: config_url and tiles_config_url point
 * at a local stand-in that serves both config files; the sticker config reaches the repository
 * (its tabs) and the tiles campaigns the tiles store's cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTaskTest {

    /**
     * Sticker config answer whose API URLs all use port 1 on loopback; its `default_category`
     * "love" is what the final assertion reads back.
     */
    private static final String STICKER_CONFIG = "{"
            + "\"analytics_api\":\"http://127.0.0.1:1/stats\",\"search_api\":\"http://127.0.0.1:1/search\","
            + "\"suggestions_api\":\"http://127.0.0.1:1/suggest\",\"categories_api\":\"http://127.0.0.1:1/pack\","
            + "\"info_url\":\"http://127.0.0.1:1/info\",\"trending_api\":\"http://127.0.0.1:1/trending\","
            + "\"default_category\":\"love\",\"categories_config\":[{\"id\":\"love\",\"name\":\"Love\",\"rank\":1}],"
            + "\"suggestions_config\":[{\"regex\":\"lo+ve\",\"q\":\"love\"}]}";

    /**
     * Stays null if the test fails before the server is created, which is why `tearDown` checks
     * it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void keyboardFetchesTheStickerAndTilesConfigs() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Stores the path with its query, so the assertions can check the `version=8` prefix.
            received.add(exchange.getRequestURI().toString());
            // Any path containing "tiles-config" gets an empty JSON array; every other path,
            // `/stickers/config` included, gets the sticker config.
            byte[] body = (exchange.getRequestURI().getPath().contains("tiles-config") ? "[]" : STICKER_CONFIG)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length must be sent before the body is written; here it is the exact byte count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both URLs are set before `bind`, so the keyboard bound below reads these values.
        AppConfig.setValue("config_url", Reflection.getOrCreateKotlinClass(String.class), base + "/stickers/config");
        AppConfig.setValue("tiles_config_url", Reflection.getOrCreateKotlinClass(String.class), base + "/api");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);

        // Up to 200 rounds of 25 ms (about 5 s) until both the config and the cache entry exist;
        // if time runs out, the assertions below fail with the received URIs as their message.
        for (int i = 0; i < 200 && (rig.ime.inputViewHelper.config == null
                || !SettingsStore.INSTANCE.localPrefs.contains("tiles_config_cache")); i++) {
            KeyboardRig.idle();
            Thread.sleep(25);
        }

        // A repeated or extra fetch would make this count 3 or more.
        assertEquals(received.toString(), 2, received.size());
        assertTrue(received.toString(), received.stream().anyMatch(u -> u.startsWith("/stickers/config?version=8")));
        // The tiles request is the `/api` base followed by `/tiles-config/v1` and a query.
        assertTrue(received.toString(), received.stream().anyMatch(u -> u.startsWith("/api/tiles-config/v1?")));
        assertEquals("love", rig.ime.inputViewHelper.config.getDefaultCategory());
        assertNotNull(StickerConfigRepository.cache.cacheRecord);
        // The tiles answer body "[]" is kept as it came.
        assertEquals("[]", SettingsStore.INSTANCE.localPrefs.getString("tiles_config_cache", null));
    }
}
