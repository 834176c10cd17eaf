/*
 * Pairs a string-keyed LruCache of FittedParagraph plans with a map of typefaces, building
 * equality, hash and string form from both fields.
 */
package text.fit;

import android.util.LruCache;

import java.util.LinkedHashMap;

public final class TextStickerCacheHolder {
  public final LruCache<String, FittedParagraph> planCache;
  public final LinkedHashMap typeFaces;

  public TextStickerCacheHolder(LruCache lruCache, LinkedHashMap map) {
    planCache = lruCache;
    typeFaces = map;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof TextStickerCacheHolder) {
        TextStickerCacheHolder textStickerCacheHolder = (TextStickerCacheHolder) obj;
        // Equal only when both the cache and the typeface map are equal by their own equals
        // methods.
        if (planCache.equals(textStickerCacheHolder.planCache)
            && typeFaces.equals(textStickerCacheHolder.typeFaces)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds planCache then typeFaces with multiplier 31, matching the two fields equals checks.
    return typeFaces.hashCode() + (planCache.hashCode() * 31);
  }

  @Override
  public String toString() {
    return "TextStickerCacheHolder(planCache=" + planCache + ", typeFaces=" + typeFaces + ")";
  }
}
