package rules;

import app.remoteconfig.rules.SignalType;

/**
 * The user signals remote config conditions can test, with the key a condition names them by.
 */
public enum RuleProperty {
    INSTALLATION_ID("installation_id", SignalType.STRING),
    APP_VERSION_CODE("app_version_code", SignalType.LONG),
    SDK_INT("sdk_int", SignalType.LONG),
    FLAVOR("flavor", SignalType.STRING);

    public final String key;
    public final SignalType type;

    RuleProperty(String key, SignalType type) {
        this.key = key;
        this.type = type;
    }
}
