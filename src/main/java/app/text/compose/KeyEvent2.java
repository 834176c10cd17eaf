package app.text.compose;


import app.keyboard.core.CodePoints;
import prediction.SuggestedWords;

/**
 * Immutable input event; the next field links events into a chain.
 */
public final class KeyEvent2 {

  public static final int TYPE_KEY_REPEAT = 0;

  /** Key event for a code point. */
  public static final int TYPE_CODE_POINT = 1;

  public static final int TYPE_DISMISS = 2;

  public static final int TYPE_DELETE_LAST_WORD = 3;

  public static final int TYPE_COMMIT_TEXT = 4;

  /** Event sent when the user picks a suggestion text. */
  public static final int TYPE_SUGGESTION_PICKED = 5;

  public static final int TYPE_INPUT_CONNECTION_GOING_AWAY = 6;

  public static final int TYPE_CAPITALIZE_SWIPE = 7;

  /** Event flag indicating if the event corresponds to a code point to be composed. */
  public static final int FLAG_COMPOSABLE = 0x0001;

  public static final int BARRIER_FLAG = 0x0002;

  /** Event flag indicating that the event was handled by a composer and carries no text. */
  public static final int FLAG_FINAL = 0x0004;

  /** The type of the event. */
  public final int type;

  /** The text carried by the event. */
  public final CharSequence text;

  /** The codepoint in the event, -1 if the event has no codepoint. */
  public final int codePoint;

  /** Key code. */
  public final int keyCode;

  /** The x coordinate of the key represented by this key event (if relevant) */
  public final int keyX;

  /** The y coordinate of the key represented by this key event (if relevant) */
  public final int keyY;

  /** Some information about the suggested word that was selected or null. */
  public final SuggestedWords.SuggestedWordInfo suggestion;

  /** This event's flags. A bitwise combination of FLAG_ prefixed flags. */
  public final int flags;

  /** The next event in the chain. */
  public final KeyEvent2 next;

  public KeyEvent2(
      int type,
      CharSequence text,
      int codePoint,
      int keyCode,
      int x,
      int y,
      SuggestedWords.SuggestedWordInfo suggestion,
      int flags,
      KeyEvent2 next) {
    this.type = type;
    this.text = text;
    this.codePoint = codePoint;
    this.keyCode = keyCode;
    this.keyX = x;
    this.keyY = y;
    this.suggestion = suggestion;
    this.flags = flags;
    this.next = next;

    // Invariant: a suggestion is present exactly for TYPE_SUGGESTION_PICKED; any other combination
    // ends the constructor by throwing.
    if (TYPE_SUGGESTION_PICKED == type) {
      if (suggestion == null) {
        throw new IllegalStateException("Wrong event: SUGGESTION_PICKED event must have a non-null SuggestedWordInfo");
      }
    } else if (suggestion != null) {
      throw new IllegalStateException("Wrong event: only SUGGESTION_PICKED events may have a non-null SuggestedWordInfo");
    }
  }

  /**
   * Events are immutable, so this returns a copy with FLAG_FINAL added, keeping every other field
   * and the chain.
   */
  public static KeyEvent2 markFinal(KeyEvent2 event) {
    return new KeyEvent2(
        event.type,
        event.text,
        event.codePoint,
        event.keyCode,
        event.keyX,
        event.keyY,
        event.suggestion,
        event.flags | FLAG_FINAL,
        event.next);
  }

  /**
   * Builds a code point event in front of sequenceRoot; it carries at most BARRIER_FLAG and is
   * never composable or final.
   */
  public static KeyEvent2 codePointEvent(
      int code, int keyCode, KeyEvent2 sequenceRoot, boolean isBarrier) {
    return new KeyEvent2(
        TYPE_CODE_POINT,
        null,
        code,
        keyCode,
        -4,
        -4,
        null /* No suggestion info */,
        isBarrier ? KeyEvent2.BARRIER_FLAG : 0,
        sequenceRoot);
  }

  /**
   * Same as codePointEvent but marked FLAG_COMPOSABLE, so LatinComposer holds it instead of
   * passing it on.
   */
  public static KeyEvent2 createDeadEvent(int combiningPoint, int keyCode, KeyEvent2 sequenceRoot) {
    return new KeyEvent2(
        TYPE_CODE_POINT,
        null,
        combiningPoint,
        keyCode,
        -4,
        -4,
        null /* No suggestion info */,
        KeyEvent2.FLAG_COMPOSABLE,
        sequenceRoot);
  }

  public CharSequence getText() {
    // A final event gives no text whatever its type, as its content is held by a composer.
    if ((flags & KeyEvent2.FLAG_FINAL) != 0) {
      return "";
    }
    final int eventType = this.type;
    switch (eventType) {
      case KeyEvent2.TYPE_CODE_POINT:
        // Display codepoint
        return CodePoints.codePointToString(codePoint);

      case KeyEvent2.TYPE_COMMIT_TEXT:
      case KeyEvent2.TYPE_SUGGESTION_PICKED:
      case KeyEvent2.TYPE_INPUT_CONNECTION_GOING_AWAY:
        return text;

        // These events do not provide any text to display so we return an empty representation:
      case KeyEvent2.TYPE_KEY_REPEAT:
      case KeyEvent2.TYPE_DELETE_LAST_WORD:
      case KeyEvent2.TYPE_CAPITALIZE_SWIPE:
      case KeyEvent2.TYPE_DISMISS:
        return "";

      // An unknown type is a programming error.
      default:
        throw new IllegalStateException("Unknown event type: " + eventType);
    }
  }
}
