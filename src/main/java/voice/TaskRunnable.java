/*
 * Runs one of three deferred actions selected by kind, casting first and second to the types that
 * kind expects; a mismatched pair throws ClassCastException when run.
 */
package voice;

import speech.SpeechListener;

import app.deeplink.DeepLinkScope;

import kotlin.collections.CollectionsKt;

import text.TextSink;



public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object instance, int kind, Object instance2) {
        this.kind = kind;
        this.first = instance;
        this.second = instance2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kind 0 delivers the phrase text as the single final speech result.
            case 0:
                ((SpeechListener) first).onResults(CollectionsKt.listOf(((SpeechTimingScheduler.Phrase) second).fieldText));
                break;
            case 1:
                Runnable block = (Runnable) first;
                DeepLinkScope scope = (DeepLinkScope) second;
                // Kind 1: the finally releases the scope after the early return and also when the
                // block throws.
                try {
                    block.run();
                    return;
                } finally {
                    scope.release();
                }
            default:
                // Any other kind writes the text to the holder's current sink.
                TextSink.Holder holder = (TextSink.Holder) first;
                String text = (String) second;
                TextSink sink = holder.sink;
                // (R8 left a class-init read of the sink's defaults here; it did nothing else.)
                sink.write(text);
        }
    }
}
