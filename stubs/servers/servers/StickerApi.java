package servers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the sticker backend (the config at config_url and the addresses that config names).
 * Each folder of data/stickers is a pack of WebP stickers. /stickers/config lists one category per
 * folder (id the folder's name, name with "-" as a space), the search address (search_api: the app
 * shows sticker search with it), a suggestion keyword for each word of the stickers' names, and the quick
 * message of data/stickers/quick-message-<group>.json for the config group the app asks with
 * (config_group), else of data/stickers/quick-message.json, when there is one ({servers} in it stands
 * for the stand-ins' address). /stickers/pack?id=
 * answers the pack's stickers; /stickers/search?q= and /stickers/suggest?q= the stickers of every
 * pack whose names hold the words of q; /stickers/trending every sticker, newest file first;
 * /stickers/files/pack/name serves a sticker; /stickers/info answers an empty object;
 * /stickers/stats keeps what the app reports, and so does /stickers/content/ for the quick
 * messages' reports (quick_message_analytics_url).
 */
final class StickerApi {
    static final File FOLDER = new File(StandIns.DATA, "stickers");

    private StickerApi() {
    }

    static void start(StandIns s) {
        s.server.createContext("/stickers/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = StandIns.params(exchange.getRequestURI().getRawQuery());
            try {
                if (path.startsWith("/stickers/files/")) {
                    String[] parts = path.substring("/stickers/files/".length()).split("/");
                    s.file(exchange, "stickers", new File(new File(FOLDER, new File(parts[0]).getName()),
                            new File(parts[parts.length - 1]).getName()), "image/webp");
                } else if (path.equals("/stickers/config")) {
                    JSONObject config = config(s.base, q.getOrDefault("group", ""));
                    s.json(exchange, "stickers", config, config.getJSONArray("categories_config").length() + " packs, "
                            + config.getJSONArray("suggestions_config").length() + " keywords"
                            + (config.has("quick_message") ? ", a quick message" : ""));
                } else if (path.equals("/stickers/pack")) {
                    String id = q.getOrDefault("id", "");
                    JSONArray stickers = stickers(s.base, pack(id), "");
                    s.json(exchange, "stickers", new JSONObject().put("group", id).put("stickers", stickers),
                            stickers.length() + " stickers of " + id);
                } else if (path.equals("/stickers/search") || path.equals("/stickers/suggest")) {
                    String words = q.getOrDefault("q", "");
                    JSONArray stickers = new JSONArray();
                    for (File pack : packs()) {
                        JSONArray some = stickers(s.base, pack, words);
                        for (int i = 0; i < some.length(); i++) {
                            stickers.put(some.get(i));
                        }
                    }
                    JSONObject answer = new JSONObject().put("group", words).put("stickers", stickers);
                    if (path.endsWith("suggest") && stickers.length() > 0) {
                        answer.put("title", words).put("info_url", s.base + "/stickers/info")
                                .put("preview_thumb_url", stickers.getJSONObject(0).getString("thumb_url"));
                    }
                    s.json(exchange, "stickers", answer, stickers.length() + " stickers for \"" + words + "\"");
                } else if (path.equals("/stickers/trending")) {
                    List<File> all = new ArrayList<>();
                    for (File pack : packs()) {
                        all.addAll(StandIns.files(pack, ".webp"));
                    }
                    all.sort(Comparator.comparingLong(File::lastModified).reversed());
                    JSONArray stickers = new JSONArray();
                    for (File sticker : all) {
                        stickers.put(sticker(s.base, sticker, stickers.length() + 1));
                    }
                    s.json(exchange, "stickers", new JSONObject().put("group", "trending").put("stickers", stickers),
                            stickers.length() + " stickers");
                } else if (path.equals("/stickers/stats") || path.startsWith("/stickers/content/")) {
                    s.json(exchange, "stickers", new JSONObject(), "kept: " + s.body(exchange));
                } else {
                    s.json(exchange, "stickers", new JSONObject(), "{}");
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        StandIns.setting("config_url", s.base + "/stickers/config");
        StandIns.setting("quick_message_analytics_url", s.base + "/stickers");
    }

    static List<File> packs() {
        List<File> packs = new ArrayList<>();
        File[] all = FOLDER.listFiles(File::isDirectory);
        if (all != null) {
            java.util.Arrays.sort(all);
            packs.addAll(java.util.Arrays.asList(all));
        }
        return packs;
    }

    static File pack(String id) {
        return new File(FOLDER, new File(id).getName());
    }

    static JSONObject config(String base, String group) throws JSONException, IOException {
        String api = base + "/stickers";
        JSONArray categories = new JSONArray();
        TreeSet<String> keywords = new TreeSet<>();
        for (File pack : packs()) {
            categories.put(new JSONObject().put("id", pack.getName())
                    .put("name", pack.getName().replace('-', ' ')).put("rank", categories.length() + 1));
            for (File sticker : StandIns.files(pack, ".webp")) {
                keywords.addAll(StandIns.words(sticker.getName()));
            }
        }
        JSONArray suggestions = new JSONArray();
        for (String word : keywords) {
            suggestions.put(new JSONObject().put("regex", "\\b" + word + "\\b").put("q", word));
        }
        JSONObject config = new JSONObject().put("analytics_api", api + "/stats").put("search_api", api + "/search")
                .put("suggestions_api", api + "/suggest").put("categories_api", api + "/pack")
                .put("info_url", api + "/info").put("trending_api", api + "/trending")
                .put("default_category", packs().isEmpty() ? "" : packs().get(0).getName())
                .put("categories_config", categories).put("suggestions_config", suggestions);
        File message = new File(FOLDER, "quick-message-" + new File(group).getName() + ".json");
        if (group.isEmpty() || !message.isFile()) {
            message = new File(FOLDER, "quick-message.json");
        }
        if (message.isFile()) {
            config.put("quick_message", new JSONObject(new String(Files.readAllBytes(message.toPath()), StandardCharsets.UTF_8)
                    .replace("{servers}", base)));
        }
        return config;
    }

    /** The pack's stickers whose names hold every word of the query (all of them for an empty query). */
    static JSONArray stickers(String base, File pack, String query) throws JSONException {
        JSONArray stickers = new JSONArray();
        for (File sticker : StandIns.files(pack, ".webp")) {
            if (StandIns.matches(sticker.getName(), query.toLowerCase(Locale.ROOT))) {
                stickers.put(sticker(base, sticker, stickers.length() + 1));
            }
        }
        return stickers;
    }

    static JSONObject sticker(String base, File sticker, int rank) throws JSONException {
        String url = base + "/stickers/files/" + sticker.getParentFile().getName() + "/" + sticker.getName();
        return new JSONObject().put("id", sticker.getParentFile().getName() + "-" + sticker.getName().replace(".webp", ""))
                .put("rank", rank).put("url", url).put("thumb_url", url);
    }
}
