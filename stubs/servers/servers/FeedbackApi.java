package servers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stands in for the feedback backend, the address a feedback config names in post_to (write it as
 * {servers}/feedback): each posted feedback is kept (in received) and printed, and answered with an
 * empty object.
 */
final class FeedbackApi {
    static final List<String> received = new ArrayList<>();

    private FeedbackApi() {
    }

    static void start(StandIns s) {
        s.server.createContext("/feedback", exchange -> {
            String body = s.body(exchange);
            synchronized (received) {
                received.add(body);
            }
            System.out.println("  feedback received: " + body);
            s.json(exchange, "feedback", new JSONObject(), "kept (" + received.size() + " in all)");
        });
    }
}
