/*
 * Two tests open ImportStickerActivity with a VIEW intent carrying an add-stickers link. The first
 * serves fixed bytes from a JDK HttpServer on the loopback address and marks the app's keyboard as
 * enabled through the InputMethodManager shadow. It then taps the add button and polls until the
 * second layout shows. Last, it checks the saved file's name and bytes and how the test box
 * handles received content and pasted text. The second test gives a link with no parameters and
 * expects the same tap to finish the screen.
 */
package com.ixtebex.stickers.types.importedstickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A links.example/add-stickers link names a sticker; with the keyboard turned on, the tap on
 * "Add sticker" downloads it into the custom stickers as an imported sticker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportStickerActivityTest {
    /**
     * The bytes the local server returns for the sticker; the saved file must equal them exactly.
     */
    static final byte[] WEBP = {82, 73, 70, 70, 26, 0, 0, 0, 87, 69, 66, 80, 86, 80, 56, 76, 13, 0, 0, 0, 47, 0, 0, 0, 16, 7, 16, 17, 17, -120, -120, -2, 7, 0};

    /**
     * Created only by the first test, so stop() checks for null.
     */
    HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void linkedStickerIsSavedAsImportedCustomSticker() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/s/heart.webp", exchange -> {
            // The length in the header matches the bytes written, and closing the exchange ends
            // the response.
            exchange.sendResponseHeaders(200, WEBP.length);
            exchange.getResponseBody().write(WEBP);
            exchange.close();
        });
        server.start();
        String stickerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/s/heart.webp";
        Context context = RuntimeEnvironment.getApplication();
        ServiceInfo keyboard = new ServiceInfo();
        keyboard.packageName = context.getPackageName();
        // This package and service name go into the enabled input method list, so the activity
        // finds its keyboard turned on.
        keyboard.name = "com.example.android.softkeyboard.SoftKeyboard";
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Shadows.shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(keyboard.packageName, keyboard.name, "Keyboard", null)));

        // The sticker URL is encoded into the url parameter and id names the pack; both appear
        // again in the saved file's name.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/add-stickers?id=pack7&url=" + Uri.encode(stickerUrl)));
        link.setComponent(new ComponentName(context, ImportStickerActivity.class));
        ImportStickerActivity activity = Robolectric.buildActivity(ImportStickerActivity.class, link).setup().get();
        // The add button starts the download. The loop below polls up to 200 times, 25 ms apart,
        // idling the main looper, until the second layout is visible.
        activity.binding.button.performClick();
        File dir = new File(activity.getFilesDir(), "custom_stickers");
        for (int i = 0; i < 200 && activity.binding.secondLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, activity.binding.secondLayout.getVisibility());
        // Exactly one regular file is written to the folder.
        File[] saved = dir.listFiles(File::isFile);
        assertEquals(1, saved.length);
        // The name must begin with imp~, then the encoded URL, then the pack id, each followed by
        // a tilde. Whatever follows the last tilde is not checked.
        assertTrue(saved[0].getName(), saved[0].getName().startsWith("imp~" + Uri.encode(stickerUrl) + "~pack7~"));
        assertArrayEquals(WEBP, Files.readAllBytes(saved[0].toPath()));

        // Tried in the box: the sent sticker stays shown after the keyboard clears the box; a text paste is typed.
        ClipData sent = new ClipData("sticker", new String[]{"image/webp"}, new ClipData.Item(Uri.fromFile(saved[0])));
        ViewCompat.performReceiveContent(activity.binding.editText,
                new ContentInfoCompat.Builder(sent, ContentInfoCompat.SOURCE_INPUT_METHOD).build());
        // Clearing the text must leave the received image in iconView.
        activity.binding.editText.setText("");
        assertNotNull(activity.binding.iconView.getDrawable());
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "hi"));
        // A plain-text paste goes into the box as typed text.
        activity.binding.editText.onTextContextMenuItem(android.R.id.paste);
        assertEquals("hi", activity.binding.editText.getText().toString());
    }

    @Test
    public void linkWithoutStickerClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The link has no query, so neither id nor url is given.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/add-stickers"));
        link.setComponent(new ComponentName(context, ImportStickerActivity.class));
        ImportStickerActivity activity = Robolectric.buildActivity(ImportStickerActivity.class, link).setup().get();
        activity.binding.button.performClick();

        // The same add tap that downloads in the first test finishes the activity here.
        assertTrue(activity.isFinishing());
    }
}
