/*
 * Value pairing one line of text with the baseline offset at which it is drawn, compared field by
 * field.
 */
package text.fit;

public final class FittedLine {
  public final float baselineOffset;
  public final String text;

  public FittedLine(String str, float offset) {
    text = str;
    baselineOffset = offset;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof FittedLine)) return false;
    FittedLine fittedLine = (FittedLine) obj;
    return text.equals(fittedLine.text)
        && Float.compare(baselineOffset, fittedLine.baselineOffset) == 0;
  }

  @Override
  public int hashCode() {
    // With baselineOffset 0.0f the hash is text.hashCode() * 31, since floatToIntBits(0.0f) is 0.
    return Float.floatToIntBits(baselineOffset) + text.hashCode() * 31;
  }

  @Override
  public String toString() {
    return "FittedLine(text=" + text + ", baselineOffset=" + baselineOffset + ")";
  }
}
