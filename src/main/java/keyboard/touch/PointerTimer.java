/*
 * Interface for scheduling and cancelling a keyboard's delayed events: key repeat, long press,
 * timed moves and drag tracking. All but the key-repeat calls take the KeyboardService tracker
 * involved. NO_OP is a shared instance that ignores every request and always reports no pending
 * repeat, for callers that must hold a PointerTimer but need no timing.
 */
package keyboard.touch;

import app.keyboard.attrs.KeyboardKey;

public interface PointerTimer {
    NoOpPointerTimer NO_OP = new NoOpPointerTimer();

    /** Timer that ignores every request. */
    final class NoOpPointerTimer implements PointerTimer {
        @Override
        public final void scheduleKeyRepeat(KeyboardKey key) {}

        @Override
        public final void cancelKeyRepeat() {}

        @Override
        public final boolean hasPendingKeyRepeat() {
            return false;
        }

        @Override
        public final void scheduleLongPress(KeyboardService pse, int interval) {}

        @Override
        public final void cancelLongPress(KeyboardService pse) {}

        @Override
        public final void scheduleMove(KeyboardService pse, int i, int key) {}

        @Override
        public final void cancelPointer(KeyboardService pse) {}

        @Override
        public final void scheduleDragTracking(KeyboardService pse) {}

        @Override
        public final void cancelAllDragTracking() {}

        @Override
        public final void cancelDragTracking(final KeyboardService ps) {}
    }

    void scheduleKeyRepeat(KeyboardKey key);

    void cancelKeyRepeat();

    /**
     * Returns true while a requested key repeat has not yet fired or been cancelled.
     */
    boolean hasPendingKeyRepeat();

    /**
     * TouchHandler passes delay straight to sendMessageDelayed, so it is in milliseconds there.
     */
    void scheduleLongPress(KeyboardService ps, int delay);

    void cancelLongPress(KeyboardService ps);

    /**
     * In TouchHandler, i becomes the message's step count and key the delay in milliseconds. A
     * zero delay schedules nothing.
     */
    void scheduleMove(KeyboardService pse, int i, int key);

    void cancelPointer(KeyboardService ps);

    void scheduleDragTracking(KeyboardService ps);

    /**
     * Unlike cancelDragTracking, this cancels drag tracking for every tracker at once.
     */
    void cancelAllDragTracking();

    void cancelDragTracking(KeyboardService ps);
}
