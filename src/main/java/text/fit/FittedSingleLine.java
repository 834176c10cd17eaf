/*
 * Value pairing a single line of text with the font size chosen for it, compared field by field.
 */
package text.fit;

import kotlin.jvm.internal.Intrinsics;

public final class FittedSingleLine {

  public final String text;

  public final float fontSize;

  public FittedSingleLine(String str, float size) {
    text = str;
    fontSize = size;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FittedSingleLine)) {
      return false;
    }
    FittedSingleLine fittedSingleLine = (FittedSingleLine) obj;
    // areEqual also treats two null texts as equal, and Float.compare makes NaN sizes equal.
    return Intrinsics.areEqual(text, fittedSingleLine.text)
        && Float.compare(fontSize, fittedSingleLine.fontSize) == 0;
  }

  @Override
  public int hashCode() {
    return Float.floatToIntBits(fontSize) + (text.hashCode() * 31);
  }

  @Override
  public String toString() {
    return "FittedSingleLine(text=" + text + ", fontSize=" + fontSize + ")";
  }
}
