/*
 * Click handler that opens the voice typing explainer activity from the controller's service
 * context, flagged to show only its text-to-speech instructions.
 */
package app.voice2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import app.core.ImeService;

public final class ShowTtsInstructionsListener implements View.OnClickListener {
  public final VoiceTypingController keyboard;

  public ShowTtsInstructionsListener(VoiceTypingController keyboard) {
    this.keyboard = keyboard;
  }

  @Override
  public void onClick(View view) {
    VoiceTypingController keyboard = this.keyboard;

    Context context = keyboard.serviceContext;
    Intent intent = new Intent(context, VoiceTypingExplainerActivity.class);

    // The intent is started from a service context, not an activity, so it gets the new-task flags
    // before startActivity.
    ImeService.addNewTaskFlags(intent);
    intent.putExtra("show_tts_instructions_only", true);
    context.startActivity(intent);
  }
}
