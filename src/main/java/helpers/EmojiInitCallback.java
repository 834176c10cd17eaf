package helpers;

import androidx.emoji2.text.EmojiCompat;

import timber.log.Timber;

/**
 * Init callback of the EmojiCompat font request. A failed load leaves the system emoji font in
 * use, so it is only logged.
 */
public final class EmojiInitCallback extends EmojiCompat.InitCallback {

    @Override
    public final void onInitialized() {
        Timber.Forest.d("EmojiCompat initialized", new Object[0]);
    }

    @Override
    public final void onFailed(Throwable throwable) {
        Timber.Forest.e(throwable, "EmojiCompat initialization failed", new Object[0]);
    }
}
