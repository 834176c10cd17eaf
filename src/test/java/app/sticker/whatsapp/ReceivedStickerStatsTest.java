/*
 * Sends a received sticker through the keyboard's media pipeline and checks that a stats request
 * is queued for it. A content provider in this file serves a single file of fixed bytes under a
 * test authority. The sticker's loader reads it through MediaSendTask while the test pumps the
 * keyboard and polls a queue fed by a request-event listener on the shared Volley queue. The
 * request URL must end in a lowercase hex key, and its JSON body must carry the store's unique id
 * and compressed false.
 */
package app.sticker.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.text.InputType;

import app.net.json.ServiceLocator;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ixtebex.KeyboardRig;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.settings.SettingsStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sticker stats: a received (WhatsApp) sticker sent from the keyboard queues its stats upload,
 * keyed by the hash of the sticker's bytes. Its URL is a constant of the code (no setting), so the
 * test reads the request queued.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivedStickerStatsTest {

    /** A still 512x512 WebP as WhatsApp stores its stickers: RIFF header, VP8X canvas, then data. */
    static final byte[] WEBP = new byte[64];

    static {
        // The header bytes are copied into the front of a zeroed 64-byte array, so everything
        // after them is zero and the file is exactly 64 bytes long.
        byte[] head = {'R', 'I', 'F', 'F', 56, 0, 0, 0, 'W', 'E', 'B', 'P', 'V', 'P', '8', 'X', 10, 0, 0, 0,
                0, 0, 0, 0, -1, 1, 0, -1, 1, 0};
        System.arraycopy(head, 0, WEBP, 0, head.length);
    }

    @Test
    public void sentReceivedStickerQueuesItsStats() throws Exception {
        BlockingQueue<Request<?>> queued = new LinkedBlockingQueue<>();
        // Registered before any work starts so the REQUEST_QUEUED event cannot be missed; only
        // requests whose URL contains the stats path are kept.
        ServiceLocator.Companion.getInstance(RuntimeEnvironment.getApplication()).requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("/sticker/stats/")) {
                queued.add(request);
            }
        });
        File sticker = new File(RuntimeEnvironment.getApplication().getFilesDir(), "received.webp");
        // Written to the app's files directory, the same place ReceivedFolder.openFile reads from.
        Files.write(sticker.toPath(), WEBP);
        // Registers the provider under the authority that appears in the sticker's content URI
        // below.
        Robolectric.buildContentProvider(ReceivedFolder.class).create("com.whatsapp.stand-in");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // The error and result callbacks are collected only so they show in the failure message
        // when no request appears.
        List<Object> errors = new ArrayList<>();
        List<Object> results = new ArrayList<>();

        // start() begins the load; every callback returns Unit.INSTANCE because the Kotlin
        // function types expect it, and the first callback ignores its argument.
        new WhatsAppSticker("content://com.whatsapp.stand-in/document/received.webp", 0L, WEBP.length, false, false).createLoader(
                new MediaSendTask.Params(rig.ime, MediaSendTask.SendMode.SHARE_TO_ANY_APP, null,
                        p -> Unit.INSTANCE, e -> { errors.add(e); return Unit.INSTANCE; }, r -> { results.add(r); return Unit.INSTANCE; }, new HashMap<>())).start();
        Request<?> request = null;
        // Up to 800 rounds of idling the keyboard and then waiting 25 ms, about 20 seconds of
        // polling, since the request is only queued after the file has been read.
        for (int i = 0; i < 800 && request == null; i++) {
            KeyboardRig.idle();
            request = queued.poll(25, TimeUnit.MILLISECONDS);
        }

        assertNotNull("no sticker stats queued " + errors + results, request);
        // The segment after stats/ must be one or more lowercase hex digits.
        assertTrue(request.getUrl(), request.getUrl().matches(".*/v3/marathi/sticker/stats/[0-9a-f]+"));
        JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
        // Each message is the whole body, so a failure shows exactly what was sent.
        assertEquals(body.toString(), SettingsStore.INSTANCE.getUniqueId(), body.getString("uid"));
        assertFalse(body.toString(), body.getBoolean("compressed"));
    }

    /** The received-stickers folder as the system's document provider hands it out (one file). */
    public static class ReceivedFolder extends ContentProvider {
        /**
         * Returning true tells the system the provider is ready to serve.
         */
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_MIME_TYPE});
            cursor.addRow(new Object[] {"received.webp", "image/webp"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "received.webp"), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/webp"; }
        /**
         * Writes are refused: insert gives null, and delete and update below report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
