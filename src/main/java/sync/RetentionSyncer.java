package sync;

import dailypinger.Pinger;

/**
 * A daily retention sync: the pinger that sends the day's ping, and the two no-backup settings
 * keys that record the last day synced and the time of the last failure.
 */
public final class RetentionSyncer {
    public final Pinger pinger;
    public final String lastSyncDayKey;
    public final String lastFailedTimeKey;

    public RetentionSyncer(Pinger pinger, String lastSyncDayKey, String lastFailedTimeKey) {
        this.pinger = pinger;
        this.lastSyncDayKey = lastSyncDayKey;
        this.lastFailedTimeKey = lastFailedTimeKey;
    }
}
