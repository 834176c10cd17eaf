package app.dictionary.session;

import java.util.LinkedHashMap;
import java.util.Map;

/** Cache for recently typed words and their cases. */
public final class RecentWordCache extends LinkedHashMap<String, Boolean> {
  private static final int MAX_RECENT_WORDS = 5;

  @Override
  public final boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
    // Returning true after a put drops the eldest entry, keeping at most five words.
    return this.size() > MAX_RECENT_WORDS;
  }
}
