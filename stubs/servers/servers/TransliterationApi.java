package servers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the online transliteration endpoint (input tools, transliteration_api_url): a posted
 * form of text, itc and num gets ["SUCCESS", [[text, [candidates], [], {"candidate_type": [0, ...]}]]], the candidates worked
 * out from the app's word lists (WordLists.candidates: the Marathi words spelled so, the word spelled
 * from letter groups, the words it begins), at most num of them.
 */
final class TransliterationApi {
    private TransliterationApi() {
    }

    static void start(StandIns s) throws IOException {
        WordLists lists = new WordLists("transliteration.db");
        s.server.createContext("/transliterate", exchange -> {
            try {
                Map<String, String> form = StandIns.params(s.body(exchange));
                String text = form.getOrDefault("text", "");
                List<String> candidates = lists.candidates(text, Integer.parseInt(form.getOrDefault("num", "12")));
                JSONArray types = new JSONArray();
                for (int i = 0; i < candidates.size(); i++) {
                    types.put(0);
                }
                JSONArray answer = new JSONArray().put("SUCCESS").put(new JSONArray().put(new JSONArray().put(text)
                        .put(new JSONArray(candidates)).put(new JSONArray()).put(new JSONObject().put("candidate_type", types))));
                s.json(exchange, "transliteration", answer, "\"" + text + "\" " + candidates);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        StandIns.setting("transliteration_api_url", s.base + "/transliterate");
    }
}
