/*
 * Holds a fixed array of five int slots, all starting at zero.
 */
package app.palette;

public final class ColorSlots {
    public final int[] slots = new int[5];
}
