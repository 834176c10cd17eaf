package com.ixtebex;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import appconfig.settings.AppConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the media send tests share: a clean FileProvider, a phone that is online, and a wait on the shown keyboard. */
public final class MediaSendSetup {

    private MediaSendSetup() {
    }

    /** FileProvider keeps each authority's roots in a static cache; each test has its own data folder. */
    public static void clearFileProviderRoots() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The active network has internet, as the panels check before they fetch. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /**
     * A local sticker backend, reached through the config_url setting: the sticker config at /stickers/config
     * with the suggestions config given, routeJson at routePrefix ("BASE" stands for the server's address),
     * a WebP in the colour at each .webp path and "{}" elsewhere; each request's path and query go to asked.
     */
    public static HttpServer stickerBackend(int color, String suggestionsConfig, String routePrefix, String routeJson,
            List<String> asked) throws IOException {
        Bitmap art = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        art.eraseColor(color);
        ByteArrayOutputStream webp = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.WEBP, 90, webp);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String config = "{\"analytics_api\":\"" + base + "/stats\",\"search_api\":\"" + base + "/search\","
                + "\"suggestions_api\":\"" + base + "/suggest\",\"categories_api\":\"" + base + "/pack\","
                + "\"info_url\":\"" + base + "/info\",\"trending_api\":\"" + base + "/trending\","
                + "\"default_category\":\"love\",\"categories_config\":[{\"id\":\"love\",\"name\":\"Love\",\"rank\":1}],"
                + "\"suggestions_config\":" + suggestionsConfig + "}";
        String route = routeJson.replace("BASE", base);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestURI().toString());
            byte[] body = path.endsWith(".webp") ? webp.toByteArray()
                    : (path.startsWith("/stickers/config") ? config : path.startsWith(routePrefix) ? route : "{}")
                            .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", path.endsWith(".webp") ? "image/webp" : "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppConfig.setValue("config_url", Reflection.getOrCreateKotlinClass(String.class), base + "/stickers/config");
        return server;
    }

    /**
     * The input starts again on the rig's field, as in the app that info names (its package and the
     * content types it takes); the content the keyboard commits lands in committed; the window shows.
     */
    public static void startInApp(KeyboardRig rig, EditorInfo info, List<InputContentInfo> committed) throws Exception {
        InputConnection ic = new InputConnectionWrapper(rig.field.onCreateInputConnection(new EditorInfo()), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        rig.startInput(ic, info, true);
        rig.ime.onStartInputView(info, true);
        ImeWindow.show(rig);
    }

    /** Lets frames and background work run until done holds, for up to about 20 s of real time (a loaded CI machine is slow). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ImeWindow.frames();
        }
    }
}
