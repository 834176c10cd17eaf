package servers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the promoted tiles backend: the campaigns config (tiles_config_url,
 * /tiles-config/v1) answers the campaign list of data/tiles/campaigns.json; the tiles server
 * (promoted_tiles_url) answers, for /tiles/static, the apps of data/tiles/apps.json listed for the
 * request's campaign (dk_campaign), and for /tiles/search the apps whose brand or keywords hold the
 * typed text (q).
 */
final class TilesApi {
    static final File FOLDER = new File(StandIns.DATA, "tiles");

    private TilesApi() {
    }

    static void start(StandIns s) {
        s.server.createContext("/tiles-config/", exchange -> {
            try {
                JSONArray campaigns = new JSONArray(read("campaigns.json"));
                s.json(exchange, "tiles", campaigns, campaigns.length() + " campaigns");
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        s.server.createContext("/tiles/", exchange -> {
            try {
                JSONObject request = new JSONObject(s.body(exchange));
                String campaign = request.optString("dk_campaign");
                String typed = request.optString("q").trim().toLowerCase(Locale.ROOT);
                boolean search = exchange.getRequestURI().getPath().endsWith("/search");
                JSONArray apps = new JSONArray(read("apps.json"));
                JSONArray data = new JSONArray();
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    String words = (app.getString("brand") + " " + app.optJSONArray("keywords")).toLowerCase(Locale.ROOT);
                    if (search ? words.contains(typed) : app.getJSONArray("campaigns").toString().contains("\"" + campaign + "\"")) {
                        data.put(new JSONObject().put("brand", app.getString("brand"))
                                .put("package_name", app.getString("package_name")).put("rurl", app.getString("rurl")));
                    }
                }
                s.json(exchange, "tiles", new JSONObject().put("error", 0).put("section_title", "Apps").put("data", data),
                        data.length() + " tiles for " + (search ? "\"" + typed + "\"" : "campaign " + campaign));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        StandIns.setting("tiles_config_url", s.base);
        StandIns.setting("promoted_tiles_url", s.base);
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(FOLDER, name).toPath()), StandardCharsets.UTF_8);
    }
}
