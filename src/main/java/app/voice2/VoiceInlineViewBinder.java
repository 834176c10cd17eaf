/*
 * Once the voice input inline view is inflated, attaches long-click and click handlers to its
 * root, logo and four buttons, each built around the same VoiceTypingController, so every control
 * acts on that one controller.
 */
package app.voice2;

import android.view.View;

import com.ixtebex.voice.view.VoiceInputInlineView;

import app.clipboard.ui.MultiClickListener;
import app.keyboard.core.ConditionalLongClickListener;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.VoiceBarBinding;

import voice.ui.ActionClickListener;
import voice.ui.CloseAndClearClickListener;
import voice.ui.EnglishVoiceClickListener;
import voice.ui.NativeAndFaqClickListener;
import voice.ui.VoiceCancelLongClickListener;
import voice.ui.VoiceStartLongClickListener;

/**
 * Wires the controls of the Voice Input inline view to the {@link VoiceTypingController} once the
 * view is inflated.
 */
public final class VoiceInlineViewBinder implements InflateListener {
  public final VoiceTypingController voiceTypingController;

  /**
   * Creates a new instance that associates the given voice typing controller to a view.
   *
   * @param voiceTypingController The {@link VoiceTypingController} to bind.
   */
  public VoiceInlineViewBinder(VoiceTypingController voiceTypingController) {
    this.voiceTypingController = voiceTypingController;
  }

  @Override
  public void onAttached(View view) {
    // The inflated view must be a VoiceInputInlineView, or this cast throws ClassCastException.
    VoiceInputInlineView inlineView = (VoiceInputInlineView) view;
    VoiceTypingController keyboard = voiceTypingController;
    VoiceBarBinding binding = inlineView.binding;

    View root = binding.root;

    VoiceCancelLongClickListener cancelListener = new VoiceCancelLongClickListener(keyboard);
    // A long press on the root goes to the cancel listener through ConditionalLongClickListener.
    root.setOnLongClickListener(new ConditionalLongClickListener(false, cancelListener));
    // The logo gets two handlers: a haptic long press with VoiceStartLongClickListener and a click
    // through the clipboard MultiClickListener with code 1.
    ViewListenerBinder.setHapticLongClickListener(
            binding.logoView, new VoiceStartLongClickListener(inlineView, keyboard));
    ViewListenerBinder.setOptionalClickListener(
            binding.logoView, new MultiClickListener(inlineView, 1, keyboard));
    ViewListenerBinder.setOptionalClickListener(
            binding.firstButton, new EnglishVoiceClickListener(keyboard));
    ViewListenerBinder.setOptionalClickListener(
            binding.fourthButton, new ActionClickListener(0, keyboard));
    ViewListenerBinder.setOptionalClickListener(
            binding.thirdButton, new NativeAndFaqClickListener(0, keyboard));
    ViewListenerBinder.setOptionalClickListener(
            binding.iconView, new CloseAndClearClickListener(0, keyboard));
    // This MultiClickListener is the app.keyboard.ui class, written with its full name because the
    // imported one from app.clipboard.ui is a different type.
    ViewListenerBinder.setOptionalClickListener(
            binding.secondButton, new app.keyboard.ui.MultiClickListener(2, keyboard));

  }
}
