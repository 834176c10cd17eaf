package servers;

import com.ixtebex.translation.TranslationDialog;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the translation backend (TranslationDialog.baseUrl), plainly: it does not
 * translate. It answers q written in the script of the target language tl, word by word from the
 * app's word lists: for English (en) Devanagari words spelled in Latin (reverse_transliteration.db),
 * for Marathi or Hindi (mr, hi) Latin words spelled in Devanagari (the Marathi word list, then
 * transliteration.db); other words and languages stay as typed. The answer has the backend's form,
 * [[[text, q, null, null, 1]], null, sl].
 */
final class TranslationApi {
    private TranslationApi() {
    }

    static void start(StandIns s) throws Exception {
        WordLists toLatin = new WordLists("reverse_transliteration.db");
        WordLists toNative = new WordLists("transliteration.db");
        s.server.createContext("/translate_a/single", exchange -> {
            Map<String, String> q = StandIns.params(exchange.getRequestURI().getRawQuery());
            String tl = q.getOrDefault("tl", "");
            StringBuilder text = new StringBuilder();
            for (String word : q.getOrDefault("q", "").split("(?<=\\s)|(?=\\s)")) {
                boolean devanagari = word.codePoints().anyMatch(c -> c >= 0x900 && c <= 0x97f);
                boolean latin = word.matches("[A-Za-z]+");
                if (tl.equals("en") && devanagari) {
                    text.append(toLatin.convert(word));
                } else if ((tl.equals("mr") || tl.equals("hi")) && latin) {
                    text.append(toNative.candidates(word, 1).get(0));
                } else {
                    text.append(word);
                }
            }
            JSONArray answer = new JSONArray().put(new JSONArray().put(new JSONArray().put(text.toString())
                    .put(q.getOrDefault("q", "")).put(JSONObject.NULL).put(JSONObject.NULL).put(1)))
                    .put(JSONObject.NULL).put(q.getOrDefault("sl", ""));
            s.json(exchange, "translation", answer, q.get("sl") + "->" + tl + " \"" + text + "\"");
        });
        TranslationDialog.baseUrl = s.base + "/translate_a/single";
    }
}
