package voice.ui;

public enum LanguageSuggestionMode {
  HIDDEN,
  /** Show the english and native language only. */
  ENGLISH_AND_NATIVE_ONLY,
  /** Show all languages. */
  ALL_LANGUAGES;

  public static kotlin.enums.EnumEntries<LanguageSuggestionMode> getEntries() {
    return entries;
  }

  private static final kotlin.enums.EnumEntries entries;

  static {
    // Built once at class load, in declaration order.
    entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  }
}
