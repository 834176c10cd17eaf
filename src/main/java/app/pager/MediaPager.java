package app.pager;

import android.view.inputmethod.InputConnection;

import app.core.ImeService;

/**
 * Swipe-to-delete on the media panel's backspace key: dragging across the key selects the text
 * before the cursor one character per step, lifting deletes the selection, and leaving the key
 * puts the cursor back where it was.
 */
public final class MediaPager {

  /** Pixels of horizontal drag per character. */
  public static final int STEP_PX = 24;

  /** Half the height of the band, around the key's centre, in which a drag counts as a swipe. */
  public static final int BAND_PX = 4 * STEP_PX;

  public final ImeService ime;
  // Cursor position when the swipe started, or -1 while no swipe is running.
  public int anchor = -1;
  public int selected;

  public MediaPager(ImeService ime) {
    this.ime = ime;
  }

  /** The drag point (dx, dy), relative to the centre (x, y), lies in the swipe band. */
  public static boolean isWithinSwipeArea(float x, float y, int dx, int dy) {
    return Math.abs(dy - y) <= BAND_PX;
  }

  /** A negative step count selects further left, a positive one gives characters back. */
  public final void scrollBy(int steps) {
    InputConnection ic = ime.getCurrentInputConnection();
    if (ic == null) {
      return;
    }
    if (anchor < 0) {
      CharSequence before = ic.getTextBeforeCursor(Integer.MAX_VALUE / 2, 0);
      anchor = before == null ? 0 : before.length();
      selected = 0;
    }
    selected = Math.max(0, Math.min(anchor, selected - steps));
    ic.setSelection(anchor - selected, anchor);
  }

  public final void cancelSwipe() {
    InputConnection ic = ime.getCurrentInputConnection();
    if (ic != null && anchor >= 0) {
      ic.setSelection(anchor, anchor);
    }
    anchor = -1;
    selected = 0;
  }

  public final void commitSwipe() {
    InputConnection ic = ime.getCurrentInputConnection();
    if (ic != null && anchor >= 0 && selected > 0) {
      ic.commitText("", 1);
    }
    anchor = -1;
    selected = 0;
  }
}
