package app.remoteconfig.rules;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.appcontext.AppContextHolder;

import appconfig.settings.AppConfig;

import com.ixtebex.remoteconfig.RemoteConfigData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Fetches the remote config (conditions and params) from remote_config_base_url, keeps the
 * payload in the local preferences under "remote_config_cache", and holds the resolved params.
 */
public final class RemoteConfigFetcher {

    /** Defaults of the flags that take part in remote config. */
    public Map defaults;

    /** Param values resolved from the last config, by key. */
    public Map config;

    /** The config payload as sent by the server; null when it does not parse. */
    public final RemoteConfigData parse(String json) {
        try {
            return RemoteConfigData.jsonAdapter.fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** A refresh already running is not started twice; the second one reports SKIPPED. */
    private boolean fetching;

    /**
     * Fetches on a background thread; the callback gets the status on the main thread.
     */
    public final void refresh(Function1 callback) {
        synchronized (this) {
            if (fetching) {
                callback.invoke(FetchStatus.SKIPPED);
                return;
            }
            fetching = true;
        }
        String url = AppConfig.getString("remote_config_base_url");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            FetchStatus status;
            try {
                String body = get(url);
                Context context = AppContextHolder.appContext;
                SharedPreferences localPrefs = context.getSharedPreferences("NOBACKUPSETTINGS", 0);
                RemoteConfigData data = parse(body);
                if (data == null) {
                    throw new IllegalStateException("Remote config does not parse");
                }
                localPrefs.edit().putString("remote_config_cache", body).apply();
                config = RuleParamFilter.resolveParams(data, RemoteKeyMapping.keyToProperty);
                status = FetchStatus.SUCCESS;
            } catch (Exception e) {
                status = FetchStatus.FAILED;
            }
            FetchStatus result = status;
            synchronized (this) {
                fetching = false;
            }
            mainHandler.post(() -> callback.invoke(result));
        }, "remote-config-fetch").start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IllegalStateException("Remote config fetch failed: HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
