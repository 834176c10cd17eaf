package feature.flags;

/**
 * Feature flags used by the keyboard.
 */
public interface KeyboardFlags {

  /**
   * The in-place transliteration check in the implementation also requires this flag.
   */
  boolean isOfflineT13nEnabled();

  boolean isNativeSuggestionEnabled();

  boolean isNextWordEnabled();
}
