package servers;

import java.io.File;

import pelbevio.PelbeVio;

/**
 * Stands in for the host of the downloadable photo themes' images (PelbeVio.themesUrl): /themes/<name>
 * serves data/themes/<name>, a placeholder image for each downloadable theme (one solid shape on a plain
 * ground, in a colour of its own); a name it has no file for answers 404.
 */
final class ThemesHost {
    static final File THEMES = new File(StandIns.DATA, "themes");

    private ThemesHost() {
    }

    static void start(StandIns s) {
        s.server.createContext("/themes/", exchange -> s.file(exchange, "themes",
                new File(THEMES, new File(exchange.getRequestURI().getPath()).getName()), "image/webp"));
        PelbeVio.themesUrl = s.base + "/themes/";
    }
}
