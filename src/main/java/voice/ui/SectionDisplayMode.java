package voice.ui;

public enum SectionDisplayMode {
  Hidden,
  TopSection,
  Toggle;

  public static ku.a_2<SectionDisplayMode> getEntries() {
    return entries;
  }

  private static final ku.a_2 entries;

  static {
    // Built once at class load, in declaration order.
    entries = as.a_2.e(values());
  }
}
