/*
 * Immutable set of six int colours, with value equality, a hash and a readable string form over
 * all six fields.
 */
package app.qualaria;

/** POJO for Theme */
public final class Theme {
  public final int backgroundColor;
  public final int primaryColor;
  public final int secondaryColor;
  public final int textColor;
  public final int textColorLow;
  public final int textColorHigh;

  public Theme(
      int backgroundColor,
      int primaryColor,
      int secondaryColor,
      int textColor,
      int textColorLow,
      int textColorHigh) {
    this.backgroundColor = backgroundColor;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    this.textColor = textColor;
    this.textColorLow = textColorLow;
    this.textColorHigh = textColorHigh;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Theme)) return false;

    Theme theme = (Theme) o;

    // Two themes are equal only when all six colours match; fields are compared in declaration
    // order and the check stops at the first difference.
    if (backgroundColor != theme.backgroundColor) return false;
    if (primaryColor != theme.primaryColor) return false;
    if (secondaryColor != theme.secondaryColor) return false;
    if (textColor != theme.textColor) return false;
    if (textColorLow != theme.textColorLow) return false;
    return textColorHigh == theme.textColorHigh;
  }

  @Override
  public int hashCode() {
    // The usual 31-multiplier hash over the six fields in declaration order; with every field set
    // to 1 the running value goes 1, 32, 993, 30784, 954305, 29583456, and it wraps on overflow
    // for large ARGB values.
    int result = backgroundColor;
    result = 31 * result + primaryColor;
    result = 31 * result + secondaryColor;
    result = 31 * result + textColor;
    result = 31 * result + textColorLow;
    result = 31 * result + textColorHigh;
    return result;
  }

  @Override
  public String toString() {
    // Prints the fields in declaration order, for example Theme(backgroundColor=1, primaryColor=2,
    // secondaryColor=3, textColor=4, textColorLow=5, textColorHigh=6).
    return new StringBuilder()
        .append("Theme(backgroundColor=")
        .append(backgroundColor)
        .append(", primaryColor=")
        .append(primaryColor)
        .append(", secondaryColor=")
        .append(secondaryColor)
        .append(", textColor=")
        .append(textColor)
        .append(", textColorLow=")
        .append(textColorLow)
        .append(", textColorHigh=")
        .append(textColorHigh)
        .append(')')
        .toString();
  }
}
