package keyboard.touch;

import java.util.Arrays;

/**
 * The points of one finger's gesture stroke: x, y and the time since the gesture began, for
 * recognition; the drawing trail keeps its own copy.
 */
public final class GestureStroke {
    private int[] xs = new int[64];
    private int[] ys = new int[64];
    private int[] times = new int[64];
    private int size;

    private int[] trailXs = new int[64];
    private int[] trailYs = new int[64];
    private int trailSize;

    public int size() {
        return size;
    }

    public int xAt(int index) {
        return xs[index];
    }

    public int yAt(int index) {
        return ys[index];
    }

    public int timeAt(int index) {
        return times[index];
    }

    /** Adds a point to the recognition points. */
    public void addPoint(int x, int y, int time) {
        if (size == xs.length) {
            xs = Arrays.copyOf(xs, size * 2);
            ys = Arrays.copyOf(ys, size * 2);
            times = Arrays.copyOf(times, size * 2);
        }
        xs[size] = x;
        ys[size] = y;
        times[size] = time;
        size++;
    }

    /** Adds a point to the drawn trail. */
    public void addDrawingPoint(int x, int y, int time) {
        if (trailSize == trailXs.length) {
            trailXs = Arrays.copyOf(trailXs, trailSize * 2);
            trailYs = Arrays.copyOf(trailYs, trailSize * 2);
        }
        trailXs[trailSize] = x;
        trailYs[trailSize] = y;
        trailSize++;
    }

    public void reset() {
        size = 0;
        trailSize = 0;
    }
}
