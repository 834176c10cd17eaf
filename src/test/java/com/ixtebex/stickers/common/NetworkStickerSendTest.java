package com.ixtebex.stickers.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import app.core.ConfigFetchTask;
import app.sticker.StickerPanelView;

import appconfig.settings.AppConfig;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 16: the sticker panel lists the pack that the sticker config's categories server (a local
 * stand-in) gives, and a sticker tapped and sent from its preview reaches the app in use inline
 * (commitContent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkStickerSendTest {
    final List<String> asked = new CopyOnWriteArrayList<>();
    final List<InputContentInfo> committed = new CopyOnWriteArrayList<>();
    HttpServer server;

    @org.junit.Before
    public void clearFileProviderRoots() throws Exception {
        com.ixtebex.MediaSendSetup.clearFileProviderRoots();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        com.ixtebex.MediaSendSetup.waitUntil(done);
    }

    @Test
    public void tappedPackStickerIsSentToTheApp() throws Exception {
        Bitmap art = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.BLUE);
        ByteArrayOutputStream webp = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.WEBP, 90, webp);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String config = "{\"analytics_api\":\"" + base + "/stats\",\"search_api\":\"" + base + "/search\","
                + "\"suggestions_api\":\"" + base + "/suggest\",\"categories_api\":\"" + base + "/pack\","
                + "\"info_url\":\"" + base + "/info\",\"trending_api\":\"" + base + "/trending\","
                + "\"default_category\":\"love\",\"categories_config\":[{\"id\":\"love\",\"name\":\"Love\",\"rank\":1}],"
                + "\"suggestions_config\":[]}";
        String pack = "{\"group\":\"love\",\"stickers\":[{\"id\":\"heart\",\"rank\":1,\"url\":\"" + base
                + "/heart.webp\",\"thumb_url\":\"" + base + "/heart.webp\"}]}";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestURI().toString());
            byte[] body = path.endsWith(".webp") ? webp.toByteArray()
                    : (path.startsWith("/stickers/config") ? config : path.startsWith("/pack") ? pack : "{}")
                            .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", path.endsWith(".webp") ? "image/webp" : "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        com.ixtebex.MediaSendSetup.online();
        AppConfig.setValue("config_url", Reflection.getOrCreateKotlinClass(String.class), base + "/stickers/config");

        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // The app in use (a messenger) takes stickers inline.
        EditorInfo info = new EditorInfo();
        info.packageName = "org.telegram.messenger";
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/webp", "image/png", "image/gif"});
        InputConnection ic = new InputConnectionWrapper(rig.field.onCreateInputConnection(new EditorInfo()), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(rig.ime, ic, info, true);
        rig.ime.onStartInputView(info, true);
        ImeWindow.show(rig);
        waitUntil(() -> rig.ime.inputViewHelper.config != null);
        rig.ime.topView.onStickerClicked();
        KeyboardRig.idle();
        waitUntil(() -> {
            StickerPanelView page = find(rig.root, StickerPanelView.class);
            return page != null && page.binding.recyclerView.getChildCount() > 0;
        });
        StickerPanelView page = find(rig.root, StickerPanelView.class);
        assertNotNull(asked.toString(), page);
        assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.startsWith("/pack?") && u.contains("id=love")));
        clickable(page.binding.recyclerView.getChildAt(0)).performClick();
        waitUntil(() -> rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send) != null
                && rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send).isEnabled());
        rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send).performClick();
        waitUntil(() -> !committed.isEmpty());

        assertEquals(asked.toString(), 1, committed.size());
        assertTrue(committed.get(0).getDescription().getMimeType(0).startsWith("image/"));
        try (InputStream in = rig.ime.getContentResolver().openInputStream(committed.get(0).getContentUri())) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }
}
