package nc;

import android.content.Context;

import app.analytics4.AnalyticsLogger;

import appconfig.settings.AppConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Analytics v2: an event is a flat key/value map (its "event" key names it) that is posted as JSON
 * to the raw data backend ("/events" under the endpoint the app config holds), while
 * AnalyticsLogger.forceEnabled is on. The review prompt sends its interactions this way.
 */
public final class AnalyticsV2Logger {
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private AnalyticsV2Logger() {
    }

    /** Adds the keys every v2 event carries: the device's analytics id and the send time. */
    public static void addCommonParams(Map<String, Object> params) {
        params.put("android_id", AnalyticsLogger.androidId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
    }

    public static void send(Context context, Map<String, ?> params) {
        if (!AnalyticsLogger.forceEnabled) {
            return;
        }
        String json = new JSONObject(params).toString();
        String endpoint = AppConfig.getString("raw_analytics_dev_endpoint");
        String base = endpoint.equals(AnalyticsLogger.Environment2.OFF.getValue())
                ? AnalyticsLogger.Environment.PROD.get_value() : endpoint;
        String url = base + "/events";
        SENDER.execute(() -> post(url, json));
    }

    private static void post(String url, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // A failed send drops the event; it is not retried.
        }
    }
}
