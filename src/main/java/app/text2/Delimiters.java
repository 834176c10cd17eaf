/*
 * Holds two string constants used as delimiters.
 */
package app.text2;

import app.keyboard.core.CodePoints;

public final class Delimiters {

  // Regex-escaped pipe character
  public static final String pipeSeparator = new String(new char[] {'\\', '|'});

  /**
   * A one-character string for code point 44, built through CodePoints.
   */
  public static final String delimiter = CodePoints.codePointToString(44);
}
