package logging;

import app.analytics.EventName;
import app.analytics4.AnalyticsLogger;

import appconfig.settings.AppConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw data events: each event with its key/value pairs is posted as JSON to the raw data
 * backend ("/events" under the base URL), while AnalyticsLogger.forceEnabled is on.
 */
public final class EventLogger {

    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private EventLogger() {
    }

    /** The pairs alternate key, value; a null value is sent as JSON null. */
    public static void logEvent(EventName event, String... params) {
        logWithParams(event, params);
    }

    public static void logWithParams(EventName event, String... params) {
        if (!AnalyticsLogger.forceEnabled) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("event", event.getEventName());
            body.put("android_id", AnalyticsLogger.androidId);
            body.put("time", System.currentTimeMillis());
            JSONObject values = new JSONObject();
            for (int i = 0; i + 1 < params.length; i += 2) {
                values.put(params[i], params[i + 1] == null ? JSONObject.NULL : params[i + 1]);
            }
            body.put("params", values);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String url = baseUrl() + "/events";
        SENDER.execute(() -> post(url, body.toString()));
    }

    private static String baseUrl() {
        String endpoint = AppConfig.getString("raw_analytics_dev_endpoint");
        if (endpoint.equals(AnalyticsLogger.DevEndpoint.OFF.getValue())) {
            return AnalyticsLogger.Environment.PROD.get_value();
        }
        return endpoint;
    }

    /** Posts one JSON event; a failed send drops it (AnalyticsV2Logger sends through here too). */
    public static void post(String url, String json) {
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
            // A failed send drops the event; raw events are not retried.
        }
    }
}
