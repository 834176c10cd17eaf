/*
 * Runtime exception whose message-only constructor may also pass its message to
 * StickerCropHandler.checkFeature under ErrorReport. toString returns the bare message.
 */
package app.social.token;

import app.premium.ui.PremiumClipboardCallback;
import sdkinternal.StickerCropHandler;

import java.util.Random;

public class SdkException extends RuntimeException {
    public SdkException(String str) {
        super(str);
        Random random;
        random = new Random();
        // Needs a non-null message and the static flag to be set. nextInt(100) > 50 holds for 51
        // through 99, which is 49 of 100 values.
        if ((str != null) && (com.facebook.e_2.n.get()) && (random.nextInt((int)100) > 50)) {
            StickerCropHandler.Feature feature = StickerCropHandler.Feature.ErrorReport;
            StickerCropHandler.checkFeature(new PremiumClipboardCallback(3, str), feature);
        }
    }

    @Override
    public String toString() {
        String message = getMessage();
        return message == null ? "" : message;
    }

    public SdkException(String str, Throwable th) {
        super(str, th);
    }

    public SdkException(Throwable th) {
        super(th);
    }
}
