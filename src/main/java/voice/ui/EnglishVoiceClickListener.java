/*
 * Switches voice recognition to English when the view is tapped, using the controller given at
 * construction.
 */
package voice.ui;

import android.view.View;

import app.voice2.VoiceRecognitionLanguage;
import app.voice2.VoiceTypingController;

/** Click listener that switches voice input to English. */
public final class EnglishVoiceClickListener implements View.OnClickListener {
  public final VoiceTypingController controller;

  public EnglishVoiceClickListener(VoiceTypingController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    // One of three language buttons; the romanized and native ones live in type-switched
    // listeners.
    controller.setLanguageMode(VoiceRecognitionLanguage.ENGLISH);
  }
}
