package app.fonts2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Custom fonts job: a font style swaps a..z, A..Z and (when it has them) 0..9 for its own characters. */
public class CustomFontTest {

  /** a..z -> "<a>".., A..Z -> "<A>"..; digits only in the 62-entry list. */
  private static List<String> table(boolean withDigits) {
    List<String> chars = new ArrayList<>();
    for (char c = 'a'; c <= 'z'; c++) chars.add("<" + c + ">");
    for (char c = 'A'; c <= 'Z'; c++) chars.add("<" + c + ">");
    if (withDigits) for (char c = '0'; c <= '9'; c++) chars.add("<" + c + ">");
    return chars;
  }

  @Test
  public void lettersAreReplacedAndOtherCharactersKept() {
    CustomFont font = new CustomFont("test", "Test", -1, table(false), false, false, 1.35f);
    assertEquals("<H><i>, 5!", font.replaceChars("Hi, 5!"));
    // Digits only in a font that supports them; the default font leaves text alone.
    CustomFont withDigits = new CustomFont("test", "Test", -1, table(true), false, true, 1.35f);
    assertEquals("<a><7>", withDigits.replaceChars("a7"));
    assertEquals("Hello 123", CustomFont.DEFAULT.replaceChars("Hello 123"));
  }
}
