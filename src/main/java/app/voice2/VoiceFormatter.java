/*
 * Turns a raw voice transcript into editor text from a VoiceFormattingState: format runs the regex
 * substitutions, then case conversion, then an optional leading space, so casing also covers
 * substituted text.
 */
package app.voice2;

import kotlin.NoWhenBranchMatchedException;


import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class VoiceFormatter {
  /**
   * Holds a start and end offset with a list of strings; equality and hash use all three fields.
   */
  public static final class SpanData {
    public final int start;
    public final int end;
    public final List<String> subs;

    public SpanData(int start, int end, List<String> subs) {
      this.start = start;
      this.end = end;
      this.subs = subs;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
      if (this == other) return true;
      if (!(other instanceof VoiceFormatter.SpanData)) return false;
      VoiceFormatter.SpanData o = (VoiceFormatter.SpanData) other;
      if (!(start == o.start)) return false;
      if (!(end == o.end)) return false;
      if (!java.util.Objects.equals(subs, o.subs)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      int result = java.lang.Integer.hashCode(start);
      result = 31 * result + java.lang.Integer.hashCode(end);
      result = 31 * result + subs.hashCode();
      return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
      return "SpanData(" +
          "start=" + start + ", " +
          "end=" + end + ", " +
          "subs=" + subs + ")";
    }
  }

  public static String applySubstitutions(
      String transcript, VoiceFormattingState config) {
    if (transcript == null) return null;
    // Each key is a regex whose matches are replaced by its value, in map order.
    for (
        Map.Entry<String, String> mod : config.substitutions.entrySet()) {
      String match = mod.getKey();
      String replacement = mod.getValue();
      // Each pattern is compiled on every call and sees the output of earlier entries, so map
      // order matters; values follow Matcher.replaceAll rules, where $1 names a group. Key
      // \bcomma\b with value "," turns "a comma b" into "a , b".
      transcript = Pattern.compile(match).matcher(transcript).replaceAll(replacement);
    }
    return transcript;
  }

  public static String applyCase(String s, VoiceFormattingState.CaseMode mode) {
    switch (mode) {
      case AS_IS:
        return s;
      case CAPITALIZE_FIRST:
        // Only the first char is uppercased: "hello world" becomes "Hello world", and an empty
        // string comes back unchanged.
        return s.length() > 0
            ? Character.toUpperCase(s.charAt(0)) + s.substring(1)
            : s;
      case UPPERCASE_ALL:
        return s.toUpperCase(Locale.ROOT);
      default:
        throw new NoWhenBranchMatchedException();

    }
  }

  public static final String format(String transcript, VoiceFormattingState config) {
    transcript = applySubstitutions(transcript, config);
    // A null transcript becomes empty, so the result may be just a space; "ok" with
    // CAPITALIZE_FIRST and a prefix gives " Ok".
    if (transcript == null) {
      transcript = "";
    }
    transcript = applyCase(transcript, config.caseMode);

    return (config.shouldPrefixSpace ? " " : "") + transcript;
  }

}
