/*
 * The timing records for one session, plus a state object that flush requires before uploading.
 */
package app.performance;

import java.util.concurrent.ConcurrentLinkedQueue;
import org.json.JSONObject;

public final class SessionState {
    public volatile JSONObject sessionState = null;
    public final ConcurrentLinkedQueue<JSONObject> timings = new ConcurrentLinkedQueue();
}
