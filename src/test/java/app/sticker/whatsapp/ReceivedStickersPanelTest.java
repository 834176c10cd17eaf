package app.sticker.whatsapp;

import static com.ixtebex.ScreenTaps.clickable;
import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        new File(folder, ".nomedia").createNewFile();
        ProviderInfo storage = new ProviderInfo();
        storage.authority = "com.android.externalstorage.documents";
        Robolectric.buildContentProvider(ExternalStorageStandIn.class).create(storage);

        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // The folder the user picked in the permission screen stays granted (Robolectric answers
        // every URI permission check as granted; the stand-in answers only for folders that exist).
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary" + Uri.encode(":" + STICKERS));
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

    /**
     * The system's external-storage documents provider (Robolectric's content resolver calls only
     * the plain query form, which DocumentsProvider refuses), for the primary volume: document ids
     * are "primary:" and the path under shared storage; tree URIs answer for the document they name
     * and for its children.
     */
    public static class ExternalStorageStandIn extends ContentProvider {
        static File file(String documentId) {
            return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        }

        static void row(MatrixCursor cursor, String documentId, File file) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, documentId);
            row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
            row.add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "image/webp");
            row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
            row.add(Document.COLUMN_SIZE, file.length());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String documentId = DocumentsContract.getDocumentId(uri);
            File file = file(documentId);
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file.listFiles();
                for (int i = 0; children != null && i < children.length; i++) {
                    row(cursor, documentId + "/" + children[i].getName(), children[i]);
                }
            } else if (file.exists()) {
                row(cursor, documentId, file);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return file(DocumentsContract.getDocumentId(uri)).isDirectory() ? Document.MIME_TYPE_DIR : "image/webp";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
