package com.ixtebex.media.recents;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Type token for loading a map {@code Map<String, FrecencyEntry>} from json
 *
 * <p>Decoupling json type info from the generic class
 */
class EntryMapLoadType extends TypeToken<ConcurrentHashMap<String, FrecencyEntry>> {
  /**
   * Subclassing captures the generic map type, so the JSON reader builds a ConcurrentHashMap.
   */
  public EntryMapLoadType() {}
}
