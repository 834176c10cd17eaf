package app.voice2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.R;
import com.ixtebex.voice.view.MarqueeTextView;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.MarqueeRowBinding;

/**
 * Binds the voice typing panel once its lazy view is inflated: its status row becomes the
 * controller's alternativesBinding (renderState writes the phase message there), its action
 * button opens the text-to-speech instructions, and a tap elsewhere on it stops voice typing.
 */
public final class VoicePanelBinder implements InflateListener<View> {
    public final VoiceTypingController controller;

    public VoicePanelBinder(VoiceTypingController controller) {
        this.controller = controller;
    }

    @Override
    public void onAttached(View view) {
        Button actionButton = view.findViewById(R.id.voice_panel_action_button);
        MarqueeTextView marqueeText = view.findViewById(R.id.voice_panel_marquee_text);
        if (view instanceof ConstraintLayout && actionButton != null && marqueeText != null) {
            controller.alternativesBinding =
                    new MarqueeRowBinding((ConstraintLayout) view, actionButton, marqueeText);
            ViewListenerBinder.setOptionalClickListener(
                    actionButton, new app.keyboard.ui.MultiClickListener(2, controller));
        }
        view.setOnClickListener(v -> controller.cancelVoice());
    }
}
