package handwriting;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;

import com.ixtebex.KeyboardRig;
import app.obdelia.InputMode;
import com.ixtebex.handwriting.HandwritingCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prediction.SuggestedWords;

/**
 * Handwriting: picked in the unified menu, the handwriting layout shows its canvas; a stroke drawn on the canvas goes to the ink
 * recognizer (the ML Kit digital ink stand-in) and its best candidate becomes the first
 * suggestion of the strip.
 */
@RunWith(RobolectricTestRunner.class)
public class HandwritingTypingTest {

  @Test
  public void anLShapedStrokeIsSuggestedAsL() throws Exception {
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    HandwritingCanvas canvas = open(rig);
    assertEquals("L", write(rig, canvas, new float[][] {{100, 100}, {100, 200}, {100, 300}, {175, 300}, {250, 300}}));
  }

  /** A placed candidate, and the panel closed, leave the canvas empty: the next letter is read alone. */
  @Test
  public void theNextLetterIsRecognisedAlone() throws Exception {
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    HandwritingCanvas canvas = open(rig);
    float[][] down = {{100, 100}, {100, 300}};
    float[][] across = {{100, 100}, {300, 100}};
    assertEquals("l", write(rig, canvas, down));
    rig.ime.topView.onSuggestionPicked(rig.ime.inputLogic.suggestedWords.words.get(0), 0);
    KeyboardRig.idle();
    assertEquals("-", write(rig, canvas, across));
    // The keys come back (the menu's English), then handwriting again.
    rig.ime.topView.onLanguageSelected(InputMode.ENGLISH);
    KeyboardRig.idle();
    assertEquals("l", write(rig, open(rig), down));
    assertEquals("l ", rig.field.getText().toString());
  }

  /** The unified menu's "Handwriting" item hands its mode to the top bar's language handler. */
  private static HandwritingCanvas open(KeyboardRig rig) {
    rig.ime.topView.onLanguageSelected(InputMode.HANDWRITING);
    KeyboardRig.idle();
    HandwritingCanvas canvas = find(rig.root, HandwritingCanvas.class);
    assertNotNull("no handwriting canvas", canvas);
    return canvas;
  }

  /** A finger draws the stroke on the canvas; returns the first suggestion that comes back for it. */
  private static String write(KeyboardRig rig, HandwritingCanvas canvas, float[][] points) throws Exception {
    SuggestedWords before = rig.ime.inputLogic.suggestedWords;
    long now = SystemClock.uptimeMillis();
    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
    for (int i = 1; i < points.length; i++) {
      canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
    }
    int last = points.length - 1;
    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, points[last][0], points[last][1], 0));

    // Recognition runs on the recognizer's own thread, after the default handwriting speed's pause
    // (the clock moves as the loop waits), and posts the candidates back.
    SuggestedWords words = null;
    long deadline = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      words = rig.ime.inputLogic.suggestedWords;
      if (words != null && words != before && !words.words.isEmpty()) {
        break;
      }
      Thread.sleep(20);
    }
    assertNotNull("no suggestions", words);
    assertNotSame("no new suggestions", before, words);
    return words.words.get(0).word;
  }
}
