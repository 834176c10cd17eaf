/*
 * Holds one shared, mutable 91-element float array that starts as all zeros.
 */
package ui.widgets;

public final class LookupTables {
    public static final float[] values = new float[91];
}
