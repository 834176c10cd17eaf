package com.ixtebex.media.recents;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparator to sort recent items by frecency.
 *
 * <p>In case frecency score is equal, latest entry is the highest item.
 */
public final class FrecencyComparator implements Comparator<Map.Entry<String, FrecencyEntry>> {

  /**
   * Fixing the time at construction means every comparison in one sort uses the same clock, so the
   * ordering stays consistent.
   */
  public final long now;

  public FrecencyComparator(long now) {
    this.now = now;
  }

  @Override
  public final int compare(Map.Entry<String, FrecencyEntry> a, Map.Entry<String, FrecencyEntry> b) {
    // A higher score sorts first. On an exact tie, the entry used more recently comes first.
    double scoreDiff = b.getValue().computeScore(now) - a.getValue().computeScore(now);
    final boolean equal = scoreDiff == 0;
    if (!equal) {
      return Double.compare(b.getValue().computeScore(now), a.getValue().computeScore(now));
    }
    return Long.compare(b.getValue().getLastUsed(), a.getValue().getLastUsed());
  }
}
