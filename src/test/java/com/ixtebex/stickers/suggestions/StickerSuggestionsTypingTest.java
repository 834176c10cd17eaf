/*
 * One end-to-end test starts a local server with StandIns, binds the keyboard to an editor that
 * accepts image content, types a word, and follows the sticker tray from the suggest request to
 * the committed content. MediaSendSetup.startInApp links the editor to the committed list, which
 * collects each InputContentInfo the keyboard sends. The last check opens the committed URI and
 * reads its file header. File provider roots are cleared before each test, and the server is
 * closed after it.
 */
package com.ixtebex.stickers.suggestions;

import static com.ixtebex.ScreenTaps.clickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.inputmode.LanguageModeController;

import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;
import servers.StandIns;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A word typed in a chat field that takes stickers matches a keyword of the sticker config
 * (the stand-in of stubs/servers, a keyword per word of its stickers' names); the tray shows the
 * stickers the suggestions server gives for it, and a tapped one reaches the app inline
 * (commitContent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerSuggestionsTypingTest {
    /**
     * A copy-on-write list lets waitUntil poll it while commits are added to it.
     */
    final List<InputContentInfo> committed = new CopyOnWriteArrayList<>();
    StandIns server;

    @Before
    public void clearFileProviderRoots() throws Exception {
        MediaSendSetup.clearFileProviderRoots();
    }

    @After
    public void stop() throws Exception {
        // Closes the server started at the top of the test.
        server.close();
    }

    @Test
    public void typedKeywordShowsServedStickersAndTheTappedOneIsSent() throws Exception {
        server = StandIns.start("stickers");
        MediaSendSetup.online();

        int chatField = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
        KeyboardRig rig = KeyboardRig.bind(chatField);
        // WhatsApp's message field: it takes WhatsApp stickers inline.
        EditorInfo info = new EditorInfo();
        info.packageName = "com.whatsapp";
        info.inputType = chatField;
        // These content MIME types are what mark the field as one that takes stickers.
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/webp.wasticker", "image/webp", "image/png", "image/gif"});
        MediaSendSetup.startInApp(rig, info, committed);
        // Keywords come from the sticker config, so typing waits until the input view holds a
        // config.
        MediaSendSetup.waitUntil(() -> rig.ime.inputViewHelper.config != null);
        // Set after the config loads and before typing, so the mode is fixed when the word is
        // typed.
        LanguageModeController.setManglish(false);

        rig.type("hello");
        // Waits both for the tray view to exist and for its lazy container to be visible.
        MediaSendSetup.waitUntil(() -> rig.ime.stickerSuggestions.suggestionsView != null
                && rig.ime.stickerSuggestions.lazyView.getVisibility() == View.VISIBLE);

        StickerSuggestionsView tray = rig.ime.stickerSuggestions.suggestionsView;
        // The server's request log serves as the failure message, so a failing run shows what was
        // asked.
        assertNotNull(server.asked.toString(), tray);
        // The typed word must reach the server as the q parameter of a GET to the suggest path.
        assertTrue(server.asked.toString(), server.asked.stream().anyMatch(u -> u.startsWith("GET /stickers/suggest?") && u.contains("q=hello")));
        // The canvas is tapped before the item list is read, and rows are then waited for rather
        // than read at once.
        tray.binding.canvasLayout.performClick();
        RecyclerView list = tray.binding.bottomPanel.itemList;
        MediaSendSetup.waitUntil(() -> list.getChildCount() > 0);
        // For this word the tray must hold exactly one sticker row.
        assertEquals(1, list.getChildCount());
        View sticker = clickable(list.getChildAt(0));
        // The sticker is tapped only after its clickable view is enabled, which the note below
        // treats as loaded.
        MediaSendSetup.waitUntil(sticker::isEnabled);
        // Loaded: the sticker is shown (not inside the hidden loading card) and the tray's button reads.
        assertTrue(sticker.isShown());
        assertEquals("More", tray.binding.bottomPanel.actionButton.getText().toString());
        sticker.performClick();
        // The commit arrives through the list handed to startInApp.
        MediaSendSetup.waitUntil(() -> !committed.isEmpty());

        assertEquals(server.asked.toString(), 1, committed.size());
        // Exactly one commit, and the tap must have fetched the sticker's file from the server's
        // files path.
        assertTrue(server.asked.toString(), server.asked.contains("GET /stickers/files/greetings/hello-wave.webp"));
        try (InputStream in = rig.ime.getContentResolver().openInputStream(committed.get(0).getContentUri())) {
            // A RIFF WebP file has the ASCII bytes WEBP at offsets 8 to 11, so 12 bytes are enough
            // to check it.
            byte[] head = in.readNBytes(12);
            assertEquals("WEBP", new String(head, 8, 4, StandardCharsets.US_ASCII));
        }
    }
}
