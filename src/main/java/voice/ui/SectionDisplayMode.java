/*
 * Lists three display modes for a section and exposes them as Kotlin enum entries.
 */
package voice.ui;

public enum SectionDisplayMode {
  Hidden,
  TopSection,
  Toggle;

  public static kotlin.enums.EnumEntries<SectionDisplayMode> getEntries() {
    return entries;
  }

  private static final kotlin.enums.EnumEntries entries;

  static {
    // Built once when the class is initialized, so getEntries returns the same list in declaration
    // order.
    entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  }
}
