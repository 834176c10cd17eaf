package zendator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;
import com.ixtebex.zendator.webview.QuickWebViewActivity;

import appconfig.settings.AppConfig;

import kotlin.jvm.internal.Reflection;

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
        AppConfig.setValue("config_group", Reflection.getOrCreateKotlinClass(String.class), "offer");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        MediaSendSetup.online();

        // The keyboard shows and the sticker config arrives with a message for every app: the top
        // bar shows the message's pill, and a tap on it opens the link.
        ImeWindow.show(rig);
        MediaSendSetup.waitUntil(() -> ComposeTree.labels(rig.root).contains("New stickers"));
        assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "New stickers"));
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
