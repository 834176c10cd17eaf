package com.ixtebex.stickers.types.textsticker;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.inputmode.LanguageModeController;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import com.ixtebex.stickers.types.textsticker.view.TextStickerView;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import keyboard.featurebutton.FeatureButtonState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * In a WhatsApp chat, text typed on the keyboard and the top bar's text-sticker button
 * show that text as stickers in the sticker tray; a sticker tapped there reaches the app inline
 * (commitContent) as a WebP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerSendTest {
    final List<InputContentInfo> committed = new CopyOnWriteArrayList<>();

    @Before
    public void clearFileProviderRoots() throws Exception {
        MediaSendSetup.clearFileProviderRoots();
    }

    @Test
    public void typedTextShowsAsTextStickerAndTheTappedOneIsSent() throws Exception {
        int chatField = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
        KeyboardRig rig = KeyboardRig.bind(chatField);
        // WhatsApp's message field: it takes WhatsApp stickers inline.
        EditorInfo info = new EditorInfo();
        info.packageName = "com.whatsapp";
        info.inputType = chatField;
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/webp.wasticker", "image/webp", "image/png", "image/gif"});
        MediaSendSetup.startInApp(rig, info, committed);
        // The input view counts as shown, as the service's window preparation marks it when the
        // system shows the window (the rig adds the view to the activity's window instead).
        org.robolectric.util.ReflectionHelpers.setField(InputMethodService.class, rig.ime, "mDecorViewVisible", true);
        LanguageModeController.setManglish(false);

        rig.type("hi");
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.TEXT_STICKER);
        ImeWindow.frames();

        StickerSuggestionsView tray = rig.ime.stickerSuggestions.suggestionsView;
        assertNotNull("no sticker tray", tray);
        assertEquals(View.VISIBLE, rig.ime.stickerSuggestions.lazyView.getVisibility());
        assertEquals("hi", tray.binding.textStickerView.getText());
        tray.binding.canvasLayout.performClick();
        RecyclerView list = tray.binding.bottomPanel.itemList;
        MediaSendSetup.waitUntil(() -> list.getChildCount() > 0);
        assertTrue("no text stickers listed", list.getChildCount() > 0);
        TextStickerView first = find(list.getChildAt(0), TextStickerView.class);
        assertEquals("hi", first.getText());
        first.performClick();
        MediaSendSetup.waitUntil(() -> !committed.isEmpty());

        assertEquals(1, committed.size());
        assertTrue(committed.get(0).getDescription().getMimeType(0), committed.get(0).getDescription().getMimeType(0).startsWith("image/webp"));
        try (InputStream in = rig.ime.getContentResolver().openInputStream(committed.get(0).getContentUri())) {
            byte[] head = in.readNBytes(12);
            assertEquals("WEBP", new String(head, 8, 4, java.nio.charset.StandardCharsets.US_ASCII));
        }

        // The send closed the tray; one press of the button opens it again for the next text.
        ImeWindow.frames();
        assertEquals(View.GONE, rig.ime.stickerSuggestions.lazyView.getVisibility());
        rig.type("ok");
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.TEXT_STICKER);
        ImeWindow.frames();
        assertEquals(View.VISIBLE, rig.ime.stickerSuggestions.lazyView.getVisibility());
        assertEquals("ok", tray.binding.textStickerView.getText());
    }
}
