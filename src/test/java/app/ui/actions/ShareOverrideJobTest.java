package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A coroutine "Job" from its screen: the quick-message page's share link starts ShareOverrideJob,
 * whose FileDownloadJob fetches the file from a local stand-in, and the file is shared through
 * the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareOverrideJobTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // The server is created inside the test, so it is still null if the test failed before
        // that point.
        if (server != null) server.stop(0);
    }

    @Test
    public void shareLinkDownloadsTheFileAndOpensTheShareSheet() throws Exception {
        byte[] image = "GIF89a-sticker".getBytes(StandardCharsets.US_ASCII);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sticker.gif", exchange -> {
            // Declares a fixed content length equal to the bytes written on the next line.
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        // The phone is online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the INTERNET capability, as a connected phone reports it
        // through NetworkCapabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuickWebViewActivity.class)
                .putExtra("tracking_id", "g42").putExtra("url", base + "/page");
        // setup() runs create, start, postCreate, resume and visible, so binding.webView is in
        // place afterwards.
        QuickWebViewActivity activity = Robolectric.buildActivity(QuickWebViewActivity.class, open).setup().get();
        WebView webView = activity.binding.webView;

        // URLEncoder escapes the file URL's ':' and '/' so the whole URL travels as the single url
        // query value. mime_type is written already encoded as image%2Fgif.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "desh://share?url="
                + URLEncoder.encode(base + "/sticker.gif", "UTF-8")
                + "&file_name=sticker.gif&mime_type=image%2Fgif&content_id=c7&index=0&branding_text=Hello");
        Intent chooser = null;
        // The download runs off the main thread, so each round idles the main looper to run what
        // was posted and then sleeps for real. 200 rounds of 25 ms allow about five seconds.
        for (int i = 0; i < 200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser == null) Thread.sleep(25);
        }

        assertNotNull("nothing shared", chooser);
        // The started intent is a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the stream through the content resolver shows the downloaded file was stored and
        // exposed with exactly the served bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals("GIF89a-sticker", new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }
}
