package keyboard.touch;

/**
 * Collects the stroke of a gesture (swipe) while the finger moves, and tells the tracker's
 * service how far it got. The timer adds the last point again while the finger rests, so a
 * pause still counts as time passing.
 */
public final class GestureTracker {
    /** Time the first finger of the gesture went down (SystemClock.uptimeMillis). */
    public static long firstDownTime;

    public final GestureStroke stroke = new GestureStroke();

    /** Time of the last update, so an update with no new point does nothing. */
    public long lastUpdateTime;

    /** The stroke changed: records the time of the update. */
    public void update(long time, KeyboardService tracker) {
        if (time <= lastUpdateTime) {
            return;
        }
        lastUpdateTime = time;
    }
}
