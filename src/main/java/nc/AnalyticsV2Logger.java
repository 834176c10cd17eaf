package nc;

import android.content.Context;

import app.analytics4.AnalyticsLogger;

import appconfig.settings.AppConfig;

import logging.EventLogger;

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
        String base = endpoint.equals(AnalyticsLogger.DevEndpoint.OFF.getValue())
                ? AnalyticsLogger.Environment.PROD.get_value() : endpoint;
        String url = base + "/events";
        SENDER.execute(() -> EventLogger.post(url, json));
    }
}
