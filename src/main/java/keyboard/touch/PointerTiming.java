/*
 * Holds one pointer's press, last-move and release times, all starting at 0, with a fixed index
 * and count.
 */
package keyboard.touch;

public final class PointerTiming {
    public long pressTime = 0;
    public long lastMoveTime = 0;
    public long releaseTime = 0;
    public final int index;
    public final int count;

    public PointerTiming(int i, int count) {
        this.index = i;
        this.count = count;
    }
}
