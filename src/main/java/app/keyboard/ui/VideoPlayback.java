package app.keyboard.ui;

/**
 * Callbacks of a playing video.
 */
public final class VideoPlayback {

    private VideoPlayback() {
    }

    /** Reports, every 100 ms while playing, the position and the duration, both in ms. */
    public interface VideoProgressListener {
        void onProgress(long position, long duration);
    }
}
