package servers;

import app.emoji.EmojiFontDownload;

import java.io.File;
import java.net.URL;

/**
 * Stands in for the host of the emoji font file (EmojiFontDownload.fontUrl): /emoji/font.ttf serves
 * the emoji font that this machine has (NotoColorEmoji.ttf among the fonts of Robolectric's native
 * runtime), or the file named by -Demoji.font. That file is not the published font the app checks
 * for (its MD5), so the download ends in the app's own "did not finish" error.
 */
final class EmojiFontHost {
    private EmojiFontHost() {
    }

    static void start(StandIns s) throws Exception {
        s.server.createContext("/emoji/", exchange -> s.file(exchange, "font", font(), "font/ttf"));
        EmojiFontDownload.INSTANCE.setFontUrl(new URL(s.base + "/emoji/font.ttf"));
    }

    static File font() {
        if (System.getProperty("emoji.font") != null) {
            return new File(System.getProperty("emoji.font"));
        }
        File[] runtime = new File(System.getProperty("java.io.tmpdir"), "robolectric-nativeruntime-assets").listFiles();
        for (int i = 0; runtime != null && i < runtime.length; i++) {
            File emoji = new File(runtime[i], "fonts/NotoColorEmoji.ttf");
            if (emoji.isFile()) {
                return emoji;
            }
        }
        return new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
    }
}
