package zendator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;
import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.sun.net.httpserver.HttpServer;

import appconfig.settings.AppConfig;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Quick messages from the keyboard: the quick message of the sticker config (served by a local stand-in)
 * shows as a pill in the top bar; tapping it reports the browse to the quick-message server and
 * opens the message's link in QuickWebViewActivity, whose page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickMessageBannerClickTest {
    /** The sticker config with a quick message for every app, linking to a page. */
    private static final String CONFIG = "{"
            + "\"analytics_api\":\"http://127.0.0.1:1/stats\",\"search_api\":\"http://127.0.0.1:1/search\","
            + "\"suggestions_api\":\"http://127.0.0.1:1/suggest\",\"categories_api\":\"http://127.0.0.1:1/pack\","
            + "\"info_url\":\"http://127.0.0.1:1/info\",\"categories_config\":[],\"suggestions_config\":[],"
            + "\"quick_message\":{\"group_id\":\"offer-3\",\"quick_message_preview_text\":\"New stickers\","
            + "\"url\":\"https://quick.example/offer\",\"show_in_apps\":[]}}";

    private HttpServer server;
    private final AtomicReference<String> reported = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stickers/config", exchange -> {
            byte[] body = CONFIG.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/", exchange -> {
            reported.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void tapOnALinkMessageOpensItsPage() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.setValue("config_url", Reflection.getOrCreateKotlinClass(String.class), base + "/stickers/config");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        AppConfig.setValue("quick_message_analytics_url", Reflection.getOrCreateKotlinClass(String.class), base);

        // The keyboard shows and the sticker config arrives with a message for every app: the top
        // bar shows the message's pill, and a tap on it opens the link.
        ImeWindow.show(rig);
        MediaSendSetup.waitUntil(() -> ComposeTree.labels(rig.root).contains("New stickers"));
        assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "New stickers"));
        for (int i = 0; i < 200 && reported.get() == null; i++) {
            KeyboardRig.idle();
            Thread.sleep(25);
        }

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QuickWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(reported.get(), reported.get().startsWith("POST /content/browse "));
        assertTrue(reported.get(), reported.get().contains("offer-3"));
        QuickWebViewActivity page = Robolectric.buildActivity(QuickWebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(com.ixtebex.R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://quick.example/offer?"));
        // The page shows; the error view over it is hidden.
        assertTrue(web.isShown());
        assertEquals(View.GONE, page.findViewById(com.ixtebex.R.id.content_layout).getVisibility());
    }
}
