package app.emoji;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.InputType;
import android.view.View;

import com.ixtebex.KeyboardRig;
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.emoji.page.EmojiPanelTest;
import com.ixtebex.emoji.page.EmojiScreen;
import com.sun.net.httpserver.HttpServer;

import emoji.download.DownloadScreen;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emoji panel's download button fetches the emoji font into the app's files; a file
 * whose hash is not the published font's is kept unverified, the error view shows and the panel
 * stays on the system emoji font.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiFontDownloadTest {

    @Test
    public void downloadStoresFileAndRejectsWrongHash() throws Exception {
        byte[] font = new byte[5000];
        for (int i = 0; i < font.length; i++) {
            font[i] = (byte) i;
        }
        List<String> requests = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(200, font.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(font);
            }
        });
        server.start();
        try {
            EmojiFontDownload.INSTANCE.setFontUrl(
                    new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/emoji/font.ttf"));
            KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
            View panel = EmojiPanelTest.open(rig);
            EmojiFontDownloadView view = find(panel, EmojiFontDownloadView.class);
            // The offer shows once the list reaches emojis the system font cannot draw.
            EmojiScreen screen = find(panel, EmojiScreen.class);
            // Nothing to offer yet (state NONE): the strip takes no room over the grid.
            assertEquals(0, view.getHeight());
            // The progress text is written where the download shows: in the progress frame.
            assertEquals(view.binding.frameContainer, view.binding.messageView.getParent());
            for (int i = 0; i < 200 && view.binding.firstContainer.getVisibility() != View.VISIBLE; i++) {
                screen.rvEmojis.scrollBy(0, 900);
                KeyboardRig.idle();
            }
            assertEquals(View.VISIBLE, view.binding.firstContainer.getVisibility());
            view.binding.thirdTextView.performClick();
            for (int i = 0; i < 100 && rig.ime.fontDownloadViewModel.state != DownloadScreen.DOWNLOAD_ERROR_VIEW; i++) {
                Thread.sleep(50);
                KeyboardRig.idle();
            }
            assertEquals(List.of("GET /emoji/font.ttf"), requests);
            assertArrayEquals(font, Files.readAllBytes(EmojiFontDownload.emojiFontFile.toPath()));
            assertEquals(View.VISIBLE, view.binding.thirdContainer.getVisibility());
            assertFalse(EmojiFontDownload.isEmojiFontVerified());
        } finally {
            server.stop(0);
        }
    }

}
