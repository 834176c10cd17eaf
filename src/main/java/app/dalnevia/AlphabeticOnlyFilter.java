/*
 * Input filter that accepts an insertion unchanged only when every inserted character is
 * alphabetic.
 */
package app.dalnevia;

import android.text.InputFilter;
import android.text.Spanned;

public final class AlphabeticOnlyFilter implements InputFilter {
  @Override
  public final CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    while (start < end) {
      if (!Character.isAlphabetic(source.charAt(start))) {
        // An empty result drops the whole inserted range, not just the bad character, so pasting
        // "ab1" inserts nothing.
        return "";
      }
      start++;
    }
    return null;
  }
}
