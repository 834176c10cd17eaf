/*
 * Posted as a Runnable to make the screen's emoji-sheet label visible; visibility 0 is
 * View.VISIBLE.
 */
package app.cylero.ui;

import android.widget.TextView;

import com.ixtebex.cylero.CyleRoScreen;

public final class ShowTextViewRunnable implements Runnable {
  public final CyleRoScreen screen;

  public ShowTextViewRunnable(CyleRoScreen cyleRoScreen) {
    this.screen = cyleRoScreen;
  }

  @Override
  public final void run() {
    ((TextView) this.screen.binding.emojiSheet.label).setVisibility(0);
  }
}
