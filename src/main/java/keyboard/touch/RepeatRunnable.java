package keyboard.touch;

public final class RepeatRunnable implements Runnable {
    public final KeyboardService tracker;
    public final boolean reverse;
    public final int repeatInterval;

    public RepeatRunnable(final KeyboardService pse, boolean reverse, int interval) {
        this.tracker = pse;
        this.reverse = reverse;
        this.repeatInterval = interval;
    }

    @Override
    public final void run() {
        // Steps by -1 when reverse, else +1, then posts a fresh copy after 10 ms, while the tracker's
        // finger holds past an end of the space bar (its D is 32).
        if (tracker.D != 32) {
            return;
        }
        tracker.m(reverse ? -1 : 1, repeatInterval);
        tracker.y.postDelayed(
                new RepeatRunnable(tracker, reverse, repeatInterval), 10L);
    }
}
