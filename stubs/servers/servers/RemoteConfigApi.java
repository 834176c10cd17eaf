package servers;

import android.os.Handler;
import android.os.Looper;

import app.appcontext.AppContextHolder;
import app.remoteconfig.rules.RemoteConfigFetcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the remote config server (remote_config_base_url): /config answers the config of
 * data/remote-config.json (conditions and typed params; it holds the affiliate links,
 * app_suggestions_v2, for phones on SDK 21 and later through a condition, and none for others). As
 * the app's launcher fetches it when it starts, the app's own fetcher is run once here, so a
 * keyboard started next reads the fetched values.
 */
final class RemoteConfigApi {
    static final File CONFIG = new File(StandIns.DATA, "remote-config.json");

    private RemoteConfigApi() {
    }

    static void start(StandIns s) throws Exception {
        s.server.createContext("/config", exchange -> {
            try {
                JSONObject config = new JSONObject(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
                s.json(exchange, "config", config, config.getJSONObject("params").length() + " params");
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        StandIns.setting("remote_config_base_url", s.base + "/config");
        if (AppContextHolder.remoteConfigFetcher != null) {
            fetch();
        } else {
            // Started before the app (AppRun, as its process starts): the fetch runs once the app has started.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    fetch();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
    }

    static void fetch() throws InterruptedException {
        RemoteConfigFetcher fetcher = AppContextHolder.remoteConfigFetcher;
        if (fetcher != null) {
            fetcher.refresh(status -> Unit.INSTANCE);
            for (int i = 0; i < 400 && fetcher.config == null; i++) {
                Thread.sleep(25);
            }
        }
    }
}
