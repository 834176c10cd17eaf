/*
 * Sends a GIF fetched from a URL through the shared media-send task, giving the base class a temp
 * name and a .gif extension. prepareFile downloads the URL into the given file and wraps it as
 * send arguments. handleError and send pass each outcome to the callbacks in the task params and
 * then show a message or log analytics. Params extras steer the flow: ignore_link_url drops the
 * source link, and gif_category with gif_position turn on the sent-GIF analytics.
 */
package renmelix;

import android.net.Uri;
import android.os.Bundle;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.fonts.DensityHelper;
import ixvolor.IxvoLor;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TenorRenmeLix extends MediaSendTask {
    public final String url;

    public TenorRenmeLix(String url, Params config) {
        super(config);
        this.url = url;
    }

    @Override
    public final String getTempName() {
        return "tenor";
    }

    @Override
    public final String getExtension() {
        return ".gif";
    }

    @Override
    public final Object prepareFile(File f, SendMediaAsyncContinuation continuation) throws PostErrorArgs.FileError {
        // A failed download and a download that left no file are both reported as FileError, which
        // handleError shows with the same message as a timeout.
        if (!DensityHelper.downloadToFile(this.ime, Uri.parse(this.url), f) || !f.exists()) {
            throw new PostErrorArgs.FileError(null);
        }
        // A missing or non-Boolean value counts as false, so the source URL is attached as a link;
        // for example, the string "true" still keeps the link.
        Object ignoreLinkUrlValue = this.params.extras.get("ignore_link_url");
        Boolean ignoreLinkUrlFlag = (ignoreLinkUrlValue instanceof Boolean) ? (Boolean) ignoreLinkUrlValue : null;
        boolean ignoreLinkUrl = ignoreLinkUrlFlag != null ? ignoreLinkUrlFlag.booleanValue() : false;
        return new SendArgs(f, false, MediaShareHelper.MediaType.GIF, (ignoreLinkUrl ? null : this.url));
    }

    @Override
    public final void handleError(PostErrorArgs error) {
        // The error callback runs first for every error, including a cancellation, which then
        // returns without showing anything.
        this.params.onError.invoke(error);
        if (error instanceof PostErrorArgs.Cancelled) {
            return;
        }
        // This is the message for Timeout and FileError; Rejected swaps in the other one, and any
        // other error subtype throws instead of showing anything.
        int i = 2132082973;
        if (!(error instanceof PostErrorArgs.Timeout) && !(error instanceof PostErrorArgs.FileError)) {
            if (error instanceof PostErrorArgs.Rejected) {
                i = 2132082975;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        IxvoLor.show(i);
    }

    @Override
    public final void send(SendResultEvent result) {
        // The result callback runs before any analytics and whether or not the analytics extras
        // are present.
        this.params.onResult.invoke(result);
        Map<String, Object> params = this.params.extras;
        Object objCategory = params.get("gif_category");
        String category = (objCategory instanceof String) ? (String) objCategory : null;
        Object objGifPosition = params.get("gif_position");
        Integer position = (objGifPosition instanceof Integer) ? (Integer) objGifPosition : null;
        // Both extras must be present with the exact types, so a position stored as a Long skips
        // all logging.
        if (category == null || position == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("item_category", category);
        bundle.putBoolean("sent_inline", result.sentInline);
        bundle.putInt("gif_position", position);
        bundle.putString("used_in_app", result.usedInApp);
        AnalyticsLogger.logEvent(AnalyticsEvent.GIF_SENT, bundle);
        // The category is lowercased with an English locale so the logged source does not change
        // with the device language.
        AnalyticsLogger.logEvent(AnalyticsEvent.GIF_SENT, new String[]{"source", category.toLowerCase(Locale.ENGLISH)});
        // Only a stored Boolean.TRUE counts; a missing key or the string "true" logs no search
        // event.
        if (Intrinsics.areEqual(params.get("is_gif_search"), Boolean.TRUE)) {
            AnalyticsLogger.logItemEvent(AnalyticsEvent.GIF_SENT_SEARCH, null, null);
        }
    }
}
