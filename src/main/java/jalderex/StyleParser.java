/*
 * Reads style attributes from the current XML element for a LinesCalculator and keeps a stack of
 * ParsedStyle values, each inheriting from its parent. The constructor pushes the root style built
 * from the calculator's baseFraction and parentSize and copies two limits from the calculator.
 * Those calculator fields must therefore be set before construction. resolveFraction turns an
 * attribute into a position that includes the calculator's offsets.
 */
package jalderex;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;

import styles.Styleables;

public final class StyleParser {
  public final ArrayDeque<ParsedStyle> stack = new ArrayDeque<>();
  public final LinesCalculator calculator;
  public final int primaryLimit;
  public final int secondaryLimit;
  public final int depth;
  public float defaultFraction;

  public StyleParser(
      @NonNull Resources resources,
      @NonNull LinesCalculator calculator,
      @NonNull XmlPullParser parser,
      int attrResId) {
    this.calculator = calculator;

    TypedArray rootAttrs =
        resources.obtainAttributes(
            Xml.asAttributeSet(parser), Styleables.ROOT_ATTRS);
    rootAttrs.recycle();

    TypedArray typedAttrs =
        resources.obtainAttributes(
            Xml.asAttributeSet(parser), Styleables.PARSE_ATTRS);

    boolean reverseOrder = typedAttrs.getBoolean(44, false);

    if (reverseOrder) {
      this.primaryLimit = calculator.maxWidth;
      this.secondaryLimit = calculator.maxHeight;
    } else {
      this.primaryLimit = calculator.startOffset;
      this.secondaryLimit = calculator.mainOffset;
    }

    stack.push(new ParsedStyle(calculator.baseFraction, calculator.parentSize, typedAttrs));
    // ParsedStyle has already copied the values it needs, so the array can be recycled now.
    typedAttrs.recycle();

    this.depth = attrResId;
    this.defaultFraction = 0.0f;
  }

  public final float resolveFraction(TypedArray attrs) {
    if (attrs == null) {
      return defaultFraction;
    } else if (attrs.hasValue(34)) {
      // Both base arguments are parentSize, so a % value and a %p value resolve the same. Example:
      // with parentSize 1000, 25% gives 250, and with offset 10 the method returns 260.
      int baseSize = calculator.parentSize;
      float fraction = attrs.getFraction(34, baseSize, baseSize, 0.0f);
      // Example for a negative value: -100 with availableSize 1000 and paddingEnd 20 gives 880.
      // The result is never below defaultFraction.
      if (fraction >= 0.0f) {
        return fraction + (float) calculator.offset;
      } else {
        // Negative values are measured back from the end of the available space
        return Math.max(
            fraction + (float) (calculator.availableSize - calculator.paddingEnd), defaultFraction);
      }
    } else {
      return defaultFraction;
    }
  }

  public static final class ParsedStyle {
    public final float fraction;
    public final int flags;
    public final int gravity;

    /**
     * A root style falls back to the given fraction, no flags and gravity 1.
     */
    public ParsedStyle(float fraction, int baseSize, @NonNull TypedArray attrs) {
      this.fraction =
          attrs.getFraction(33, baseSize, baseSize, fraction);
      this.flags = attrs.getInt(19, 0);
      this.gravity =
          attrs.getInt(2, 1);
    }

    // Values missing from the attributes are taken from the parent style
    public ParsedStyle(
        @NonNull TypedArray attrs, @NonNull ParsedStyle parent, int baseSize) {
      this.fraction =
          attrs.getFraction(33, baseSize, baseSize, parent.fraction);
      // Flags are ORed with the parent's, so a child can add flags but never clear inherited ones.
      this.flags = parent.flags | attrs.getInt(19, 0);
      this.gravity =
          attrs.getInt(2, parent.gravity);
    }
  }
}
