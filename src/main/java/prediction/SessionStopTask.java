/*
 * Queued by SuggestionPublisher.publish onto the main thread: for a final run it detaches and
 * stops the publisher's trace, tagging it with outcome "final", and in every case it then passes
 * the words to the publisher's onPublish.
 */
package prediction;

import app.perf2.Tracer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SessionStopTask implements Function0 {

    public final boolean isFinal;
    public final SuggestionPublisher publisher;
    public final SuggestedWords words;


    public SessionStopTask(boolean isFinal, SuggestionPublisher publisher, SuggestedWords suggestedWords) {
        this.isFinal = isFinal;
        this.publisher = publisher;
        this.words = suggestedWords;
    }

    @Override
    public final Object invoke() {
        boolean z = this.isFinal;
        SuggestionPublisher suggestionPublisher = this.publisher;
        if (z) {
            Tracer tracer = suggestionPublisher.trace;
            if (tracer != null) {
                // The field is cleared before stopping, so a later final task for the same
                // publisher finds null and does not stop the same trace twice.
                suggestionPublisher.trace = null;
                tracer.putAttribute("outcome", "final");
                tracer.stop();
            }
        }
        suggestionPublisher.onPublish(this.words);
        return Unit.INSTANCE;
    }
}
