/*
 * Runnable whose kind picks the action: kind 0 treats the target as a View, shrinks it to 0.7x
 * over 150 ms and hands it to ScaleUpRunnable; any other kind starts listening on a
 * VoiceTypingController target.
 */
package app.stickers.ui;

import android.view.View;

import app.voice2.VoiceTypingController;

public final class ScaleDownRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ScaleDownRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ((View) target)
            .animate()
            .scaleX(0.7f)
            .scaleY(0.7f)
            .setDuration(150)
            .withEndAction(new ScaleUpRunnable(0, (View) target))
            .start();
        return;
      }
      default: {
        ((VoiceTypingController) target).startListening();
      }
    }
  }
}
