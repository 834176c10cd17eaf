/*
 * Immutable wrapper around a single int value, fixed at construction.
 */
package app.storage2;

public final class IntHolder {
    public final int value;

    public IntHolder(final int v) {
        this.value = v;
    }
}
