/*
 * Builds two configuration URLs from app config strings and starts one network fetch for each URL
 * that is neither cached nor already loading. The sticker URL starts from "config_url", gets fixed
 * and config-driven query parameters, and goes out as a Volley JSON request on the queue from
 * ServiceLocator. The tiles URL starts from "tiles_config_url", gets two path segments and similar
 * parameters, and goes out as a GET through the shared Dispatcher on the main thread. Each fetch
 * is guarded by a flag on its owning store (isLoading on the sticker repository, fetching on the
 * tiles store), set to true here before the request is queued.
 */
package app.core;

import appconfig.settings.AppConfig;

import okhttp3.HttpUrl;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonRequest;
import app.net.json.ServiceLocator;


import app.bindings.VellaBexConfigStore;
import app.bindings.RequestResultCallback;
import app.bindings.TileFunctionBundle;
import app.bindings.TilesErrorCallback;

import app.stickers.config.CacheCallback;
import app.stickers.config.StickerConfigRepository;

import app.stickers.suggestions.SuggestionDecoder;

import app.stickers.menu.StickerMenuDialog;

import java.util.Collections;


import app.dispatch.DispatchRunnable;

import app.network.Clients;
import app.network.ContentType;
import app.network.Dispatcher;
import app.network.HttpMethod;
import app.network.Request;

import app.keyboard.core.ThreadChecks;

import com.ixtebex.billing.SubscriptionManager;

/**
 * Meant to run with the ImeService whose sticker repository and tiles store receive the fetched
 * configuration.
 */
public final class ConfigFetchTask implements Runnable {
    public final ImeService service;

    public ConfigFetchTask(ImeService imeService) {
        this.service = imeService;
    }

    @Override
    public final void run() {
        HttpUrl configUrl;
        ImeService imeService = this.service;
        StickerConfigRepository stickerConfigRepository = imeService.inputViewHelper;
        stickerConfigRepository.getClass();
        HttpUrl tilesConfigUrl = null;
        // An unparsable value makes the OkHttp builder throw IllegalArgumentException, which
        // leaves configUrl null and skips the whole sticker fetch.
        String configUrlString = AppConfig.getString("config_url");
        try {
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            urlBuilder.parse$okhttp(null, configUrlString);
            configUrl = urlBuilder.build();
        } catch (IllegalArgumentException ignored) {
            configUrl = null;
        }
        HttpUrl stickerConfigUrl = null;
        if (configUrl != null) {
            // Each parameter is removed before it is added, so the result holds exactly one value
            // per name even if the base URL already had one, e.g. a base ending in "?version=3"
            // ends with "version=8".
            HttpUrl.Builder stickerBuilder = configUrl.newBuilder();
            stickerBuilder.removeAllQueryParameters("version");
            stickerBuilder.addQueryParameter("version", "8");
            stickerBuilder.removeAllQueryParameters("language");
            stickerBuilder.addQueryParameter("language", "marathi");
            // Sent as "1" for premium users and "0" otherwise.
            String isPremium = SubscriptionManager.isPremium() ? "1" : "0";
            stickerBuilder.removeAllQueryParameters("is_premium");
            stickerBuilder.addQueryParameter("is_premium", isPremium);
            String configGroup = AppConfig.getString("config_group");
            stickerBuilder.removeAllQueryParameters("group");
            stickerBuilder.addQueryParameter("group", configGroup);
            String country = AppConfig.getString("country");
            stickerBuilder.removeAllQueryParameters("country");
            stickerBuilder.addQueryParameter("country", country);
            stickerBuilder.removeAllQueryParameters("internal_test");
            stickerBuilder.addQueryParameter("internal_test", "false");
            String configVersion = AppConfig.getString("sticker_config_current_version");
            stickerBuilder.removeAllQueryParameters("config_version");
            stickerBuilder.addQueryParameter("config_version", configVersion);
            stickerConfigUrl = stickerBuilder.build();
        }
        if (stickerConfigUrl != null) {
            // The cache is keyed by the full URL, so a change in premium state, group, country or
            // config_version yields a new URL and a new fetch.
            if (!StickerConfigRepository.cache.isCached(stickerConfigUrl)) {
                if (!stickerConfigRepository.isLoading) {
                    // The flag is raised before the request is queued, so a second run while this
                    // request is in flight returns without queueing a duplicate.
                    stickerConfigRepository.isLoading = true;
                    CacheCallback cacheCallback = new CacheCallback(stickerConfigRepository, stickerConfigUrl);
                    StickerMenuDialog stickerMenuDialog = new StickerMenuDialog(stickerConfigRepository);
                    SuggestionDecoder suggestionDecoder = new SuggestionDecoder(2);
                    com.android.volley.Request jsonRequest = new JsonRequest(stickerConfigUrl.toString(), cacheCallback, stickerMenuDialog, suggestionDecoder);
                    // Replaces Volley's default retry policy with one built from a 20000 timeout
                    // value.
                    jsonRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
                    ServiceLocator.Companion.getInstance(stickerConfigRepository.store).requestQueue.add(jsonRequest);
                }
            }
        }
        VellaBexConfigStore vellaBexConfigStore = imeService.vellaBex.store;
        vellaBexConfigStore.getClass();
        String tilesUrlString = AppConfig.getString("tiles_config_url");
        try {
            HttpUrl.Builder tilesUrlBuilder = new HttpUrl.Builder();
            tilesUrlBuilder.parse$okhttp(null, tilesUrlString);
            // On failure tilesConfigUrl keeps its initial null and the tiles fetch is skipped.
            tilesConfigUrl = tilesUrlBuilder.build();
        } catch (IllegalArgumentException ignored) {
        }
        if (tilesConfigUrl != null) {
            HttpUrl.Builder tilesBuilder = tilesConfigUrl.newBuilder();
            tilesBuilder.addPathSegment("tiles-config");
            tilesBuilder.addPathSegment("v1");
            tilesBuilder.removeAllQueryParameters("language");
            tilesBuilder.addQueryParameter("language", "marathi");
            String tilesGroup = AppConfig.getString("promoted_tiles_group");
            tilesBuilder.removeAllQueryParameters("group");
            tilesBuilder.addQueryParameter("group", tilesGroup);
            String tilesCountry = AppConfig.getString("country");
            tilesBuilder.removeAllQueryParameters("country");
            tilesBuilder.addQueryParameter("country", tilesCountry);
            tilesBuilder.removeAllQueryParameters("internal_test");
            tilesBuilder.addQueryParameter("internal_test", "false");
            String tilesConfigVersion = AppConfig.getString("tiles_config_current_version");
            tilesBuilder.removeAllQueryParameters("config_version");
            tilesBuilder.addQueryParameter("config_version", tilesConfigVersion);
            tilesConfigUrl = tilesBuilder.build();
        }
        if (tilesConfigUrl != null) {
            // Same guard as the sticker fetch: a cached URL or a fetch already running means
            // nothing is sent.
            if (!vellaBexConfigStore.configCache.isCached(tilesConfigUrl)) {
                if (!vellaBexConfigStore.fetching) {
                    vellaBexConfigStore.fetching = true;
                    String tilesUrl = tilesConfigUrl.toString();
                    HttpMethod httpMethod = HttpMethod.GET;
                    ContentType contentType = ContentType.JSON;
                    TileFunctionBundle tileFunctionBundle = new TileFunctionBundle(0, vellaBexConfigStore);
                    TilesErrorCallback tilesErrorCallback = new TilesErrorCallback(0, vellaBexConfigStore);
                    RequestResultCallback requestResultCallback = new RequestResultCallback(vellaBexConfigStore, tilesConfigUrl);
                    // The request hands its parser the body's source; the tiles parser takes the text.
                    kotlin.jvm.functions.Function1<okio.BufferedSource, Object> tilesParser = source -> {
                        try {
                            return tileFunctionBundle.invoke(source.readUtf8());
                        } catch (java.io.IOException e) {
                            // Function1 cannot declare IOException, so a read failure is rethrown
                            // unchecked.
                            throw new java.io.UncheckedIOException(e);
                        }
                    };
                    // A GET carries no body, so the request is built with a null body; a method
                    // that needs one would throw below instead of sending.
                    if (!httpMethod.supportsBody()) {
                        // Sent with no extra headers; the parser, the success callback and the
                        // error callback are the last three arguments in that order.
                        Request request = new Request(httpMethod, tilesUrl, null, contentType, Collections.emptyMap(), null, null, 2500L, 10000L, 10000L, 0L, tilesParser, requestResultCallback, tilesErrorCallback);
                        Dispatcher sharedDispatcher = Clients.getSharedDispatcher();
                        sharedDispatcher.getClass();
                        // The dispatch is posted to the main thread rather than run on the thread
                        // calling run().
                        ThreadChecks.runOnMainThread(new DispatchRunnable(request, 1, sharedDispatcher));
                        return;
                    }
                    throw new IllegalArgumentException("body must be set for " + httpMethod + " requests");
                }
            }
        }
    }
}
