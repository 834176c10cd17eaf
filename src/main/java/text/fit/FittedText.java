/*
 * Result of TextFitter.layoutLines: the fitted lines, the font size used and the total height in
 * pixels, compared field by field.
 */
package text.fit;



import java.util.ArrayList;

public final class FittedText {
  public final float fontSize;
  public final ArrayList lines;
  public final int totalHeight;

  public FittedText(ArrayList list, float size, int height) {
    lines = list;
    fontSize = size;
    totalHeight = height;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof FittedText) {
        FittedText fittedText = (FittedText) obj;
        // ArrayList.equals compares lines element by element in order, so the same lines in
        // another order are not equal.
        if (lines.equals(fittedText.lines)
            && Float.compare(fontSize, fittedText.fontSize) == 0
            && totalHeight == fittedText.totalHeight) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds lines, fontSize and totalHeight with multiplier 31 in that order, matching the fields
    // equals checks.
    return totalHeight
        + (Float.hashCode(fontSize) + lines.hashCode() * 31) * 31;
  }

  @Override
  public String toString() {
    StringBuilder builder =
        new StringBuilder("FittedText(lines=")
            .append(lines)
            .append(", fontSize=")
            .append(fontSize)
            .append(", totalHeight=");
    return builder.append(totalHeight).append(")").toString();
  }
}
