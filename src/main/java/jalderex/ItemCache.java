/*
 * Lets callers swap equal KeyboardKey objects for one shared instance. NO_CACHE passes every key
 * through unchanged. DedupCache, while enabled, keeps the first key seen for each equals and
 * hashCode match and returns that instance for later equal keys.
 */
package jalderex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.keyboard.attrs.KeyboardKey;

import java.util.HashMap;

public abstract class ItemCache {
  public static final ItemCache NO_CACHE =
      new ItemCache() {
        @NonNull
        @Override
        public final KeyboardKey deduplicate(@NonNull KeyboardKey key) {
          return key;
        }
      };

  public abstract KeyboardKey deduplicate(@NonNull KeyboardKey key);

  public static final class DedupCache extends ItemCache {
    public final HashMap<KeyboardKey, KeyboardKey> map = new HashMap<>();
    public boolean enabled;

    @Override
    public final KeyboardKey deduplicate(@NonNull KeyboardKey key) {
      // While disabled nothing is stored, so keys passed in then are never matched after enabling.
      if (!enabled) {
        return key;
      } else {
        @Nullable KeyboardKey cached = map.get(key);
        if (cached != null) {
          return cached;
        } else {
          map.put(key, key);
          return key;
        }
      }
    }
  }
}
