package zendator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;
import com.ixtebex.zendator.webview.QuickWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandIns;

/**
 * Quick messages from the keyboard: the quick message of the sticker config (the stickers stand-in's
 * quick-message-offer.json, for the config group "offer") shows as a pill in the top bar; tapping it
 * reports the browse to the quick-message server and opens the message's link in
 * QuickWebViewActivity, whose page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickMessageBannerClickTest {
    private StandIns server;

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void tapOnALinkMessageOpensItsPage() throws Exception {
        server = StandIns.start("stickers");
        // The keyboard shows and the sticker config arrives with a message for every app: the top
        // bar shows the message's pill, and a tap on it opens the link.
        KeyboardRig rig = MediaSendSetup.keyboardWithPill("offer", "New stickers", "New stickers");
        MediaSendSetup.waitUntil(() -> server.bodies.containsKey("/stickers/content/browse"));

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QuickWebViewActivity.class.getName(), started.getComponent().getClassName());
        String reported = server.bodies.get("/stickers/content/browse").get(0);
        assertTrue(reported, reported.contains("offer-3"));
        QuickWebViewActivity page = Robolectric.buildActivity(QuickWebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(com.ixtebex.R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://quick.example/offer?"));
        // The page shows; the error view over it is hidden.
        assertTrue(web.isShown());
        assertEquals(View.GONE, page.findViewById(com.ixtebex.R.id.content_layout).getVisibility());
    }
}
