/*
 * Wraps a string-to-value loader and memoizes only its latest call in one volatile entry. The
 * loader is either a given function or one that parses the key as JSON with Gson or Moshi.
 */
package app.keyboard.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class KeyedCache<T> {
    public final kotlin.jvm.functions.Function1<String, T> loader;
    public volatile CacheEntry<T> lastEntry;

    public KeyedCache(kotlin.jvm.functions.Function1<String, T> loader) {
        this.loader = loader;
    }

    public KeyedCache(Gson gson, Type type) {
        this.loader = key -> gson.fromJson(key, type);
    }

    public KeyedCache(final com.squareup.moshi.JsonAdapter<T> jsonSerializer) {
        // Moshi's checked IOException is rethrown as UncheckedIOException so the lambda fits
        // Function1.
        this.loader = key -> { try { return jsonSerializer.fromJson(key); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } };
    }

    // Remembers only the most recent lookup, matched by the key's hash code and the key itself.
    public final T get(String key) {
        int hash;
        // An empty key returns null without invoking the loader or touching the cached entry; a
        // null key throws at length().
        if (key.length() == 0) {
            return null;
        }
        hash = key.hashCode();
        // Read once into a local so the hash, key and value that are compared and returned all
        // come from the same entry, even if another thread replaces it.
        final CacheEntry<T> lastEntry = this.lastEntry;
        if (lastEntry != null) {
            if (lastEntry.hash == hash && key.equals(lastEntry.key)) {
                return (T) lastEntry.value;
            }
        }
        // On a miss the new result replaces the old entry, so alternating keys A, B, A loads three
        // times.
        T transformed = this.loader.invoke(key);
        this.lastEntry = new CacheEntry<>(hash, transformed, key);
        return (T) transformed;
    }

    public static final class CacheEntry<T> {
        public final int hash;
        public final T value;
        public final String key;

        public CacheEntry(final int hash, final T value, final String key) {
            this.hash = hash;
            this.value = value;
            this.key = key;
        }
    }
}
