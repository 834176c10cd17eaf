/*
 * Follows a diagnostics deep link from DeepLinkActivity to DiagnosticInfoActivity, then waits for
 * the share intent that the diagnostic screen starts. The router is checked only for the activity
 * it starts. The screen is built from that same intent, so the number in the link reaches it.
 */
package com.ixtebex.shortcuts.diagnosticinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixtebex.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Diagnostic info share: the /diagnostics link with a number opens the diagnostic screen,
 * which writes the report to a file and hands it to WhatsApp for that number.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticShareTest {

    @Test
    public void diagnosticsLinkSharesTheReportToWhatsApp() throws Exception {
        // The number is percent-encoded in the query; the expected jid below shows it decoded,
        // with its spaces removed and the jid suffix appended.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/diagnostics?number=%2B91%2098765%2043210"))
                .setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        DeepLinkActivity router = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        assertEquals(DiagnosticInfoActivity.class.getName(), screen.getComponent().getClassName());

        DiagnosticInfoActivity diagnostics = Robolectric.buildActivity(DiagnosticInfoActivity.class, screen).setup().get();
        Intent share = null;
        // The share is not started during setup, so this polls at most 100 times at 50 ms, idling
        // the main looper each round, and stops at the first started intent.
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(diagnostics).getNextStartedActivity();
        }
        assertNotNull("nothing was shared", share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("+919876543210@s.whatsapp.net", share.getStringExtra("jid"));
        // The report file must be attached as EXTRA_STREAM, not just named.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
