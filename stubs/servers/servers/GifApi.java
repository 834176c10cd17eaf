package servers;

import gif.search.GifApiClient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the GIF API (Klipy, GifApiClient.BASE_URL). /v2/search answers the GIF files of
 * data/gifs whose names hold every word of q (a name's words are split at "-"), /v2/featured answers
 * all of them; both page by pos and limit, with "next" the next page's pos (empty on the last page).
 * Each result's tinygif is the file itself, served at /gifs/name, with its size from the GIF header.
 * /v2/registershare takes the share of a picked GIF.
 */
final class GifApi {
    static final File FOLDER = new File(StandIns.DATA, "gifs");

    private GifApi() {
    }

    static void start(StandIns s) {
        s.server.createContext("/v2/", exchange -> {
            Map<String, String> q = StandIns.params(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/registershare")) {
                s.json(exchange, "gif", new JSONObject(), "share of " + q.get("id") + " taken");
                return;
            }
            boolean search = path.endsWith("/search");
            List<File> found = new ArrayList<>();
            for (File gif : StandIns.files(FOLDER, ".gif")) {
                if (!search || StandIns.matches(gif.getName(), q.getOrDefault("q", ""))) {
                    found.add(gif);
                }
            }
            int pos = q.getOrDefault("pos", "").isEmpty() ? 0 : Integer.parseInt(q.get("pos"));
            int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
            int end = Math.min(found.size(), pos + limit);
            try {
                JSONArray results = new JSONArray();
                for (File gif : found.subList(Math.min(pos, end), end)) {
                    byte[] head = Files.readAllBytes(gif.toPath());
                    JSONObject tiny = new JSONObject().put("url", s.base + "/gifs/" + gif.getName())
                            .put("dims", new JSONArray().put(size(head, 6)).put(size(head, 8)));
                    results.put(new JSONObject().put("id", gif.getName())
                            .put("media_formats", new JSONObject().put("tinygif", tiny)));
                }
                s.json(exchange, "gif", new JSONObject().put("results", results)
                        .put("next", end < found.size() ? String.valueOf(end) : ""), results.length() + " GIFs");
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        s.server.createContext("/gifs/", exchange ->
                s.file(exchange, "gif", new File(FOLDER, new File(exchange.getRequestURI().getPath()).getName()), "image/gif"));
        GifApiClient.BASE_URL = s.base;
    }

    /** A little-endian 16-bit number of the GIF's logical screen (width at 6, height at 8). */
    static int size(byte[] gif, int at) {
        return (gif[at] & 0xff) | (gif[at + 1] & 0xff) << 8;
    }
}
