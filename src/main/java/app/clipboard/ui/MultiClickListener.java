/*
 * Click listener that does one of two jobs chosen by kind. Kind 0 treats the target as a
 * ClipboardViewHolder and the argument as its item, and requests an edit. Any other kind toggles
 * voice typing on the VoiceInputInlineView target through the VoiceTypingController argument. The
 * constructor takes the target first and the kind second.
 */
package app.clipboard.ui;

import android.view.View;

import com.ixtebex.voice.view.VoiceInputInlineView;
import com.ixtebex.voice.view.VoiceUiState;

import app.analytics.AnalyticsEvent;

import app.analytics4.AnalyticsLogger;

import app.clip.ClipboardModel;

import app.voice2.VoiceTypingController;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiClickListener(Object object, int n, Object object2) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ClipboardViewHolder holder = (ClipboardViewHolder) this.target;
                ClipboardModel item = (ClipboardModel) this.argument;
                holder.listener.onItemEdited(item);
                return;
            }
            default: {
                VoiceInputInlineView inlineView = (VoiceInputInlineView) this.target;
                VoiceTypingController controller = (VoiceTypingController) this.argument;
                VoiceUiState voiceUiState = inlineView.voiceController;
                // A null voiceController counts as no active session, so the tap starts listening.
                // With an active session, the tap stops recognition instead. Each branch logs its
                // analytics event before acting.
                if (voiceUiState != null && voiceUiState.isActiveSession()) {
                    // Throws NullPointerException on a null controller before any event is logged.
                    controller.getClass();
                    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_BUTTON_STOP);
                    controller.finishRecognition();
                } else {
                    controller.getClass();
                    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_BUTTON_START);
                    controller.startListening();
                }
                return;
            }
        }
    }
}
