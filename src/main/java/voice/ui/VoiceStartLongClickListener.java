/*
 * Starts voice listening on a long press unless the voice UI state is missing or a session is
 * already active. The event is consumed either way.
 */
package voice.ui;

import android.view.View;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.voice2.VoiceTypingController;

import com.ixtebex.voice.view.VoiceInputInlineView;
import com.ixtebex.voice.view.VoiceUiState;

/** Long click listener that starts voice input. */
public final class VoiceStartLongClickListener implements View.OnLongClickListener {
  public final VoiceInputInlineView voiceInputView;
  public final VoiceTypingController controller;

  public VoiceStartLongClickListener(
      VoiceInputInlineView voiceInputView, VoiceTypingController controller) {
    this.voiceInputView = voiceInputView;
    this.controller = controller;
  }

  @Override
  public boolean onLongClick(View v) {
    // The field named voiceController holds the UI state, not a controller.
    final VoiceUiState state = voiceInputView.voiceController;
    // A null state or an active session skips the start, so a second long press does not restart
    // listening mid-session.
    if (state != null && !state.isActiveSession()) {
      AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_BUTTON_START);
      controller.startListening();
    }
    return true; // consume the event
  }
}
