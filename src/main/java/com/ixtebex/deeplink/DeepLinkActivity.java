/*
 * Reads the Uri from the launching or newly delivered intent. When its host and path match, it
 * forwards the Uri unchanged to the app config, diagnostics or sticker import screen. Any other
 * link goes to DeviceUtils.openUrl. The activity finishes after every outcome, including a missing
 * Uri, and each finish plays the slide transition set in finish().
 */
package com.ixtebex.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

import com.ixtebex.appconfig.AppConfigActivity;
import com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoActivity;
import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import base.BaseActivity;

import app.keyboard.core.DeviceUtils;

import timber.log.Timber;

/** Routes an opened deep link to the screen that handles it. */
public final class DeepLinkActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleDeepLink(getIntent());
    }

    @Override
    public final void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // A link delivered to an instance that is already running is handled the same way as one
        // received at creation.
        handleDeepLink(intent);
    }

    public final void handleDeepLink(@Nullable Intent intent) {
        Uri link = intent != null ? intent.getData() : null;
        Timber.Forest.d("Opened deeplink uri : %s", link);

        // A null intent, or an intent with no data, simply closes the activity without opening
        // anything.
        if (link == null) {
            finish();
            return;
        }
        String uriText = link.toString();
        // Each target accepts its path with or without the "/marathi" prefix, and the forwarded
        // intent carries the full original Uri as its data.
        if (matchesLink(link, "/appconfig") ||
                matchesLink(link, "/marathi/appconfig")){
            Intent forward = new Intent(this, AppConfigActivity.class);
            forward.setData(link);
            startActivity(forward);
            finish();
        } else if (matchesLink(link, "/diagnostics") ||
                matchesLink(link, "/marathi/diagnostics")) {
            Intent forward = new Intent(this, DiagnosticInfoActivity.class);
            forward.setData(link);
            startActivity(forward);
            finish();
        } else if (matchesLink(link, "/add-stickers") ||
                matchesLink(link, "/marathi/add-stickers")) {
            Intent forward = new Intent(this, ImportStickerActivity.class);
            forward.setData(link);
            startActivity(forward);
            finish();
        } else { // Any other link
            // Unmatched links, including matching paths on a different host, go to
            // DeviceUtils.openUrl as text.
            DeviceUtils.openUrl(this, uriText);
            finish();
        }
    }

    /**
     * The host comparison ignores case, but the path prefix test is case-sensitive. For example,
     * host "Go.Links.Example" with path "/marathi/diagnostics" lowers to "go.links.example",
     * passes the suffix test, and matches the "/marathi/diagnostics" prefix. A Uri with no host or
     * no path never matches.
     */
    private static boolean matchesLink(Uri link, String pathPrefix) {
        String host = link.getHost();
        String path = link.getPath();
        if (host == null || path == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        if (!host.equals("links.example") && !host.endsWith(".links.example")) {
            return false;
        }
        return path.startsWith(pathPrefix);
    }

    @Override
    public final void finish() {
        super.finish();

        // Custom transition animation
        overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_left, com.ixtebex.R.anim.settings_slide_out_right);
    }
}
