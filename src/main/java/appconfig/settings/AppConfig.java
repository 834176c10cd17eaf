package appconfig.settings;

import android.content.SharedPreferences;

import app.appcontext.AppContextHolder;
import app.remoteconfig.rules.RemoteConfigFetcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Reads the config entries declared in {@link FeatureFlags}. A value stored in the "app_config"
 * preferences (an override set through setValue) wins; else, for a remote entry, the value the
 * remote config resolved; else the entry's default.
 */
public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig instance = INSTANCE;

    public static SharedPreferences mSharedPrefs;

    private AppConfig() {
    }

    private static ConfigEntry<?> entry(String key) {
        return FeatureFlags.flags.get(key);
    }

    /** The remote config's value for a remote entry, or null when it has none. */
    private static Object remoteValue(String key) {
        ConfigEntry<?> entry = entry(key);
        RemoteConfigFetcher fetcher = AppContextHolder.remoteConfigFetcher;
        if (!entry.isRemote || fetcher == null || fetcher.config == null) {
            return null;
        }
        return fetcher.config.get(key);
    }

    public static String getString(String key) {
        Object remote = remoteValue(key);
        Object value = remote != null ? remote : entry(key).value;
        String defaultValue = String.valueOf(value);
        if (mSharedPrefs == null) {
            return defaultValue;
        }
        return mSharedPrefs.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        Object remote = remoteValue(key);
        boolean defaultValue = (Boolean) (remote instanceof Boolean ? remote : entry(key).value);
        if (mSharedPrefs == null) {
            return defaultValue;
        }
        return mSharedPrefs.getBoolean(key, defaultValue);
    }

    public static boolean get(String key) {
        return getBoolean(key);
    }

    public static long getLong(String key) {
        Object remote = remoteValue(key);
        long defaultValue = ((Number) (remote instanceof Number ? remote : entry(key).value)).longValue();
        if (mSharedPrefs == null) {
            return defaultValue;
        }
        return mSharedPrefs.getLong(key, defaultValue);
    }

    public static double getDouble(String key) {
        Object remote = remoteValue(key);
        double defaultValue = ((Number) (remote instanceof Number ? remote : entry(key).value)).doubleValue();
        if (mSharedPrefs == null || !mSharedPrefs.contains(key)) {
            return defaultValue;
        }
        return Double.longBitsToDouble(mSharedPrefs.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    /** Reads the value of the key as the given type: Long, String, Boolean or Double. */
    public static Object getValue2(String key, KClass<?> type) {
        if (type.equals(Reflection.getOrCreateKotlinClass(Long.class))) {
            return getLong(key);
        }
        if (type.equals(Reflection.getOrCreateKotlinClass(Boolean.class))) {
            return getBoolean(key);
        }
        if (type.equals(Reflection.getOrCreateKotlinClass(Double.class))) {
            return getDouble(key);
        }
        return getString(key);
    }

    /** The values an entry allows, as strings; empty when the entry takes any value. */
    public static List<String> getOptions(String key) {
        ConfigEntry<?> entry = entry(key);
        ArrayList<String> options = new ArrayList<>();
        if (entry.listeners != null) {
            for (ValueSupplier<?> option : entry.listeners) {
                options.add(String.valueOf(option.getValue()));
            }
        }
        return options;
    }

    /**
     * The option whose value equals the key's current value; the first option when none does.
     */
    public static Object findOption(String key, KClass<?> type, List<? extends ValueSupplier<?>> options) {
        Object current = getValue2(key, type);
        for (ValueSupplier<?> option : options) {
            if (String.valueOf(option.getValue()).equals(String.valueOf(current))) {
                return option;
            }
        }
        return options.isEmpty() ? null : options.get(0);
    }

    /** Parses the text as the given type and stores it, so it wins over the default. */
    public static void setValue(String key, KClass<?> type, String value) {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        if (type.equals(Reflection.getOrCreateKotlinClass(Boolean.class))) {
            editor.putBoolean(key, Boolean.parseBoolean(value));
        } else if (type.equals(Reflection.getOrCreateKotlinClass(Long.class))) {
            editor.putLong(key, Long.parseLong(value));
        } else if (type.equals(Reflection.getOrCreateKotlinClass(Double.class))) {
            editor.putLong(key, Double.doubleToRawLongBits(Double.parseDouble(value)));
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
