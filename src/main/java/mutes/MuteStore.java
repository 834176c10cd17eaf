package mutes;

/**
 * Quick-message sound muting. The muted group id lives in the local preferences
 * (SettingsStore.localPrefs) under "QUICK_MESSAGE_MUTED_GROUP_ID"; only one group is muted at a time.
 */
public final class MuteStore {
    public static final MuteStore INSTANCE = new MuteStore();

    private MuteStore() {
    }
}
