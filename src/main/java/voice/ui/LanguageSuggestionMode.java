package voice.ui;

public enum LanguageSuggestionMode {
  HIDDEN,
  /** Show the english and native language only. */
  ENGLISH_AND_NATIVE_ONLY,
  /** Show all languages. */
  ALL_LANGUAGES;

  public static ku.a_2<LanguageSuggestionMode> getEntries() {
    return entries;
  }

  private static final ku.a_2 entries;

  static {
    // Built once at class load, in declaration order.
    entries = as.a_2.e(values());
  }
}
