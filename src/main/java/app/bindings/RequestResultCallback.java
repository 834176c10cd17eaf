package app.bindings;

import basics.VoidResult;
import functions.Transformer;
import http.WebUrl;
import app.remoteconfig.rules.SharedPrefConfigCache;

public final class RequestResultCallback implements Transformer {
  public final VellaBexConfigStore configStore;
  public final WebUrl httpUrl;

  public RequestResultCallback(VellaBexConfigStore vellaBexConfigStore, WebUrl httpUrl) {
    this.configStore = vellaBexConfigStore;
    this.httpUrl = httpUrl;
  }

  @Override
  public final Object apply(Object obj) {
    SharedPrefConfigCache.CachedValue cachedValue = (SharedPrefConfigCache.CachedValue) obj;
    VellaBexConfigStore configStore = this.configStore;
    // The fetching flag clears on every result, including null.
    configStore.fetching = false;
    // Only a non-null value is saved, together with the URL it was fetched from.
    if (cachedValue != null) {
      configStore.configCache.saveToPrefs(cachedValue, this.httpUrl);
    }
    return VoidResult.INSTANCE;
  }
}
