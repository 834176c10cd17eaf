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
import android.webkit.WebView;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.sun.net.httpserver.HttpServer;

import appconfig.settings.AppConfig;

import java.net.InetSocketAddress;
import java.util.Collections;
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
 * Quick messages from the keyboard: a quick message shows as a pill in the top bar; tapping it reports the
 * browse to the quick-message server (a local stand-in) and opens the message's link in
 * QuickWebViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickMessageBannerClickTest {
    private HttpServer server;
    private final AtomicReference<String> reported = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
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
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        AppConfig.setValue("quick_message_analytics_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort());
        QuickMessage message = new QuickMessage(null, null, "offer-3", "New stickers", null, null, null, null, null,
                "https://quick.example/offer", null, null, Collections.emptyList(), null, null, null, null, null, null,
                null, 0L, null, null, null, null, null, null);

        // A message for every app arrives, then the keyboard shows: the top bar shows the message's
        // pill, and a tap on it opens the link.
        rig.ime.quickMessageBanner.showBanner(message, true);
        ImeWindow.show(rig);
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
    }
}
