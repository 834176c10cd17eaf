/*
 * Pairs a network sticker config with a list of suggestion matchers, and compares and hashes by
 * both fields.
 */
package app.stickers.config;

import app.stickers.suggestions.SuggestionKeywords;

import java.util.ArrayList;

/**
 * Represents the full Sticker configuration that will be persisted in the local config cache
 */
public final class StickerConfig {

  public final StickerConfigNetworkModel network;
  public final ArrayList<SuggestionKeywords.KeywordMatcher> suggestions;

  public StickerConfig(StickerConfigNetworkModel network, ArrayList<SuggestionKeywords.KeywordMatcher> suggestions) {
    this.network = network;
    this.suggestions = suggestions;
  }

  @Override
  public String toString() {
    return "StickerConfig(network=" + network + ", suggestions=" + suggestions + ')';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StickerConfig)) return false;

    StickerConfig that = (StickerConfig) o;

    // Both fields are dereferenced here and in hashCode, so network and suggestions must be
    // non-null for equality or hashing.
    if (!network.equals(that.network)) return false;
    return suggestions.equals(that.suggestions);
  }

  @Override
  public int hashCode() {
    // Combines the two field hashes with the usual multiplier of 31, over the same fields equals
    // compares.
    int result = network.hashCode();
    result = 31 * result + suggestions.hashCode();
    return result;
  }
}
