package app.sticker.whatsapp;

import static com.ixtebex.ScreenTaps.clickable;
import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import servers.ExternalStorageDocuments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Once the WhatsApp stickers folder is granted, the sticker panel's Received tab lists the
 * WebP stickers of that folder (read through the granted document tree), and a tapped one is sent
 * to the app in use inline (commitContent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceivedStickersPanelTest {
    static final String STICKERS = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers";
    final List<InputContentInfo> committed = new CopyOnWriteArrayList<>();

    @Before
    public void clearFileProviderRoots() throws Exception {
        MediaSendSetup.clearFileProviderRoots();
    }

    static void webp(File file, int color) throws Exception {
        Bitmap art = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        art.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            art.compress(Bitmap.CompressFormat.WEBP, 90, out);
        }
    }

    @Test
    public void grantedFolderStickersListAndTheTappedOneIsSent() throws Exception {
        // Two stickers WhatsApp saved from chats, and a file that is no sticker.
        File folder = new File(Environment.getExternalStorageDirectory(), STICKERS);
        assertTrue(folder.mkdirs());
        webp(new File(folder, "STK-20261201-WA0001.webp"), Color.RED);
        webp(new File(folder, "STK-20261202-WA0002.webp"), Color.GREEN);
        // Saved in the same millisecond (as a restored backup leaves them): both are still listed.
        assertTrue(new File(folder, "STK-20261202-WA0002.webp").setLastModified(new File(folder, "STK-20261201-WA0001.webp").lastModified()));
        new File(folder, ".nomedia").createNewFile();
        ExternalStorageDocuments.register();

        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // The folder the user picked in the permission screen stays granted (Robolectric answers
        // every URI permission check as granted; the stand-in answers only for folders that exist).
        Uri tree = ExternalStorageDocuments.tree(STICKERS);
        rig.ime.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        EditorInfo info = new EditorInfo();
        info.packageName = "org.telegram.messenger";
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/webp", "image/png", "image/gif"});
        MediaSendSetup.startInApp(rig, info, committed);

        rig.ime.topView.onStickerClicked();
        KeyboardRig.idle();
        MediaSendSetup.waitUntil(() -> {
            ReceivedStickersView page = find(rig.root, ReceivedStickersView.class);
            return page != null && page.adapter.getItemCount() >= 4;
        });
        ReceivedStickersView page = find(rig.root, ReceivedStickersView.class);
        assertNotNull("no Received tab", page);
        // A title, the create-new button, then the two stickers.
        assertEquals(4, page.adapter.getItemCount());
        RecyclerView grid = find(page, RecyclerView.class);
        MediaSendSetup.waitUntil(() -> grid.getChildCount() >= 4);
        clickable(grid.getChildAt(2)).performClick();
        MediaSendSetup.waitUntil(() -> rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send) != null
                && rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send).isEnabled());
        rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send).performClick();
        MediaSendSetup.waitUntil(() -> !committed.isEmpty());

        assertEquals(1, committed.size());
        try (InputStream in = rig.ime.getContentResolver().openInputStream(committed.get(0).getContentUri())) {
            byte[] head = in.readNBytes(12);
            assertEquals("WEBP", new String(head, 8, 4, java.nio.charset.StandardCharsets.US_ASCII));
        }
    }
}
