package servers;

import java.io.File;
import java.util.Map;

/**
 * Stands in for the live cricket score service (live_cricket_score_url): the score of the match that
 * the quick message names (quick_message_group_id) is the file data/cricket/group-id.json, in the
 * service's form (teams, status, messages, polling interval); a match with no file gets 404.
 */
final class CricketScoreApi {
    static final File FOLDER = new File(StandIns.DATA, "cricket");

    private CricketScoreApi() {
    }

    static void start(StandIns s) {
        s.server.createContext("/v1/score", exchange -> {
            Map<String, String> q = StandIns.params(exchange.getRequestURI().getRawQuery());
            String match = new File(q.getOrDefault("quick_message_group_id", "")).getName();
            s.file(exchange, "cricket", new File(FOLDER, match + ".json"), "application/json; charset=UTF-8");
        });
        StandIns.setting("live_cricket_score_url", s.base + "/v1/score");
    }
}
