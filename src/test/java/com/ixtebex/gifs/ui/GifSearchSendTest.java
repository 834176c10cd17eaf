package com.ixtebex.gifs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.sun.net.httpserver.HttpServer;

import gif.search.GifApiClient;
import gifs.GifPickerView;
import keyboard.featurebutton.FeatureButtonState;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The GIF page searches the GIF API (a local stand-in serving a GIF made here), and a
 * tapped result is sent to the app in use (this field takes no GIFs inline, so it is shared).
 */
@RunWith(RobolectricTestRunner.class)
public class GifSearchSendTest {
    static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

    final List<String> asked = new CopyOnWriteArrayList<>();
    HttpServer server;

    @org.junit.Before
    public void clearFileProviderRoots() throws Exception {
        com.ixtebex.MediaSendSetup.clearFileProviderRoots();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    void serve(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        com.ixtebex.MediaSendSetup.waitUntil(done);
    }

    @Test
    public void searchedGifIsSentToTheApp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String page = "{\"results\":[{\"id\":\"7\",\"media_formats\":{\"tinygif\":{\"url\":\"" + base
                + "/cat.gif\",\"dims\":[1,1]}}}],\"next\":\"\"}";
        serve("/v2/", "application/json", page.getBytes(StandardCharsets.UTF_8));
        serve("/cat.gif", "image/gif", GIF);
        server.start();
        GifApiClient.BASE_URL = base;
        com.ixtebex.MediaSendSetup.online();

        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        com.ixtebex.ImeWindow.show(rig);
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.GIF);
        KeyboardRig.idle();
        rig.ime.gifSearchView.onSearch("cats");
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);
        GifsScreen screen = ((LazyView) panel.findViewById(R.id.media_second_lazy_view)).findInflated(GifsScreen.class);
        assertEquals("cats", screen.binding.search.title.getText().toString());
        waitUntil(() -> asked.stream().anyMatch(u -> u.startsWith("/v2/search?q=cats")));
        GifPickerView results = (GifPickerView) screen.binding.pager.findViewWithTag(0);
        RecyclerView list = results.binding.recyclerList;
        waitUntil(() -> {
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        waitUntil(() -> Shadows.shadowOf(rig.ime.getApplication()).peekNextStartedActivity() != null);

        Intent sent = Shadows.shadowOf(rig.ime.getApplication()).getNextStartedActivity();
        assertNotNull(asked.toString(), sent);
        Intent share = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        try (InputStream in = rig.ime.getContentResolver().openInputStream((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(GIF.length, in.readAllBytes().length);
        }
    }
}
