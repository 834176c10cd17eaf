package com.ixtebex.appconfig;

import android.content.SharedPreferences;

import du.e0_2;

import ru.p_2;

import appconfig.settings.AppConfig;
import appconfig.settings.FeatureFlags;

import su.i_2;
import su.j;

public final class ConfigResetHandler extends i_2 implements p_2 {
    public ConfigResetHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object m(Object keyArg, Object positionArg) {
        try {
            String key = (String) keyArg;
            int position = ((Number) positionArg).intValue();
            AppConfigActivity appConfigActivity = (AppConfigActivity) this.y;
            int defaultIndex = AppConfigActivity.defaultIndex;
            if (!FeatureFlags.flags.containsKey(key)) {
                throw new Exception("Key not present in AppConfig");
            }
            SharedPreferences sharedPrefs = AppConfig.mSharedPrefs;
            if (sharedPrefs == null) {
                j.e("mSharedPrefs");
                throw null;
            }
            sharedPrefs.edit().remove(key).apply();
            appConfigActivity.appConfigWatcher.notifyChanged(position);
            return e0_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
