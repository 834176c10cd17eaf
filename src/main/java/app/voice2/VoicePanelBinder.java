package app.voice2;

import android.view.View;

import app.keyboard.core.InflateListener;

/** Binds the voice typing panel once its lazy view is inflated: a tap on it stops voice typing. */
public final class VoicePanelBinder implements InflateListener<View> {
    public final VoiceTypingController controller;

    public VoicePanelBinder(VoiceTypingController controller) {
        this.controller = controller;
    }

    @Override
    public void onAttached(View view) {
        view.setOnClickListener(v -> controller.cancelVoice());
    }
}
