package app.voice2;



import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Settings for how to format the voice transcripts before sending them to the editor
public final class VoiceFormattingState {
  public static final int NO_FLAGS = 0;

  static {
    // A default state is built when the class loads; it is not kept.
    new VoiceFormattingState(kotlin.collections.MapsKt.emptyMap(), false, CaseMode.AS_IS, false);
  }

  // The modifiers that should be applied before inserting the transcript into the editor
  public final Map<String, String> substitutions;
  /**
   * When true, the formatter prepends one space to the transcript.
   */
  public final boolean shouldPrefixSpace;
  public final CaseMode caseMode;
  public final boolean shouldShowAlternatives;

  /**
   * substitutions must be non-null, because equals, hashCode and formatting dereference it.
   */
  public VoiceFormattingState(
      Map<String, String> substitutions,
      boolean shouldPrefixSpace,
      CaseMode caseMode,
      boolean shouldShowAlternatives) {
    this.substitutions = substitutions;
    this.shouldPrefixSpace = shouldPrefixSpace;
    this.caseMode = caseMode;
    this.shouldShowAlternatives = shouldShowAlternatives;
  }

  @java.lang.Override
  public boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (!(other instanceof VoiceFormattingState)) return false;
    VoiceFormattingState o = (VoiceFormattingState) other;
    // Map equality ignores iteration order, even though substitutions are applied in that order;
    // enum fields compare by identity.
    if (!substitutions.equals(o.substitutions)) return false;
    if (shouldPrefixSpace != o.shouldPrefixSpace) return false;
    if (caseMode != o.caseMode) return false;
    if (shouldShowAlternatives != o.shouldShowAlternatives) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    int result = substitutions.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, which keeps this
    // consistent with equals.
    result = 31 * result + (shouldPrefixSpace ? 1231 : 1237);
    result = 31 * result + caseMode.hashCode();
    result = 31 * result + (shouldShowAlternatives ? 1231 : 1237);
    return result;
  }

  @java.lang.Override
  public java.lang.String toString() {
    return "VoiceFormattingState(" +
        "substitutions=" + substitutions + ", " +
        "shouldPrefixSpace=" + shouldPrefixSpace + ", " +
        "caseMode=" + caseMode + ", " +
        "shouldShowAlternatives=" + shouldShowAlternatives + ")";
  }

  // The ways to render caps in text
  public enum CaseMode {
    AS_IS,
    CAPITALIZE_FIRST,
    UPPERCASE_ALL;

    /**
     * Cached once, in declaration order.
     */
    private static final EnumEntries<CaseMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CaseMode> getEntries() {
      return entries;
    }
  }
}
