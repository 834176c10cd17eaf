package com.ixtebex.media.recents;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Records for each item recently used by user the following
 *
 * <li> Number of times it's used
 * <li> When was it last used
 * <li> Additional metadata
 *
 * The frecency score is dependent on how frequently an item is used and when was the latest its used.
 */
public class FrecencyEntry {

  @SerializedName("frequency")
  private int frequency;

  @SerializedName(
      value = "lastUsed",
      alternate = {"last_used"})
  private long lastUsed;

  @SerializedName("meta_data")
  private Map<String, String> metaData;

  public FrecencyEntry(int frequency, long lastUsed, Map<String, String> metaData) {
    this.frequency = frequency;
    this.lastUsed = lastUsed;
    this.metaData = metaData;
  }

  public final long getLastUsed() {
    return this.lastUsed;
  }

  public final Map<String, String> getMetaData() {
    return metaData;
  }

  /**
   * Metadata is replaced, not merged, so the latest call's map is the only one kept.
   */
  public final void recordUsage(long time, Map metaData) {
    frequency++;
    lastUsed = time;
    this.metaData = metaData;
  }

  /**
   * Calculates frecency score based on frequency and recency
   *
   * @param now - The timestamp
   * @return score between 0 and four times the frequency
   */
  public final double computeScore(long now) {
    // A lastUsed later than now gives a negative delta, which falls in the first bucket and scores
    // the full four times frequency.
    long delta = now - lastUsed;

    // Deltas are in milliseconds. For example, an item used 3 times and last used 2 hours ago
    // scores 3 * 2.0 = 6.0.
    if (delta < 60 * 60 * 1_000) { // < 1 hr
      return frequency * 4.0;
    }
    if (delta < 24 * 60 * 60 * 1_000) { // < 1 day
      return frequency * 2.0;
    }
    if (delta < 7 * 24 * 60 * 60 * 1_000) { // < 7 days
      return frequency * 0.50;
    }
    // The 30L keeps this product a long, because 2,592,000,000 does not fit in an int.
    if (delta < 30L * 24 * 60 * 60 * 1_000) { // < 30 days
      return frequency * 0.25;
    }
    return 0;
  }
}
