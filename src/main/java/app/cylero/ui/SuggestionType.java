/*
 * Three suggestion kinds. getEntries returns a Kotlin EnumEntries list that is built once from
 * values().
 */
package app.cylero.ui;

import kotlin.enums.EnumEntries;

public enum SuggestionType {
  Normal,
  LooksGoodSuggestion,
  UserSelectedOptionSuggestion;

  private static final EnumEntries<SuggestionType> entries =
      kotlin.enums.EnumEntriesKt.enumEntries(SuggestionType.values());

  public static EnumEntries<SuggestionType> getEntries() {
    return entries;
  }
}
