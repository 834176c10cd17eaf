/*
 * Cancels voice input on a long press and does not consume the event.
 */
package voice.ui;

import android.view.View;

import app.voice2.VoiceTypingController;

/** Long click listener that cancels voice input. */
public final class VoiceCancelLongClickListener implements View.OnLongClickListener {
  public final VoiceTypingController voiceInput;

  public VoiceCancelLongClickListener(VoiceTypingController voiceInput) {
    this.voiceInput = voiceInput;
  }

  @Override
  public boolean onLongClick(View v) {
    voiceInput.cancelVoice();
    // Returning false leaves the long press unconsumed, so the view's other long-click handling
    // can still run.
    return false;
  }
}
