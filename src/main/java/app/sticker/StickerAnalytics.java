package app.sticker;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.inputmethodservice.InputMethodService;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sticker events for the analytics endpoint that the sticker config names: each event is one JSON
 * object, posted in the background; without an endpoint nothing is sent.
 */
public final class StickerAnalytics {
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private StickerAnalytics() {
    }

    /** Package of the app whose field the keyboard is typing into, or null. */
    public static String getAppPackage(Context context) {
        if (context instanceof InputMethodService) {
            EditorInfo editorInfo = ((InputMethodService) context).getCurrentInputEditorInfo();
            return editorInfo != null ? editorInfo.packageName : null;
        }
        return null;
    }

    /** Adds what every sticker event carries: the time sent and the platform. */
    public static void addCommonParams(Map<String, Object> params) {
        params.put("ts", System.currentTimeMillis());
        params.put("platform", "android");
    }

    /** A sticker list or preview was shown. */
    public static void logImpression(Context appConfig, String batchKey, int rank, String panelTag, String panelSource, String tabKey, Boolean sessionId, String sourceTag) {
        Map<String, Object> params = new HashMap<>();
        params.put("category_rank", rank);
        params.put("group", panelTag);
        params.put("source", panelSource);
        params.put("q", tabKey);
        if (sessionId != null) {
            params.put("open_expanded", sessionId);
        }
        if (sourceTag != null) {
            params.put("source_tag", sourceTag);
        }
        params.put("app", getAppPackage(appConfig));
        addCommonParams(params);
        sendEvent(appConfig, batchKey, "impression", params);
    }

    public static void sendEvent(Context context, String endpoint, String event, Map<String, ?> params) {
        if (endpoint == null || endpoint.length() == 0) {
            return;
        }
        final JSONObject body = new JSONObject();
        try {
            body.put("event", event);
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (Exception e) {
            return;
        }
        SENDER.execute(() -> post(endpoint, body.toString()));
    }

    static void post(String endpoint, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
        } catch (Exception e) {
            // Analytics are best effort; a failed post is dropped.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
