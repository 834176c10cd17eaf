package app.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.compose.ui.unit.TextUnitKt;

import app.fonts2.CustomFont;

import com.ixtebex.settings.SeekBarSetting;

import java.util.List;

import org.junit.Test;

/** Custom fonts job: the built-in text styles and the packed text sizes the font UI uses. */
public class UnicodeFontsTest {

  private static CustomFont style(String id) {
    for (Object o : UnicodeFonts.allFontStyles()) {
      CustomFont font = (CustomFont) o;
      if (font.getId().equals(id)) {
        return font;
      }
    }
    throw new AssertionError("no style " + id);
  }

  @Test
  public void boldStyleReplacesLettersAndDigits() {
    // H, i and 5 in MATHEMATICAL SANS-SERIF BOLD.
    assertEquals("\ud835\udddb\ud835\uddf6 \ud835\udff1!", style("bold").replaceChars("Hi 5!"));
  }

  @Test
  public void defaultsMaskGivesTheDataClassDefaults() {
    // "written" passes mask 116: modifier, skipGlyphCheck, supportsNumberCustomFont and
    // maxFontSizeMultiplier take their defaults, so digits stay as typed.
    CustomFont written = style("written");
    assertEquals(-1, written.getModifier());
    assertEquals(SeekBarSetting.SCALE_LARGE, written.getMaxFontSizeMultiplier(), 0f);
    assertEquals("\ud835\udcea1", written.replaceChars("a1"));
    // "breaks" sets every argument itself.
    CustomFont breaks = style("breaks");
    assertEquals(8416, breaks.getModifier());
    assertEquals(SeekBarSetting.SCALE_SMALL, breaks.getMaxFontSizeMultiplier(), 0f);
  }

  @Test
  public void everyStyleHasOneEntryPerLetterOrDigit() {
    List styles = UnicodeFonts.allFontStyles();
    for (Object o : styles) {
      CustomFont font = (CustomFont) o;
      int size = font.getReplacementChars().size();
      assertEquals(font.getId(), font.getSupportsNumberCustomFont() ? 62 : 52, size);
    }
  }

  @Test
  public void packedSizesMatchCompose() {
    assertEquals(TextUnitKt.getSp(14), UnicodeFonts.fromInt(14));
    UnicodeFonts.requireSpecified(UnicodeFonts.fromInt(14));
    try {
      // Only the float bits, no unit type: an unspecified size.
      UnicodeFonts.requireSpecified(Float.floatToRawIntBits(14f) & 0xFFFFFFFFL);
      fail();
    } catch (IllegalArgumentException expected) {
      // Compose's message for a size without a unit.
      assertEquals("Cannot perform operation for Unspecified type.", expected.getMessage());
    }
  }
}
