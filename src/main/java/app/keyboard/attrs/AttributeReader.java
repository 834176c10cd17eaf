/*
 * Reads typed attribute values through abstract getters that subclasses supply, and offers a
 * static helper that splits one string attribute on commas into an array.
 */
package app.keyboard.attrs;

import android.content.res.TypedArray;
import android.text.TextUtils;

import com.ixtebex.keyboard.layout.morekey.MoreKeyTexts;

import java.util.ArrayList;

import app.text.TextUnescaper;

public abstract class AttributeReader {
  public abstract boolean getBoolean(TypedArray a, int index);
  public abstract int getInt(TypedArray a, int index);
  public abstract int getIntWithDefault(TypedArray a, int index, int defaultValue);
  public abstract String getString(TypedArray a, int index);
  public abstract String[] getStringArray(TypedArray a, int index);

  // Splits a comma separated value; a backslash skips the character after it.
  public static String[] parseStringArray(TypedArray a, int index) {
    // An absent attribute and an empty unescaped string both give null.
    if (!a.hasValue(index)) {
      return null;
    }
    final String text = TextUnescaper.unescape(a.getString(index));
    final String sentinel = MoreKeyTexts.defaultText;
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    final int length = text.length();
    // A lone comma gives null and any other single character comes back as a one-element array.
    if (length == 1) {
      final char c = text.charAt(0);
      if (c == ',') {
        return null;
      }
      return new String[] { text };
    }
    int start = 0;
    ArrayList<String> list = null;
    for (int i = 0; i < length; i++) {
      final char c = text.charAt(i);
      if (c == ',') {
        // Empty pieces are dropped, so "a,,b" gives ["a", "b"] and ",," gives null.
        if (i - start > 0) {
          if (list == null) list = new ArrayList<>();
          list.add(text.substring(start, i));
        }
        start = i + 1;
      } else if (c == '\\') {
        // The backslash and the skipped character stay in the piece, so "a\,b" is kept as the
        // single piece "a\,b".
        i++;
      }
    }
    // Text after the last comma becomes the final piece, so "a,b," gives ["a", "b"].
    final String tail = (length - start > 0) ? text.substring(start) : null;
    if (list != null) {
      if (tail != null) list.add(tail);
      return list.toArray(new String[list.size()]);
    }
    return (tail != null) ? new String[] { tail } : null;
  }
}
