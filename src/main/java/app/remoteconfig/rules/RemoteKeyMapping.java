/*
 * Registers each user signal as a SignalClause under its RuleProperty key, with a ClauseValue that
 * computes the value only when called. The map is filled once, during class initialization, and
 * keeps insertion order.
 */
package app.remoteconfig.rules;

import android.content.Context;
import android.os.Build;

import app.appcontext.AppContextHolder;
import app.keyboard.core.Flavor;

import com.ixtebex.settings.SettingsStore;

import java.util.LinkedHashMap;
import java.util.Map;

import rules.RuleProperty;

/**
 * The user signals, by key, that remote config conditions are resolved against. Each value is
 * read when a condition first needs it.
 */
public final class RemoteKeyMapping {

    public static final Map<String, Clause> keyToProperty = new LinkedHashMap<>();

    static {
        put(RuleProperty.INSTALLATION_ID, () -> SettingsStore.INSTANCE.getInstallationId());
        put(RuleProperty.APP_VERSION_CODE, () -> {
            Context context = AppContextHolder.getAppContext();
            try {
                // A failed package lookup yields a null value instead of an exception reaching the
                // condition.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (Exception e) {
                return null;
            }
        });
        // Widened to long, so the SDK level comes back as a long, as the version code does.
        put(RuleProperty.SDK_INT, () -> (long) Build.VERSION.SDK_INT);
        put(RuleProperty.FLAVOR, () -> String.valueOf(Flavor.CURRENT_FLAVOR));
    }

    private RemoteKeyMapping() {
    }

    private static void put(RuleProperty property, ClauseValue value) {
        keyToProperty.put(property.key, new SignalClause(property.key, property.type, value));
    }
}
