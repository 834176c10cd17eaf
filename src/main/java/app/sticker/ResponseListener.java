package app.sticker;

/**
 * Carries the sticker sender that hears the progress of an animated WebP re-encode.
 */
public final class ResponseListener {
    public final Object target;

    public ResponseListener(Object target) {
        this.target = target;
    }
}
