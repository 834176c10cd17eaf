package app.emoji.suggestions;

import android.content.Context;

import emoji3.EmojiCodec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import prediction.SuggestedWords;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Fills emoji suggestions after English predictions; remembers the suggestions it gave last.
 */
public final class EmojiSuggestionFiller {

    public static ArrayList lastSuggestions = new ArrayList();

    /** At most this many emojis follow the words. */
    private static final int MAX_EMOJI_SUGGESTIONS = 2;

    /** Tag -> emoji code points, read once from the emoji_search_map.json asset. */
    private static HashMap<String, List<String>> emojisByTag;

    /**
     * Puts the emojis of the word (as the emoji search map tags them) after its first suggestion, and
     * keeps them as lastSuggestions; a word without emojis clears lastSuggestions.
     */
    public static synchronized void fill(Context context, String word, List<SuggestedWords.SuggestedWordInfo> words) {
        lastSuggestions = new ArrayList();
        if (word == null || word.isEmpty()) {
            return;
        }
        List<String> codes = emojisFor(context).get(word.toLowerCase(Locale.ROOT));
        if (codes == null) {
            return;
        }
        for (int i = 0; i < codes.size() && i < MAX_EMOJI_SUGGESTIONS; i++) {
            String emoji = EmojiCodec.decode(codes.get(i));
            SuggestedWords.SuggestedWordInfo info = new SuggestedWords.SuggestedWordInfo(emoji, emoji, 0, 0,
                    "emoji_suggestions", SuggestedWords.SuggestedWordInfo.kindFromName("emoji_suggestions", word, emoji, false),
                    null, false, false, false, false);
            // Right after the first word, where the strip shows it (the last places sit under the Mic button).
            words.add(Math.min(1 + i, words.size()), info);
            lastSuggestions.add(info);
        }
    }

    private static HashMap<String, List<String>> emojisFor(Context context) {
        if (emojisByTag == null) {
            HashMap<String, List<String>> map = new HashMap<>();
            try (InputStream in = context.getAssets().open("emoji_search_map.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                for (Iterator<String> tags = json.keys(); tags.hasNext(); ) {
                    String tag = tags.next();
                    JSONArray array = json.getJSONArray(tag);
                    ArrayList<String> codes = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        codes.add(array.getString(i));
                    }
                    map.put(tag, codes);
                }
            } catch (IOException | JSONException e) {
                // No map: no emoji suggestions.
            }
            emojisByTag = map;
        }
        return emojisByTag;
    }

}
