/*
 * Declares a listener with twelve event methods (index, flag, rectangle, item loaded and removed,
 * state with a lock flag, start, error with code and message, progress with an indeterminate flag
 * and a maximum, finish, reset, visibility) and a shared NoOpCallbacks instance, EMPTY, whose
 * every method has an empty body, so calls on it change nothing.
 */
package app.events;

import languages.LanguageOption;

public interface Callbacks {
    void onIndexChanged(int value);
    void onFlagChanged(boolean value);
    void onRectChanged(int left, int top, int right, int bottom);
    void onItemLoaded(LanguageOption item);
    void onStateChanged(int state, boolean locked);
    void onStarted();
    void onErrorReported(int code, String message);
    void onItemRemoved(LanguageOption item);
    void onProgressChanged(int progress, boolean indeterminate, int max);
    void onFinished();
    void onReset();
    void onVisibilityChanged(boolean visible);
    /**
     * Interface fields are implicitly static and final, so every user of EMPTY shares this one
     * object.
     */
    public static final NoOpCallbacks EMPTY = new NoOpCallbacks();

    /**
     * Being final, with final methods, it cannot be subclassed to add behaviour.
     */
    public final class NoOpCallbacks implements Callbacks {
        @Override
        public final void onIndexChanged(int value) {}
        @Override
        public final void onFlagChanged(boolean value) {}
        @Override
        public final void onRectChanged(int left, int top, int right, int bottom) {}
        @Override
        public final void onItemLoaded(LanguageOption item) {}
        @Override
        public final void onStateChanged(int state, boolean locked) {}
        @Override
        public final void onStarted() {}
        @Override
        public final void onErrorReported(int code, String message) {}
        @Override
        public final void onItemRemoved(LanguageOption item) {}
        @Override
        public final void onProgressChanged(int progress, boolean indeterminate, int max) {}
        @Override
        public final void onFinished() {}
        @Override
        public final void onReset() {}
        @Override
        public final void onVisibilityChanged(boolean visible) {}
    }
}
