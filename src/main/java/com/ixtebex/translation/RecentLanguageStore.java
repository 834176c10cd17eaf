package com.ixtebex.translation;

import android.content.SharedPreferences;

import kotlin.SynchronizedLazyImpl;



import java.util.ArrayList;
import java.util.List;

import json.JsonProvider;

import kotlin.jvm.internal.Intrinsics;
import su.y_2;

import com.squareup.moshi._MoshiKotlinExtensionsKt;
import com.squareup.moshi.JsonAdapter;

import yu.l_2;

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
      _MoshiKotlinExtensionsKt.adapter(JsonProvider.parser, y_2.d(l_2.a_2.a(y_2.b(String.class))));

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
      List<String> trimmed = eu.y_2.V(updated, MAX_RECENT);
      updated = new ArrayList<>(trimmed);
    }
    String json = store.recent.f(updated);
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
  public final List<String> getRecent(String toneName) {
    SharedPreferences prefs = this.sharedPrefs;
    if (prefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
      throw null;
    }

    // A key that was never written reads as "[]", an empty list.
    String json = prefs.getString(toneName, "[]");
    List<String> codes = json == null ? null : recent.a(json);
    // The fallback keeps the return non-null when parsing yields null.
    return codes != null ? codes : (List<String>) (List<?>) a0_2.x;
  }

  public static final SynchronizedLazyImpl<RecentLanguageStore> lazyInstance =
      new SynchronizedLazyImpl<>(() -> new RecentLanguageStore());
}
