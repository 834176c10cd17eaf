/*
 * Counts whole unitMillis-long periods from a past timestamp until now.
 */
package app.storage;

/**
 * Elapsed-time helper.
 */
public final class ElapsedDays {
    public static long daysSince(long time, long unitMillis) {
        return (System.currentTimeMillis() - time) / unitMillis;
    }
}
