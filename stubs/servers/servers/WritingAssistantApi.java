package servers;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the AI writing assistant's backend (ai_writing_assistant_url), plainly: /ai/suggest
 * answers every option (selected_option) with the posted sentence tidied: spaces collapsed, its
 * first letter and a lone "i" in capitals, and a full stop at the end when it ends in no stop; its
 * other paths (the suggestion the user chose) keep what is posted and answer an empty object.
 * /subscriptions/sync and /subscriptions/cancel take the request and answer an empty object (the
 * billing stand-in keeps the user unpaid).
 */
final class WritingAssistantApi {
    private WritingAssistantApi() {
    }

    static void start(StandIns s) {
        s.server.createContext("/ai/", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/ai/suggest")) {
                s.json(exchange, "assistant", new JSONObject(), "kept: " + s.body(exchange));
                return;
            }
            try {
                JSONObject request = new JSONObject(s.body(exchange));
                String option = request.optString("selected_option", "proof_read");
                String tidied = tidy(request.optString("sentence"));
                JSONObject result = new JSONObject().put("option", option).put("inference", "success")
                        .put("outputs", new JSONArray().put(tidied));
                s.json(exchange, "assistant", new JSONObject().put("status", "success").put("group", "stand-in")
                        .put("results", new JSONArray().put(result)), option + " \"" + tidied + "\"");
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        s.server.createContext("/subscriptions/", exchange -> {
            s.body(exchange);
            s.json(exchange, "assistant", new JSONObject(), "{}");
        });
        StandIns.setting("ai_writing_assistant_url", s.base);
    }

    static String tidy(String sentence) {
        String text = (" " + sentence.trim().replaceAll("\\s+", " ") + " ").replace(" i ", " I ").trim();
        if (text.isEmpty()) {
            return text;
        }
        text = text.substring(0, 1).toUpperCase() + text.substring(1);
        return text.matches(".*[.!?।]$") ? text : text + ".";
    }
}
