package app.remoteconfig.rules;

import com.ixtebex.settings.SettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Offline cache of a JSON config fetched from the network ("SharedPrefJsonConfigOfflineCache"):
 * the raw JSON is kept in the device-local preferences under cacheKey, the URL it was fetched
 * from under urlKey. loadFromPrefs parses the stored JSON, or the default JSON when nothing is
 * stored, into cacheRecord. Callers read cacheRecord on the main thread only.
 */
public final class SharedPrefConfigCache<T> {
  public final Function1<String, T> parser;
  public final String cacheKey;
  public final String urlKey;
  public final Function0<String> defaultJson;
  public CacheRecord<T> cacheRecord;

  public SharedPrefConfigCache(
      Function1 parser, String cacheKey, String urlKey, Function0 defaultJson) {
    this.parser = parser;
    this.cacheKey = cacheKey;
    this.urlKey = urlKey;
    this.defaultJson = defaultJson;
  }

  /** Parses json; a body the parser rejects gives null. */
  public CachedValue<T> parseCachedValue(String json) {
    try {
      T value = parser.invoke(json);
      return value == null ? null : new CachedValue<>(json, value);
    } catch (Exception e) {
      return null;
    }
  }

  /** Stores the fetched JSON together with the URL it came from. */
  public void saveToPrefs(CachedValue<T> value, Object url) {
    SettingsStore.INSTANCE.localPrefs.edit()
        .putString(cacheKey, value.json)
        .putString(urlKey, String.valueOf(url))
        .apply();
  }

  /** True when the stored config was fetched from this URL. */
  public boolean isCached(Object url) {
    return String.valueOf(url).equals(SettingsStore.INSTANCE.localPrefs.getString(urlKey, null));
  }

  public void loadFromPrefs() {
    String json = SettingsStore.INSTANCE.localPrefs.getString(cacheKey, null);
    CachedValue<T> value = json != null ? parseCachedValue(json) : null;
    if (value == null) {
      String fallback = defaultJson.invoke();
      value = fallback != null ? parseCachedValue(fallback) : null;
    }
    cacheRecord = value != null ? new CacheRecord<>(value.value) : null;
  }

  /** A fetched body and what the parser made of it. */
  public static final class CachedValue<T> {
    public final String json;
    public final T value;

    public CachedValue(String json, T value) {
      this.json = json;
      this.value = value;
    }
  }

  /** The config restored by loadFromPrefs. */
  public static final class CacheRecord<T> {
    public final T value;

    public CacheRecord(T value) {
      this.value = value;
    }
  }
}
