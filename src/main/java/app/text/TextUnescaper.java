package app.text;

/**
 * Unescapes an attribute's text for AttributeReader.parseStringArray: each backslash-u escape of
 * four hex digits becomes its character. Every other backslash stays with the character after it
 * (so an escaped comma or backslash is left for the splitter). Null gives null.
 */
public final class TextUnescaper {
  private TextUnescaper() {}

  public static String unescape(String text) {
    if (text == null || text.indexOf('\\') < 0) {
      return text;
    }
    StringBuilder out = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '\\' && i + 1 < text.length()) {
        char next = text.charAt(i + 1);
        if (next == 'u' && i + 6 <= text.length() && isHex(text, i + 2, i + 6)) {
          out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
          i += 5;
          continue;
        }
        out.append(c).append(next);
        i++;
        continue;
      }
      out.append(c);
    }
    return out.toString();
  }

  private static boolean isHex(String text, int start, int end) {
    for (int i = start; i < end; i++) {
      if (Character.digit(text.charAt(i), 16) < 0) {
        return false;
      }
    }
    return true;
  }
}
