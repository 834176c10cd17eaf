package com.ixtebex.media.recents;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Type token for saving a map {@code Map<String, FrecencyEntry>}
 *
 * <p>Decoupling json type info from the generic class
 */
class EntryMapSaveType extends TypeToken<ConcurrentHashMap<String, FrecencyEntry>> {
  /**
   * This is used by persist, so saved JSON matches the map type that loading expects.
   */
  public EntryMapSaveType() {}
}
