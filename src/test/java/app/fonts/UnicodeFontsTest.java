package app.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.compose.ui.unit.TextUnitKt;

import app.fonts2.CustomFont;

import com.ixtebex.settings.SeekBarSetting;

import java.util.List;

import org.junit.Test;

/** Custom fonts job: the built-in text styles. */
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
  public void everyStyleHasOneEntryPerLetterOrDigit() {
    List styles = UnicodeFonts.allFontStyles();
    for (Object o : styles) {
      CustomFont font = (CustomFont) o;
      int size = font.getReplacementChars().size();
      assertEquals(font.getId(), font.getSupportsNumberCustomFont() ? 62 : 52, size);
    }
  }
}
