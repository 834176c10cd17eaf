/*
 * Runs a real keyboard service against a loopback HTTP server that serves the GIF bytes. serveGif
 * starts the server, and keyboardIn binds a SoftKeyboard to an input connection whose
 * commitContent only records what it is given. A TenorRenmeLix task is then started with
 * MediaSendTask.Params whose callbacks append to plain lists. waitFor runs the main looper until
 * one of those lists fills, and the asserts read the recorded commit and the bytes behind its
 * content URI. The server and the committed list are per-test state, and the server is stopped
 * after each test.
 */
package com.ixtebex.media.senders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.view.inputmethod.EditorInfoCompat;

import app.core.ImeService;

import com.example.android.softkeyboard.SoftKeyboard;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import renmelix.TenorRenmeLix;

/**
 * A GIF picked in the keyboard is downloaded from the GIF server and committed inline to
 * the app in use, or reported as rejected when the field takes no GIFs.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSendTaskTest {
    /** A 1x1 GIF. */
    static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

    /**
     * Set only by serveGif; a test that serves nothing leaves it null, which stop checks before
     * shutting it down.
     */
    HttpServer server;
    /**
     * Filled only by the wrapped connection's commitContent, so it stays empty when the field
     * refuses the GIF.
     */
    final List<InputContentInfo> committed = new ArrayList<>();

    @org.junit.Before
    public void clearFileProviderRoots() throws Exception {
        com.ixtebex.MediaSendSetup.clearFileProviderRoots();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    String serveGif() throws Exception {
        // Port 0 lets the system pick a free loopback port; the URL below reads the chosen port
        // back from the server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cat.gif", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/gif");
            // The declared length is exactly GIF.length, and the first test compares the committed
            // file to these bytes one for one.
            exchange.sendResponseHeaders(200, GIF.length);
            exchange.getResponseBody().write(GIF);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/cat.gif";
    }

    ImeService keyboardIn(String... mimeTypes) throws Exception {
        EditText field = new EditText(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        EditorInfo info = new EditorInfo();
        // This package name is what a successful send reports back as usedInApp.
        info.packageName = "org.telegram.messenger";
        // The accepted MIME types decide each test's case: "image/gif" lets the inline send
        // through, while "image/png" leaves the field with no GIF type, so the send is rejected.
        EditorInfoCompat.setContentMimeTypes(info, mimeTypes);
        // Every call except commitContent goes to the EditText's own connection; commitContent
        // returns true, reporting the content as taken.
        InputConnection ic = new InputConnectionWrapper(field.onCreateInputConnection(new EditorInfo()), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        ImeService ime = Robolectric.buildService(SoftKeyboard.class).create().get();
        // doStartInput is not public, so it is called by reflection to hand the service this
        // connection and EditorInfo as a focused field would. The false argument marks a fresh
        // start, not a restart.
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(ime, ic, info, false);
        return ime;
    }

    /**
     * Adapts a Java list to the Kotlin callback type that Params takes; each reported value is
     * appended.
     */
    static <T> Function1<T, Unit> into(List<T> sink) {
        return value -> {
            sink.add(value);
            return Unit.INSTANCE;
        };
    }

    /**
     * Tries at most 200 rounds of 25 ms, about five seconds, idling the main looper each round so
     * callbacks posted there run. On timeout it returns quietly and the asserts that follow fail
     * instead.
     */
    void waitFor(List<?> list) throws InterruptedException {
        for (int i = 0; i < 200 && list.isEmpty(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void gifIsCommittedInlineWhereTheFieldTakesGifs() throws Exception {
        String url = serveGif();
        ImeService ime = keyboardIn("image/gif");
        List<MediaSendTask.SendResultEvent> results = new ArrayList<>();
        List<MediaSendTask.PostErrorArgs> errors = new ArrayList<>();
        // The first callback collects Integer values that this test never checks; only the error
        // and result lists are read.
        new TenorRenmeLix(url, new MediaSendTask.Params(ime, MediaSendTask.SendMode.INLINE, null,
                into(new ArrayList<Integer>()), into(errors), into(results), new HashMap<>())).start();
        waitFor(results);

        // The error list is the failure message, so a failed send shows why.
        assertEquals(errors.toString(), 1, results.size());
        assertTrue(results.get(0).sentInline);
        assertEquals("org.telegram.messenger", results.get(0).usedInApp);
        assertEquals(1, committed.size());
        assertEquals("image/gif", committed.get(0).getDescription().getMimeType(0));
        // The link URI carries the served URL itself, alongside the local content URI.
        assertEquals(Uri.parse(url), committed.get(0).getLinkUri());
        try (InputStream sent = ime.getContentResolver().openInputStream(committed.get(0).getContentUri())) {
            assertNotNull(sent);
            assertArrayEquals(GIF, sent.readAllBytes());
        }
    }

    @Test
    public void inlineOnlySendToAFieldWithoutGifsIsRejected() throws Exception {
        String url = serveGif();
        ImeService ime = keyboardIn("image/png");
        List<MediaSendTask.SendResultEvent> results = new ArrayList<>();
        List<MediaSendTask.PostErrorArgs> errors = new ArrayList<>();
        new TenorRenmeLix(url, new MediaSendTask.Params(ime, MediaSendTask.SendMode.INLINE, null,
                into(new ArrayList<Integer>()), into(errors), into(results), new HashMap<>())).start();
        // A rejected send reports only through the error callback, so the wait is on errors, not
        // results.
        waitFor(errors);

        assertEquals(0, results.size());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof MediaSendTask.PostErrorArgs.Rejected);
        assertEquals(0, committed.size());
    }
}
