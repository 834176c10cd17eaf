/*
 * A static catalogue of twelve text-sticker themes, built once when the class initializes. Each
 * TextStickerVariant pairs a TextStyle, a ColorCombo of two opaque colors, and a preview drawable
 * whose number is its position counting from 1. Entry 1 uses DEFAULT, entries 2 to 4 and 9 to 12
 * use STROKE, and entries 5 to 8 use SHADOW. shadowTheme is read by index from this same list.
 */
package app.textsticker;

import android.graphics.Color;

import app.textstyle.ColorCombo;
import app.textstyle.TextStyle;

import com.ixtebex.R;

import java.util.List;

/**
 * Preset text-sticker themes. Each theme bundles a renderer style, a color pair and its preview
 * image.
 */
public final class ThemePresets {

  /**
   * Order matters: index 0 pairs with preview_1 and so on up to index 11 with preview_12.
   * shadowTheme takes index 7, so inserting or removing an entry before it changes which theme it
   * gets. Entries 9 to 12 give their first color as an ARGB literal. 0xFF000000 equals
   * Color.parseColor of #000000, because a six-digit hex string gets alpha FF. A malformed color
   * string would make parseColor throw IllegalArgumentException during class initialization.
   */
  public static final List<TextStickerVariant> themes =
      kotlin.collections.CollectionsKt.listOf(
          new TextStickerVariant[] {
            new TextStickerVariant(
                TextStyle.DEFAULT,
                new ColorCombo(Color.parseColor("#FFFFFF"), Color.parseColor("#000000")),
                R.drawable.textsticker_theme_preview_1),
            new TextStickerVariant(
                TextStyle.STROKE,
                new ColorCombo(Color.parseColor("#FFD400"), Color.parseColor("#0A0A0A")),
                R.drawable.textsticker_theme_preview_2),
            new TextStickerVariant(
                TextStyle.STROKE,
                new ColorCombo(Color.parseColor("#00F0FF"), Color.parseColor("#FF1F8F")),
                R.drawable.textsticker_theme_preview_3),
            new TextStickerVariant(
                TextStyle.STROKE,
                new ColorCombo(Color.parseColor("#FF6B5B"), Color.parseColor("#063B3A")),
                R.drawable.textsticker_theme_preview_4),
            new TextStickerVariant(
                TextStyle.SHADOW,
                new ColorCombo(Color.parseColor("#FF2D8A"), Color.parseColor("#0A0A0A")),
                R.drawable.textsticker_theme_preview_5),
            new TextStickerVariant(
                TextStyle.SHADOW,
                new ColorCombo(Color.parseColor("#C8FF3D"), Color.parseColor("#0F3D14")),
                R.drawable.textsticker_theme_preview_6),
            new TextStickerVariant(
                TextStyle.SHADOW,
                new ColorCombo(Color.parseColor("#FFB89A"), Color.parseColor("#4A1A0A")),
                R.drawable.textsticker_theme_preview_7),
            new TextStickerVariant(
                TextStyle.SHADOW,
                new ColorCombo(Color.parseColor("#D4A5FF"), Color.parseColor("#1A0A4D")),
                R.drawable.textsticker_theme_preview_8),
            new TextStickerVariant(
                TextStyle.STROKE,
                new ColorCombo(0xFF000000, Color.parseColor("#FFC83D")),
                R.drawable.textsticker_theme_preview_9),
            new TextStickerVariant(
                TextStyle.STROKE,
                new ColorCombo(0xFFFFFFFF, Color.parseColor("#E5383B")),
                R.drawable.textsticker_theme_preview_10),
            new TextStickerVariant(
                TextStyle.STROKE,
                new ColorCombo(0xFF000000, Color.parseColor("#3DC2FF")),
                R.drawable.textsticker_theme_preview_11),
            new TextStickerVariant(
                TextStyle.STROKE,
                new ColorCombo(0xFFFFFFFF, Color.parseColor("#FF3D9E")),
                R.drawable.textsticker_theme_preview_12)
          });

  // The lavender theme with the deep indigo shadow; the eighth entry of the list.
  public static final TextStickerVariant shadowTheme = themes.get(7);
}
