package com.ixtebex.livecricketscore;

import android.content.SharedPreferences;

import app.core.ImeService;
import app.net.json.ServiceLocator;
import app.qualaria.Config;

import appconfig.settings.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import timber.log.Timber;

/**
 * The score banner's look (theme and assets) as the config service last sent it. The raw JSON is
 * kept in the banner's preferences under "pref_cricket_score_banner_config" and read back through
 * ScoreConfigHolder.configLazy, so an unchanged text is parsed once.
 */
public final class ScoreBannerConfigRepository {
    public final ImeService ime;
    // Set while a config request is out, so a second poll does not start another one.
    public boolean isLoading;

    public ScoreBannerConfigRepository(ImeService ime) {
        this.ime = ime;
    }

    /** The stored config, or the default one when none is stored or it does not parse. */
    public static Config readCachedConfig() {
        SharedPreferences sharedPref = ScoreConfigHolder.Companion.getInstance().sharedPref;
        String json = sharedPref == null ? null : sharedPref.getString("pref_cricket_score_banner_config", null);
        if (json == null) {
            return CricketScoreConfig.defaultConfig;
        }
        try {
            return ScoreConfigHolder.configLazy.get(json);
        } catch (RuntimeException e) {
            Timber.Forest.e(e, "Stored cricket config is invalid");
            return CricketScoreConfig.defaultConfig;
        }
    }

    /**
     * Requests the config from the "cricket_config_url" setting. A response that parses, with a
     * non-zero update time, replaces the stored JSON and its assets are preloaded; anything else
     * removes the stored config so an outdated look is not kept.
     */
    public void fetchConfig(long lastUpdatedTime, String quickMessageGroupId) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        Timber.Forest.d("Fetching cricket config %d for %s", lastUpdatedTime, quickMessageGroupId);
        StringRequest request = new StringRequest(0, AppConfig.getString("cricket_config_url"), response -> {
            isLoading = false;
            onConfigReceived(response);
        }, error -> {
            isLoading = false;
            Timber.Forest.e(error, "Cricket config request failed");
        });
        request.setTag("cricket_score_banner_volley_tag");
        ServiceLocator.Companion.getInstance(ime).requestQueue.add(request);
    }

    public void onConfigReceived(String rawJson) {
        SharedPreferences sharedPref = ScoreConfigHolder.Companion.getInstance().sharedPref;
        Config config;
        try {
            config = CricketScoreConfig.ThemeResolver.resolveConfig(rawJson);
        } catch (Exception e) {
            config = null;
        }
        if (config == null || config.lastUpdatedTime == 0L) {
            Timber.Forest.e("Cricket config is invalid");
            sharedPref.edit().remove("pref_cricket_score_banner_config").apply();
            return;
        }
        sharedPref.edit().putString("pref_cricket_score_banner_config", rawJson).apply();
        preloadAssets();
    }

    /** Loads the config's images into Glide's cache, so the banner draws them without waiting. */
    public void preloadAssets() {
        for (String url : readCachedConfig().assetsUrls) {
            if (url != null && url.length() != 0) {
                Glide.with(ime).load(url).preload();
            }
        }
    }
}
