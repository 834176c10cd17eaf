/*
 * Completes a tiles-config fetch: it clears the store's fetching flag and, when a value arrived,
 * saves it to prefs together with the request URL.
 */
package app.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import app.remoteconfig.rules.SharedPrefConfigCache;

public final class RequestResultCallback implements Function1 {
  public final VellaBexConfigStore configStore;
  public final HttpUrl httpUrl;

  public RequestResultCallback(VellaBexConfigStore vellaBexConfigStore, HttpUrl httpUrl) {
    this.configStore = vellaBexConfigStore;
    this.httpUrl = httpUrl;
  }

  @Override
  public final Object invoke(Object obj) {
    SharedPrefConfigCache.CachedValue cachedValue = (SharedPrefConfigCache.CachedValue) obj;
    VellaBexConfigStore configStore = this.configStore;
    // The flag is cleared before the null check, so a null result also ends the fetching state.
    configStore.fetching = false;
    if (cachedValue != null) {
      configStore.configCache.saveToPrefs(cachedValue, this.httpUrl);
    }
    return Unit.INSTANCE;
  }
}
