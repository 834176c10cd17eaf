/*
 * Records the state of one key press. The event, down time, pointer id, flags and settings are
 * fixed at construction; callers set the other fields as the press goes on.
 */
package app.text.compose;

import suggest.Keyboard;
import com.ixtebex.settings.KeyboardSettings;

/** State of a single key press. */
public final class KeyPressState {

  public final KeyEvent2 event;
  public final long downTime;
  public final int flags;

  public final int pointerId;

  public final KeyboardSettings settings;

  public boolean suppressed = false;

  public boolean dismissed = false;

  /** Maximum pointer count recorded for this key press. */
  public int maxPointerCount = 0;

  public Keyboard keyboard;

  public boolean keyRepeated = false;

  public boolean cancelled = false;

  public boolean handled = false;

  public KeyPressState(
      KeyboardSettings settings, KeyEvent2 event, long downTime, int pointerId, int flags) {
    this.settings = settings;
    this.event = event;
    this.downTime = downTime;
    this.pointerId = pointerId;
    this.flags = flags;
  }

  /**
   * Only ever raises the stored count: calls with 2 and then 1 leave it at 2.
   */
  public void recordPointerCount(int maxPointerCount) {
    this.maxPointerCount = Math.max(this.maxPointerCount, maxPointerCount);
  }
}
