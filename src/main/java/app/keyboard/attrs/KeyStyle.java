/*
 * Builds a fixed set of key drawing values (colors, margins, corner radius, line spacing, minimum
 * width) from one TypedArray. The static STYLE_ATTRS table lists the attribute indexes that count
 * as style attributes. parseStyle checks the array against that table and builds a KeyStyle only
 * when at least one listed index is present. Margins default to -1 when absent. The three float
 * values line spacing, corner radius and top inset default to 0, and colors default to 0.
 */
package app.keyboard.attrs;

import android.content.res.TypedArray;
import android.util.SparseIntArray;
import android.util.TypedValue;

import app.ui.callbacks.AttributeUtils;

public final class KeyStyle {
  public final int backgroundColor;
  public final int pressedBackgroundColor;
  public final int strokeColor;
  public final int labelColor;
  public final int iconColor;
  public final int hintColor;
  public final int popupTextColor;
  public final int minWidth;
  public final float cornerRadius;
  public final float marginEnd;
  public final float marginBottom;
  public final float marginTop;
  public final float marginStart;
  public final float insetTop;
  public final int popupColor;
  public final float lineSpacing;
  public final int shadowColor;
  public final int pressedShadowColor;
  public final int hintPressedColor;
  /**
   * Used as a set: every listed index maps to 1, and get with default 0 reports any other index as
   * absent.
   */
  public static final SparseIntArray STYLE_ATTRS = new SparseIntArray();

  static {
    // Attribute indexes whose presence makes a key style.
    final int keyStyleAttrs[] = new int[]{
        23, 21, 22, 18, 28, 15, 42, 31, 32, 5, 17, 13, 27, 26, 25, 16, 20, 14,
    };
    for (int attr : keyStyleAttrs) {
      STYLE_ATTRS.put(attr, 1);
    }
  }

  public KeyStyle(final TypedArray keyAttrs) {
    // A margin of -1 marks it as unset, so callers can tell it apart from a real zero margin.
    final float GAP_DEFAULT = -1.0f;
    // These values are read but not kept.
    AttributeUtils.getDimension(GAP_DEFAULT, 23, keyAttrs);
    TypedValue v = keyAttrs.peekValue(23);
    if (v != null && v.type == TypedValue.TYPE_DIMENSION) {
      keyAttrs.getDimensionPixelSize(23, -1);
    }
    AttributeUtils.getDimension(GAP_DEFAULT, 21, keyAttrs);
    TypedValue v1 = keyAttrs.peekValue(21);
    if (v1 != null && v1.type == TypedValue.TYPE_DIMENSION) {
      keyAttrs.getDimensionPixelSize(21, -1);
    }
    TypedValue widthValue = keyAttrs.peekValue(36);
    // Only a dimension-typed value becomes the width, so a plain number or any other type leaves
    // minWidth at -1.
    this.minWidth = (widthValue != null && widthValue.type == TypedValue.TYPE_DIMENSION) ? keyAttrs.getDimensionPixelSize(36, -1) : -1;
    this.marginStart = AttributeUtils.getDimension(GAP_DEFAULT, 22, keyAttrs);
    this.marginEnd = AttributeUtils.getDimension(GAP_DEFAULT, 18, keyAttrs);
    this.marginTop = AttributeUtils.getDimension(GAP_DEFAULT, 28, keyAttrs);
    this.marginBottom = AttributeUtils.getDimension(GAP_DEFAULT, 15, keyAttrs);
    // Indexes 43, 3 and 36 are read here but are not in STYLE_ATTRS, so an array holding only them
    // makes parseStyle return null.
    this.backgroundColor = keyAttrs.getColor(43, 0);
    this.pressedBackgroundColor = keyAttrs.getColor(42, 0);
    this.iconColor = keyAttrs.getColor(3, 0);
    this.shadowColor = keyAttrs.getColor(31, 0);
    this.pressedShadowColor = keyAttrs.getColor(32, 0);
    this.strokeColor = keyAttrs.getColor(5, 0);
    this.labelColor = keyAttrs.getColor(17, 0);
    this.hintColor = keyAttrs.getColor(
        13, 0);
    this.hintPressedColor = keyAttrs.getColor(27, 0);
    this.popupColor = keyAttrs.getColor(26, 0);
    this.popupTextColor = keyAttrs.getColor(25, 0);
    // Unlike the margins, these three dimensions fall back to 0 rather than -1.
    this.lineSpacing = AttributeUtils.getDimension(0, 16, keyAttrs);
    this.cornerRadius = AttributeUtils.getDimension(0, 20, keyAttrs);
    this.insetTop = AttributeUtils.getDimension(0, 14, keyAttrs);
  }

  /**
   * Walks only the indexes actually present in the array. At the first one found in STYLE_ATTRS it
   * builds the style from the whole array. With no match, or an empty array, it returns null.
   */
  public static KeyStyle parseStyle(TypedArray keyStyle) {
    final int count = keyStyle.getIndexCount();
    for (int i = 0; i < count; i++) {
      final int attr = keyStyle.getIndex(i);
      final int flags = STYLE_ATTRS.get(attr, 0);
      if (flags != 0) {
        return new KeyStyle(keyStyle);
      }
    }
    return null;
  }
}
