package app.text.compose;

import android.text.TextUtils;
import android.util.SparseIntArray;

import java.text.Normalizer;

/**
 * Dead-key composer for Latin text: composable code points are held until a following key decides
 * whether they combine with it or are flushed as typed.
 */
public final class LatinComposer implements Composer {

  /** The code points the composer holds until they are composed or flushed. */
  public final StringBuilder buffer;

  public LatinComposer() {
    buffer = new StringBuilder();
  }

  @Override
  public StringBuilder getText() {
    return buffer;
  }

  @Override
  public KeyEvent2 process(KeyEvent2 event) {
    final int flags = event.flags;
    final int keyCode = event.keyCode;
    final int codePoint = event.codePoint;

    final StringBuilder buffer = this.buffer;
    if (TextUtils.isEmpty(buffer)) {
      // When the buffer is empty composable events are buffered, anything else passes through.
      if ((flags & KeyEvent2.FLAG_COMPOSABLE) != 0) {
        buffer.appendCodePoint(codePoint);
        // Marking the event final stops later composers and makes its getText empty, so the held
        // mark is shown only through this composer's buffer.
        event = KeyEvent2.markFinal(event);
      }
      return event;
    }

    // Only a non-whitespace code point other than the last held one can compose; events without a
    // code point (-1) also enter here.
    if (!Character.isWhitespace(codePoint) && codePoint != buffer.codePointBefore(buffer.length())) {
      if (-1 == codePoint) {
        // No code point: the delete key (-5) removes the last buffered code point.
        if (-5 == keyCode) {
          final int currentLen = buffer.length();
          final int lastCodePoint = buffer.codePointBefore(currentLen);
          buffer.setLength(currentLen - Character.charCount(lastCodePoint));
          event = KeyEvent2.markFinal(event);
        }
        return event;
      }

      // A further composable code point joins the buffer, so several marks can stack before one
      // letter.
      if ((flags & KeyEvent2.FLAG_COMPOSABLE) != 0) {
        buffer.appendCodePoint(codePoint);
        return KeyEvent2.markFinal(event);
      }

      // The typed letter goes first and each held mark after it, as a combining mark where the
      // tables know one, so NFC can merge them. With '^' held and 'e' typed, "e" + U+0302 becomes
      // "ê".
      final StringBuilder sb = new StringBuilder();
      sb.appendCodePoint(codePoint);

      for (int i = 0; i < buffer.length(); ) {
        final int originalCodePoint = buffer.codePointAt(i);
        final int finalCodePoint;
        // A held '-' before a stroke letter replaces the letter instead: key 0x2D << 16 | 'd' =
        // 0x2D0064 gives U+0111 'đ'. The '-' itself is not appended.
        final char strokedLetter =
            (char) Diacritics.strokeByLetter.get(originalCodePoint << 16 | codePoint, 0);
        if (strokedLetter != 0) {
          sb.setCharAt(0, strokedLetter);
        } else {
          final int spacingCodePoint = Diacritics.combiningByAscii.get(originalCodePoint);
          if (spacingCodePoint != 0) {
            finalCodePoint = spacingCodePoint;
          } else {
            finalCodePoint = originalCodePoint;
          }
          sb.appendCodePoint(finalCodePoint);
        }
        // Advances by the held code point's width, so a supplementary code point is read once.
        i += Character.isSupplementaryCodePoint(originalCodePoint) ? 2 : 1;
      }
      final String normalizedBuffer = Normalizer.normalize(sb, Normalizer.Form.NFC);
      KeyEvent2 diffEvent = null;
      // Emit the normalized text as a chain of code point events, built from its end.
      for (int i = normalizedBuffer.length(); i > 0; ) {
        final int composedCodePoint = Character.codePointBefore(normalizedBuffer, i);
        diffEvent = KeyEvent2.codePointEvent(composedCodePoint, keyCode, diffEvent, false);
        i -= Character.charCount(composedCodePoint);
      }
      if (diffEvent != null) {
        event = diffEvent;
      }

      // The buffer is emptied after composing, so the next key starts a fresh sequence.
      buffer.setLength(0);
      return event;
    }

    // Whitespace or a repeated code point: flush the buffer.
    final KeyEvent2 lastEvent = replay(buffer, keyCode);
    // The held code points replace the event, so a space or a repeated mark is not passed on: '^'
    // then '^' yields a single '^'.
    if (lastEvent != null) {
      event = lastEvent;
    }
    buffer.setLength(0);
    return event;
  }

  /**
   * Turns the buffer into a chain of code point events, built from its end.
   *
   * @return The head of the chain, or null for an empty buffer.
   */
  private static KeyEvent2 replay(StringBuilder buffer, int keyCode) {
    KeyEvent2 diffEvent = null;
    for (int i = buffer.length(); i > 0; ) {
      final int codePoint = Character.codePointBefore(buffer, i);
      diffEvent = KeyEvent2.codePointEvent(codePoint, keyCode, diffEvent, false);
      i -= Character.charCount(codePoint);
    }
    return diffEvent;
  }

  @Override
  public void reset() {
    buffer.setLength(0);
  }

  /** Tables of combining marks, their spacing forms and stroked letters. */
  public static final class Diacritics {

    /** Maps combining marks to their spacing counterparts. */
    public static final SparseIntArray spacingByCombining;

    /** Maps spacing marks to their combining counterparts. */
    public static final SparseIntArray combiningByAscii;

    /** Holds the stroked versions of Latin letters. */
    public static final SparseIntArray strokeByLetter;

    static {
      spacingByCombining = new SparseIntArray();
      combiningByAscii = new SparseIntArray();
      strokeByLetter = new SparseIntArray();
      addPair(0x300, 0x2CB); // COMBINING GRAVE ACCENT -> MODIFIER LETTER GRAVE ACCENT
      addPair(0x301, 0x00B4); // COMBINING ACUTE ACCENT -> ACUTE ACCENT
      addPair(0x302, 0x02C6); // COMBINING CIRCUMFLEX ACCENT -> MODIFIER LETTER CIRCUMFLEX ACCENT
      addPair(0x303, 0x2DC); // COMBINING TILDE -> SMALL TILDE
      addPair(0x304, 0x00AF); // COMBINING MACRON -> MACRON
      addPair(0x306, 0x2D8); // COMBINING BREVE -> BREVE
      addPair(0x307, 0x2D9); // COMBINING DOT ABOVE -> DOT ABOVE
      addPair(0x308, 0x00A8); // COMBINING DIAERESIS -> DIAERESIS
      addPair(0x309, 0x2C0); // COMBINING HOOK ABOVE -> MODIFIER LETTER GLOTTAL STOP
      addPair(0x30A, 0x2DA); // COMBINING RING ABOVE -> RING ABOVE
      addPair(0x30B, 0x2DD); // COMBINING DOUBLE ACUTE ACCENT -> DOUBLE ACUTE ACCENT
      addPair(0x30C, 0x2C7); // COMBINING CARON -> CARON
      addPair(0x30D, 0x2C8); // COMBINING VERTICAL LINE ABOVE -> MODIFIER LETTER VERTICAL LINE
      addPair(0x312, 0x2BB); // COMBINING TURNED COMMA ABOVE -> MODIFIER LETTER TURNED COMMA
      addPair(0x313, 0x1FBD); // COMBINING COMMA ABOVE -> GREEK KORONIS
      addPair(0x314, 0x2BD); // COMBINING REVERSED COMMA ABOVE -> MODIFIER LETTER REVERSED COMMA
      addPair(0x315, 0x2BC); // COMBINING COMMA ABOVE RIGHT -> MODIFIER LETTER APOSTROPHE
      addPair(0x31B, 0x27); // COMBINING HORN -> APOSTROPHE
      addPair(0x323, 0x2E); // COMBINING DOT BELOW -> FULL STOP
      addPair(0x327, 0xB8); // COMBINING CEDILLA -> CEDILLA
      addPair(0x328, 0x2DB); // COMBINING OGONEK -> OGONEK
      addPair(0x329, 0x2CC); // COMBINING VERTICAL LINE BELOW -> MODIFIER LETTER LOW VERTICAL LINE
      addPair(0x331, 0x2CD); // COMBINING MACRON BELOW -> MODIFIER LETTER LOW MACRON
      addPair(0x335, 0x2D); // COMBINING SHORT STROKE OVERLAY -> HYPHEN-MINUS

      // Special cases.
      spacingByCombining.append(0x340, 0x2CB); // COMBINING GRAVE TONE MARK
      spacingByCombining.append(0x341, 0x00B4); // COMBINING ACUTE TONE MARK
      spacingByCombining.append(0x343, 0x1FBD); // COMBINING GREEK KORONIS

      combiningByAscii.append(0x60, 0x300); // GRAVE ACCENT
      combiningByAscii.append(0x5E, 0x302); // CIRCUMFLEX ACCENT
      combiningByAscii.append(0x7E, 0x303); // TILDE

      addStroke('D', 0x0110);
      addStroke('G', 0x01e4);
      addStroke('H', 0x0126);
      addStroke('I', 0x0197);
      addStroke('L', 0x0141);
      addStroke('O', 0x00d8);
      addStroke('T', 0x0166);

      addStroke('d', 0x0111);
      addStroke('g', 0x01e5);
      addStroke('h', 0x0127);
      addStroke('i', 0x0268);
      addStroke('l', 0x0142);
      addStroke('o', 0x00f8);
      addStroke('t', 0x0167);
    }

    public static void addPair(int combiningCodePoint, int spacingCodePoint) {
      spacingByCombining.append(combiningCodePoint, spacingCodePoint);
      combiningByAscii.append(spacingCodePoint, combiningCodePoint);
    }

    /** The key pairs a buffered '-' (0x2D) in the upper bits with the typed letter. */
    public static void addStroke(int ascii, int stroke) {
      strokeByLetter.put(ascii | 0x2d0000, stroke);
    }
  }
}
