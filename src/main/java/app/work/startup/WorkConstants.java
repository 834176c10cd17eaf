/*
 * A shared one-hour interval (3,600,000 ms) and a log tag built from UnfinishedWorkListener.
 */
package app.work.startup;

public final class WorkConstants {

    public static final long CHECK_INTERVAL_MS = 3600000L;

    public static final String WORK_LOG_TAG = e9.s_2.g("UnfinishedWorkListener");

}
