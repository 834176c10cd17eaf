package app.text.compose;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;

/** Composes text with multiple composers */
public final class TextComposer {

  /** The list of composers for this composer */
  public final ArrayList<Composer> composers;

  /** The text produced by the applied events. */
  public final StringBuilder buffer;

  /** The text held by the composers, the last composer first. */
  public final SpannableStringBuilder display;

  public TextComposer(String appBuffer) {
    composers = new ArrayList<>();
    composers.add(new LatinComposer());

    buffer = new StringBuilder(appBuffer);
    display = new SpannableStringBuilder();
  }

  /**
   * Runs the event through the composers in list order, each receiving the previous one's result;
   * a final event stops the chain. The display is rebuilt afterwards even when nothing changed.
   */
  public KeyEvent2 processEvent(ArrayList<KeyEvent2> appBuffer, KeyEvent2 event) {
    final ArrayList<KeyEvent2> preComposingBuffer = new ArrayList<>(appBuffer);
    for (Composer composer : composers) {
      event = composer.process(event);
      if ((event.flags & KeyEvent2.FLAG_FINAL) != 0) {
        // A composer marked the event final: the remaining composers are skipped.
        break;
      }
    }

    rebuildDisplay();
    return event;
  }

  public void resetComposer() {
    buffer.setLength(0);
    display.clear();
    for (Composer composer : composers) {
      composer.reset();
    }
  }

  public void applyEvent(KeyEvent2 event) {
    if (event != null) {
      final CharSequence text;
      // -5 is the delete key: remove the last code point.
      if (event.keyCode == -5) {
          final int len = buffer.length();
          if (len > 0) {
              // Deleting by code point removes a whole surrogate pair: for "a😀" (length 3) two
              // chars go, leaving "a".
              final int lastCodePoint = buffer.codePointBefore(len);
              buffer.delete(len - Character.charCount(lastCodePoint), len);
          }
      } else if (!TextUtils.isEmpty(text = event.getText())) {
        // Append the event's text to the buffer.
        buffer.append(text);
      }
    }

    // Runs also for a null event, so the display always reflects the composers.
    rebuildDisplay();
  }

  /** Recomputes the text that should be displayed to the user given the state of the composers. */
  public void rebuildDisplay() {
    display.clear();

    for (int i = composers.size() - 1; i >= 0; --i) {
      Composer composer = composers.get(i);
      display.append(composer.getText());
    }
  }
}
