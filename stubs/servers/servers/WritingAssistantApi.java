package servers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the AI writing assistant's backend (ai_writing_assistant_url), plainly: /ai/suggest
 * answers every option (selected_option) with the posted sentence tidied: spaces collapsed, its
 * first letter and a lone "i" in capitals, and a full stop at the end when it ends in no stop; a
 * sentence that tidying leaves as it is, case aside, gets no_improvement_needed; its other paths
 * (the suggestion the user chose) keep what is posted and answer an empty object.
 * The free trial is kept here, as the backend keeps it: each user (user_uuid) has FREE_TRIES
 * suggestions, every answer carries the tries left (subscription_state, with no subscription), and
 * once none are left /ai/suggest answers message_to_premium_page instead of a result. No user is
 * paid here.
 * /subscriptions/sync and /subscriptions/cancel take the request and answer an empty object (the
 * billing stand-in keeps the user unpaid).
 */
final class WritingAssistantApi {
    /** The free tries a user starts with, as the app's SubscriptionState.DEFAULT. */
    static final int FREE_TRIES = 20;

    private WritingAssistantApi() {
    }

    static void start(StandIns s) {
        Map<String, Integer> used = new ConcurrentHashMap<>();
        s.server.createContext("/ai/", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/ai/suggest")) {
                s.json(exchange, "assistant", new JSONObject(), "kept: " + s.body(exchange));
                return;
            }
            try {
                JSONObject request = new JSONObject(s.body(exchange));
                int left = FREE_TRIES - used.merge(request.optString("user_uuid"), 1, Integer::sum);
                JSONObject state = new JSONObject().put("attempts_left", Math.max(left, 0))
                        .put("subscriptions", new JSONArray());
                if (left < 0) {
                    s.json(exchange, "assistant", new JSONObject().put("status", "message_to_premium_page")
                            .put("message", "Your " + FREE_TRIES + " free tries are used up. Go Premium to keep writing with AI.")
                            .put("button_text", "Go Premium").put("show_ai_icon", true)
                            .put("subscription_state", state), "no free tries left");
                    return;
                }
                String option = request.optString("selected_option", "proof_read");
                String sentence = request.optString("sentence");
                String tidied = tidy(sentence);
                // A sentence that tidying leaves as it is, case aside (as the app compares), needs
                // no change: the backend says so (no_improvement_needed, no outputs) rather than
                // sending the sentence back.
                boolean unchanged = tidied.equalsIgnoreCase(sentence.trim());
                JSONObject result = new JSONObject().put("option", option)
                        .put("inference", unchanged ? "no_improvement_needed" : "success")
                        .put("outputs", unchanged ? new JSONArray() : new JSONArray().put(tidied));
                s.json(exchange, "assistant", new JSONObject().put("status", "success").put("group", "stand-in")
                        .put("results", new JSONArray().put(result)).put("subscription_state", state),
                        option + (unchanged ? " no_improvement_needed" : " \"" + tidied + "\"") + ", " + left
                                + " free tries left");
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
