/*
 * Drives DeepLinkActivity with ACTION_VIEW intents under Robolectric and checks where each link is
 * sent on. The open helper builds and creates the activity, requires it to finish at once, and
 * returns the intent it started next. The two tests then check that intent's target class and
 * path, or its action and data.
 */
package com.ixtebex.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixtebex.appconfig.AppConfigActivity;
import com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoActivity;
import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deep-link router: each link path opens its screen with the link handed on, a
 * "/marathi/" prefix and a subdomain route the same way, and any other link goes to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    /**
     * Returns the intent recorded by the activity's shadow, and getNextStartedActivity also
     * removes it. Each call therefore sees only the link just opened. A link that starts nothing
     * gives null, which fails the later getComponent calls.
     */
    private static Intent open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routesEachPathToItsScreen() {
        // The query string carries an encoded URL. The path check shows the forwarded intent keeps
        // the link as its data, with the path still /appconfig.
        Intent config = open("https://links.example/appconfig?url=http%3A%2F%2F127.0.0.1%2Fcfg.json");
        assertEquals(AppConfigActivity.class.getName(), config.getComponent().getClassName());
        assertEquals("/appconfig", config.getData().getPath());

        Intent diagnostics = open("https://go.links.example/marathi/diagnostics");
        assertEquals(DiagnosticInfoActivity.class.getName(), diagnostics.getComponent().getClassName());

        Intent stickers = open("https://links.example/add-stickers?pack=42");
        assertEquals(ImportStickerActivity.class.getName(), stickers.getComponent().getClassName());
    }

    @Test
    public void otherLinksOpenInTheBrowser() {
        // The host links.example.org is not links.example, so even the known /appconfig path is
        // not routed to its screen. The expected result is a plain ACTION_VIEW of the unchanged
        // link string.
        Intent other = open("https://links.example.org/appconfig");
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://links.example.org/appconfig", other.getDataString());
    }
}
