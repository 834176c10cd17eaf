/*
 * Keeps each source's usage records in memory as a concurrent map from item key to FrecencyEntry,
 * and stores that map in SharedPreferences as one JSON string. Static getters create one shared
 * manager each for apps, emoji and stickers on the first call. recordAndEvict updates or adds an
 * entry, trims the map to maxEntries by lowest frecency and saves it. Read methods return keys
 * ranked by FrecencyComparator at the current time. Every method that changes the map calls
 * persist. The lookup and update methods pass their key argument through
 * WhatsAppStickerUtils.normalizePath so it matches stored keys.
 */
package com.ixtebex.media.recents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;

import emoji3.EmojiCodec;

import app.renvivo.EmojiComparators;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ixtebex.media.recents.FrecencyComparator;
import prefs.PreferenceUtils;

import app.sticker.whatsapp.WhatsAppStickerUtils;

@SuppressLint("StaticFieldLeak")
public class RecentManager {

  public static RecentManager appInstance;
  public static RecentManager emojiInstance;

  public static StickerRecentManager stickerInstance;

  public final SharedPreferences prefs;
  public final String jsonKey;
  public final int maxRecent;
  public final int maxEntries;
  /**
   * Not final because the constructor replaces the empty map with the one parsed from preferences;
   * StickerRecentManager reads this field directly.
   */
  public ConcurrentHashMap<String, FrecencyEntry> entries;
  public final File cacheFile;

  public RecentManager(Context context, String source, int maxRecent, int maxEntries) {
    // For source "emoji" this gives preference file "emoji_frecency" and JSON key
    // "emoji_frecency_json"; the migration blocks below compare against these derived names.
    final String prefName = source.concat("_frecency");
    this.maxRecent = maxRecent;
    this.maxEntries = maxEntries;
    this.jsonKey = prefName.concat("_json");
    entries = new ConcurrentHashMap<>();

    prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    cacheFile = DeviceUtils.getSharedPrefsFile(context, prefName);
    EntryMapLoadType mapType = new EntryMapLoadType();
    final String json = prefs.getString(jsonKey, "[]");
    entries = GsonHolder.gson.fromJson(json, mapType);

    // Migration runs at most once per preference file, because the flag is written only after the
    // rewrite below.
    if (prefs.getBoolean("frecency_migration_v2_done", false)) {
      return;
    }
    // region Sticker Recent Migration
    boolean needsPersist = false;
    if ("sticker_frecency".equals(prefName)) {
      // Iterates over a copy of the entry set because the loop removes and re-inserts keys; a
      // rewritten key keeps the same FrecencyEntry object.
      for (Map.Entry<String, FrecencyEntry> entry : new ArrayList<>(entries.entrySet())) {
        String key = entry.getKey();
        FrecencyEntry val = entry.getValue();
        // Keys containing "/WhatsApp" are normalized; other keys containing ".jpg" get ".webp"
        // instead, e.g. "a/b.jpg" becomes "a/b.webp".
        if (key.contains("/WhatsApp")) {
          key = WhatsAppStickerUtils.normalizePath(key);
          entries.remove(entry.getKey());
          entries.put(key, val);
          needsPersist = true;
        } else if (key.contains(".jpg")) {
          entries.remove(entry.getKey());
          key = key.replace(".jpg", ".webp");
          entries.put(key, val);
          needsPersist = true;
        }
      }
    }
    // endregion
    // region Emoji Recent Migration
    if ("emoji_frecency".equals(prefName)) {
      for (Map.Entry<String, FrecencyEntry> entry : new ArrayList<>(entries.entrySet())) {
        String key = entry.getKey();
        FrecencyEntry val = entry.getValue();
        String newKey = null;
        boolean isValidEmoji = true;
        try {
          // A key is dropped if it fails to decode or if the decoded text has any letter or
          // whitespace code point; stepping by Character.charCount keeps surrogate pairs whole.
          String emoji = EmojiCodec.decode(key);

          for (int i = 0; i < emoji.length(); ) {
            int codePoint = emoji.codePointAt(i);
            if (Character.isLetter(codePoint) || Character.isWhitespace(codePoint)) {
              isValidEmoji = false;
              break;
            }
            i += Character.charCount(codePoint);
          }
        } catch (Exception e) {
          isValidEmoji = false;
        }
        if (isValidEmoji) {
          // A valid key that has a mapping moves to the mapped key; continue skips the removal
          // below for every valid key.
          HashMap<String, String> allEmoji = (HashMap<String, String>) EmojiComparators.presentationMap.getValue();
          newKey = allEmoji.get(key);
          // Valid emoji without a new key is kept as it is
          if (newKey != null) {
            entries.remove(entry.getKey());
            entries.put(newKey, val);
            needsPersist = true;
          }
          continue;
        }
        entries.remove(entry.getKey());
        needsPersist = true;
      }
    }
    // endregion
    if (needsPersist) {
      persist();
    }
    // The flag is set even when nothing changed, so later constructions skip the migration.
    PreferenceUtils.putBoolean(prefs, "frecency_migration_v2_done", true);
  }

  /**
   * Synchronized so that concurrent first calls build only one instance; only the application
   * context reaches the static field.
   */
  public static synchronized RecentManager getAppInstance(Context context) {
    if (appInstance == null) {
      // Ranks up to 500 keys, but eviction keeps at most 60 entries.
      appInstance = new RecentManager(context.getApplicationContext(), "app", 500, 60);
    }
    return appInstance;
  }

  public static synchronized RecentManager getEmojiInstance(Context context) {
    if (emojiInstance == null) {
      emojiInstance = new RecentManager(context.getApplicationContext(), "emoji", 42, 60);
    }
    return emojiInstance;
  }

  public static synchronized StickerRecentManager getStickerInstance(Context context) {
    if (stickerInstance == null) {
      stickerInstance = new StickerRecentManager(context.getApplicationContext());
    }
    return stickerInstance;
  }

  public List<String> getRecent() {
    return getRecentlyUsedLimited();
  }

  public List<String> getRecentlyUsedFull() {
    return sortByFrecency(entries);
  }

  public void clear() {
    boolean empty = entries.isEmpty();
    entries.clear();
    if (!empty) {
      persist();
    }
  }

  public List<String> getRecentlyUsedLimited() {
    List<String> sorted = sortByFrecency(entries);
    // With 70 entries and maxRecent 42 this returns the top 42 as a view of the sorted copy.
    return sorted.subList(0, Math.min(sorted.size(), maxRecent));
  }

  public final void renameEntry(String oldName, String newName) {
    String oldKey = WhatsAppStickerUtils.normalizePath(oldName);
    String newKey = WhatsAppStickerUtils.normalizePath(newName);
    // Nothing happens if both names normalize to the same key or no entry exists under the old
    // key.
    if (!newKey.equals(oldKey)) {
      FrecencyEntry entry = entries.get(oldKey);
      if (entry != null) {
        entries.remove(oldKey);
        entries.put(newKey, entry);
        persist();
      }
    }
  }

  public void removeEntry(String name) {
    name = WhatsAppStickerUtils.normalizePath(name);
    boolean needsPersist = entries.remove(name) != null;
    if (needsPersist) {
      persist();
    }
  }

  public final Map<String, String> getMetaDataFor(String name) {
    name = WhatsAppStickerUtils.normalizePath(name);
    FrecencyEntry entry = entries.get(name);
    if (entry != null) {
      return entry.getMetaData();
    }
    return null;
  }

  /**
   * A known name gets its frequency incremented, lastUsed set to now and its metadata replaced; a
   * new name starts at frequency 1. Returns the evicted entries, or an empty list when under the
   * limit.
   */
  public final List recordAndEvict(long now, String name, Map metaData) {
    name = WhatsAppStickerUtils.normalizePath(name);
    FrecencyEntry entry = entries.get(name);

    if (entry != null) {
      entry.recordUsage(now, metaData);
    } else {
      entry = new FrecencyEntry(1, now, metaData);
      entries.put(name, entry);
    }

    List<Map.Entry<String, FrecencyEntry>> toEvict;

    // With maxEntries 60 and 61 entries, the sorted copy loses its top 60 positions and only the
    // lowest-ranked entry is removed; that can be the new entry if every other entry scores
    // higher.
    if (entries.size() > maxEntries) {
      List<Map.Entry<String, FrecencyEntry>> list = new ArrayList<>(entries.entrySet());
      Collections.sort(list, new FrecencyComparator(now));

      // Keep the first maxEntries, the rest get evicted
      int from = 0;
      list.subList(from, Math.min(list.size(), maxEntries)).clear();
      toEvict = list;
    } else {
      toEvict = Collections.emptyList();
    }

    for (Map.Entry<String, FrecencyEntry> e : toEvict) {
      entries.remove(e.getKey());
    }
    // Always persists, since recording a use changes the map even when nothing is evicted.
    persist();
    return toEvict;
  }

  public static ArrayList sortByFrecency(ConcurrentHashMap map) {
    // One timestamp for the whole sort keeps every score comparison consistent; equal scores rank
    // the later lastUsed first.
    long now = System.currentTimeMillis();
    List<Map.Entry<String, FrecencyEntry>> list = new ArrayList<>(map.entrySet());
    Collections.sort(list, new FrecencyComparator(now));
    ArrayList<String> sorted = new ArrayList<>(list.size());
    for (Map.Entry<String, FrecencyEntry> e : list) {
      sorted.add(e.getKey());
    }
    return sorted;
  }

  public final void persist() {
    Type mapType = new EntryMapSaveType().getType();
    // apply updates the in-memory preferences at once and writes them to disk asynchronously.
    prefs.edit().putString(jsonKey, GsonHolder.gson.toJson(entries, mapType)).apply();
  }
}
