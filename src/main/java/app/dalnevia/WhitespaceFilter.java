/*
 * Input filter that rejects an entire insertion if it contains any whitespace, so typing or
 * pasting "a b" adds nothing.
 */
package app.dalnevia;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceFilter implements InputFilter {
  @Override
  public final CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    while (start < end) {
      if (Character.isWhitespace(source.charAt(start))) {
        return "";
      }
      start++;
    }
    return null;
  }
}
