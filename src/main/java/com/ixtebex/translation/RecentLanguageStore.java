package com.ixtebex.translation;

import android.content.SharedPreferences;

import kotlin.Lazy;



import java.util.ArrayList;
import java.util.List;

import app.keyboard.core.GsonHolder2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.squareup.moshi._MoshiKotlinExtensionsKt;
import com.squareup.moshi.JsonAdapter;

import kotlin.reflect.KTypeProjection;

/**
 * sharedPrefs must be assigned before addRecent or getRecent, since both end in an exception while
 * it is null.
 */
public final class RecentLanguageStore {
  public static final class InstanceHolder {
    public static RecentLanguageStore getInstance() {
      return lazyInstance.getValue();
    }
  }

  /** Maximum number of recent languages to remember. */
  private static final int MAX_RECENT = 4;

  /** Shared preferences used for storage; must be set before use. */
  public SharedPreferences sharedPrefs;

  /** JSON adapter for the stored list of language codes. */
  public final JsonAdapter<List<String>> recent =
      _MoshiKotlinExtensionsKt.adapter(GsonHolder2.serializer, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))));

  /**
   * Moves the given language code to the front of the list stored under the given key, keeping
   * at most {@link #MAX_RECENT} entries.
   */
  public static final void addRecent(RecentLanguageStore store, String key, String languageCode) {
    List<String> current = store.getRecent(key);
    ArrayList<String> updated = new ArrayList<>(current);
    // languageCode is a String, so this is remove(Object) and drops its earlier occurrence.
    // Example: adding de to [fr, de, hi] gives [de, fr, hi].
    updated.remove(languageCode);
    updated.add(0, languageCode);
    if (updated.size() > MAX_RECENT) {
      List<String> trimmed = kotlin.collections.CollectionsKt.take(updated, MAX_RECENT);
      updated = new ArrayList<>(trimmed);
    }
    String json = store.recent.toJson(updated);
    SharedPreferences prefs = store.sharedPrefs;
    if (prefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
      throw null;
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, json);
    // apply() writes in the background, but a following getRecent already sees the new list.
    editor.apply();
  }

  /** Returns the recent language codes stored under the given key. */
  @lombok.SneakyThrows
  public final List<String> getRecent(String toneName) {
    SharedPreferences prefs = this.sharedPrefs;
    if (prefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
      throw null;
    }

    // A key that was never written reads as "[]", an empty list.
    String json = prefs.getString(toneName, "[]");
    List<String> codes = json == null ? null : recent.fromJson(json);
    // The fallback keeps the return non-null when parsing yields null.
    return codes != null ? codes : (List<String>) (List<?>) kotlin.collections.CollectionsKt.emptyList();
  }

  public static final Lazy<RecentLanguageStore> lazyInstance =
      kotlin.LazyKt.lazy(() -> new RecentLanguageStore());
}
