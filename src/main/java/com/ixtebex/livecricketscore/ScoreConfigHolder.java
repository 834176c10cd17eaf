/*
 * Keeps a lazily created, process-wide holder of the banner's SharedPreferences. Beside it sits a
 * shared KeyedCache that turns config json into Config through ThemeResolver, rethrowing
 * IOException unchecked.
 */
package com.ixtebex.livecricketscore;

import android.content.SharedPreferences;

import app.qualaria.Config;
import app.qualaria.NewScoreBannerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.keyboard.core.KeyedCache;

public final class ScoreConfigHolder {

    public static final Lazy<ScoreConfigHolder> lazyInstance =
            LazyKt.lazy(new NewScoreBannerFactory());
    // Config options
    public static final KeyedCache<Config> configLazy =
            new KeyedCache<>(json -> { try { return CricketScoreConfig.ThemeResolver.resolveConfig(json); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } });

    public SharedPreferences sharedPref;

    public static final class Companion {
        /**
         * Creates the holder through the factory on first call and returns that same instance
         * afterwards.
         */
        public static ScoreConfigHolder getInstance() {
            return lazyInstance.getValue();
        }
    }
}
