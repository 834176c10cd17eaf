/*
 * Function reference, bound to AppConfigActivity, that resets a config key. It checks that the key
 * is in FeatureFlags.flags, removes the key from AppConfig's shared preferences and redraws the
 * adapter row at the given position.
 */
package com.ixtebex.appconfig;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import appconfig.settings.AppConfig;
import appconfig.settings.FeatureFlags;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigResetHandler extends FunctionReferenceImpl implements Function2 {
    public ConfigResetHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object keyArg, Object positionArg) {
        try {
            String key = (String) keyArg;
            int position = ((Number) positionArg).intValue();
            AppConfigActivity appConfigActivity = (AppConfigActivity) this.receiver;
            int defaultIndex = AppConfigActivity.defaultIndex;
            // An unknown key throws before the preferences are touched, so no row is redrawn.
            if (!FeatureFlags.flags.containsKey(key)) {
                throw new Exception("Key not present in AppConfig");
            }
            SharedPreferences sharedPrefs = AppConfig.mSharedPrefs;
            // If AppConfig.mSharedPrefs has not been set, Kotlin's uninitialized-property
            // exception is thrown; the throw null that follows only ends the path for the
            // compiler.
            if (sharedPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPrefs");
                throw null;
            }
            // apply() changes the in-memory preferences at once and writes to disk in the
            // background.
            sharedPrefs.edit().remove(key).apply();
            appConfigActivity.appConfigWatcher.notifyItemChanged(position);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure reaches the caller unwrapped, including checked exceptions;
            // ConfigUpdateHandler, by contrast, shows failures as a toast.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
