/*
 * Handles a successful sticker config response. It clears the repository's loading flag, writes
 * the value to the shared-preferences cache under the request URL, and reloads the cache. On the
 * main thread it then copies the cached network model and suggestion matchers into the repository
 * and pushes the filtered quick message to the banner. Off the main thread it reports an error
 * instead: the repository's config and tabs stay unchanged, even though the cache was already
 * written.
 */
package app.stickers.config;

import app.keyboard.core.ThreadChecks;
import app.remoteconfig.rules.SharedPrefConfigCache;

import errors.ErrorReporter;

import java.util.List;

import com.android.volley.Response;

import okhttp3.HttpUrl;

public final class CacheCallback implements Response.Listener {
   public final StickerConfigRepository repository;
   public final HttpUrl request;

   public CacheCallback(StickerConfigRepository repository, HttpUrl request) {
      this.repository = repository;
      this.request = request;
   }

   @Override
   public final void onResponse(Object response) {
      SharedPrefConfigCache.CachedValue value = (SharedPrefConfigCache.CachedValue)response;
      StickerConfigRepository repository = this.repository;
      // The flag is cleared before the cache calls, so if saving or loading throws, no request is
      // left marked as in progress.
      repository.isLoading = false;
      SharedPrefConfigCache cache = StickerConfigRepository.cache;
      cache.saveToPrefs(value, this.request);
      cache.loadFromPrefs();
      if(ThreadChecks.isMainThread()) {
         SharedPrefConfigCache.CacheRecord record = cache.cacheRecord;
         Object cached;
         if(record != null) {
            cached = record.value;
         } else {
            cached = null;
         }

         StickerConfig config = (StickerConfig)cached;
         StickerConfigNetworkModel network;
         if(config != null) {
            network = config.network;
         } else {
            network = null;
         }

         repository.config = network;
         List suggestions;
         if(config != null) {
            suggestions = config.suggestions;
         } else {
            suggestions = null;
         }

         repository.tabs = suggestions;
         // The quick message served with the config goes to the top bar's banner.
         repository.store.quickMessageBanner.showBanner(network != null ? network.filterZendaTor() : null, false);
      } else {
         ErrorReporter.report("SharedPrefJsonConfigOfflineCache cache can only be called on mainthread");
      }
   }
}
