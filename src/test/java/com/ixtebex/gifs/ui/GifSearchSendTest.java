package com.ixtebex.gifs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;

import gifs.GifPickerView;
import keyboard.featurebutton.FeatureButtonState;

import servers.StandIns;

import java.io.File;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The GIF page searches the GIF API (the stand-in of stubs/servers, which finds the GIF files
 * named by the words searched), and a tapped result is sent to the app in use (this field takes no
 * GIFs inline, so it is shared).
 */
@RunWith(RobolectricTestRunner.class)
public class GifSearchSendTest {
    /**
     * Set by the test and closed in stop. Its asked list records the request lines the server
     * receives.
     */
    StandIns server;

    /**
     * Resets the FileProvider roots through MediaSendSetup before each test.
     */
    @org.junit.Before
    public void clearFileProviderRoots() throws Exception {
        com.ixtebex.MediaSendSetup.clearFileProviderRoots();
    }

    /**
     * JUnit runs this after each test, passed or failed, to close the server the test started.
     */
    @After
    public void stop() throws Exception {
        server.close();
    }

    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        com.ixtebex.MediaSendSetup.waitUntil(done);
    }

    @Test
    public void searchedGifIsSentToTheApp() throws Exception {
        server = StandIns.start("gif");
        com.ixtebex.MediaSendSetup.online();

        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        com.ixtebex.ImeWindow.show(rig);
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.GIF);
        KeyboardRig.idle();
        // Runs the search directly instead of typing it. The query then shows as the search title,
        // and the space is sent URL-encoded as %20.
        rig.ime.gifSearchView.onSearch("wave hi");
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);
        GifsScreen screen = ((LazyView) panel.findViewById(R.id.media_second_lazy_view)).findInflated(GifsScreen.class);
        assertEquals("wave hi", screen.binding.search.title.getText().toString());
        // Waits until the server has seen a GET on /v2/search with this query, so the results list
        // is filled from this search.
        waitUntil(() -> server.asked.stream().anyMatch(u -> u.startsWith("GET /v2/search?q=wave%20hi")));
        // The pager tags its pages by index, so tag 0 is the first results page.
        GifPickerView results = (GifPickerView) screen.binding.pager.findViewWithTag(0);
        RecyclerView list = results.binding.recyclerList;
        waitUntil(() -> {
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        // The share is started from the IME's application, so the intent is read from the
        // application's shadow and not from an activity's.
        waitUntil(() -> Shadows.shadowOf(rig.ime.getApplication()).peekNextStartedActivity() != null);

        Intent sent = Shadows.shadowOf(rig.ime.getApplication()).getNextStartedActivity();
        assertNotNull(server.asked.toString(), sent);
        // The share may come wrapped in ACTION_CHOOSER, and then the real ACTION_SEND is in
        // EXTRA_INTENT.
        Intent share = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        // Reads the shared content URI back through the content resolver and compares its byte
        // count with the length of the file on disk.
        try (InputStream in = rig.ime.getContentResolver().openInputStream((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(new File("stubs/servers/data/gifs/hi-wave.gif").length(), in.readAllBytes().length);
        }
    }
}
