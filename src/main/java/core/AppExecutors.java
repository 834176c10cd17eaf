package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: background runs work (such as saving a sticker bitmap) off the main
 * thread.
 */
public final class AppExecutors {
    public static final ExecutorService background = Executors.newCachedThreadPool();

    private AppExecutors() {
    }
}
