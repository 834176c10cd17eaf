/*
 * Immutable value holding a string plus the position and font size to draw it at, compared and
 * hashed field by field.
 */
package text.fit;


public final class DrawCommand {
  public final float fontSize;
  public final String text;
  public final float x;
  public final float y;

  public DrawCommand(String text, float x, float y, float fontSize) {
    this.fontSize = fontSize;
    this.text = text;
    this.x = x;
    this.y = y;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof DrawCommand)) return false;
    DrawCommand drawCommand = (DrawCommand) obj;
    // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches the bit-based
    // hashCode, so equal commands hash alike.
    return text.equals(drawCommand.text)
        && Float.compare(x, drawCommand.x) == 0
        && Float.compare(y, drawCommand.y) == 0
        && Float.compare(fontSize, drawCommand.fontSize) == 0;
  }

  @Override
  public int hashCode() {
    // Folds text, x, y and fontSize in that order with multiplier 31.
    return Float.floatToIntBits(fontSize)
        + (Float.hashCode(y) + (Float.hashCode(x) + text.hashCode() * 31) * 31) * 31;
  }

  @Override
  public String toString() {
    return "DrawCommand(text="
        + text
        + ", x="
        + x
        + ", y="
        + y
        + ", fontSize="
        + fontSize
        + ")";
  }
}
