/*
 * Delivers one text as a partial speech result, wrapped in a one-element list for
 * onPartialResults; SpeechTimingScheduler posts one per scripted phrase.
 */
package voice;

import speech.SpeechListener;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PhrasesDeliverRunnable implements Runnable {

    public final SpeechListener listener;
    public final String text;

    public PhrasesDeliverRunnable(SpeechListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final void run() {
        List list = CollectionsKt.listOf(text);
        listener.onPartialResults(list);
    }
}
