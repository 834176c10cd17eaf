/*
 * Tells the listener that speech has ended, passing the shared FetchingPhase singleton as the UI
 * state.
 */
package voice;

import speech.SpeechListener;

import com.ixtebex.voice.view.VoiceUiState;

public final class ReportStateRunnable implements Runnable {

    public final SpeechListener listener;

    public ReportStateRunnable(SpeechListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onEndOfSpeech(VoiceUiState.VoiceUiPhase.FetchingPhase.INSTANCE);
    }
}
