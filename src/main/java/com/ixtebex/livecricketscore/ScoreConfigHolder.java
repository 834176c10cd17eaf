package com.ixtebex.livecricketscore;

import android.content.SharedPreferences;

import app.qualaria.Config;
import app.qualaria.NewScoreBannerFactory;
import stdlib.SynchronizedLazyImpl;
import app.keyboard.core.KeyedCache;

public final class ScoreConfigHolder {

    /**
     * Created on first getInstance() call. The same instance is returned afterwards.
     */
    public static final SynchronizedLazyImpl<ScoreConfigHolder> lazyParser =
            new SynchronizedLazyImpl<>(new NewScoreBannerFactory());
    // Config options
    public static final KeyedCache<Config> configLazy =
            new KeyedCache<>(CricketScoreConfig.Companion::fromJson);

    public SharedPreferences prefs;

    public static final class Instance {
        public static ScoreConfigHolder getInstance() {
            return lazyParser.getValue();
        }
    }
}
