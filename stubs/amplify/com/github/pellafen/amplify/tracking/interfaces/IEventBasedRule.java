// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): a rule on what is
// recorded for one event (here its count) that must hold before the prompt shows.
package com.github.pellafen.amplify.tracking.interfaces;

public interface IEventBasedRule<T> {
    boolean shouldAllowFeedbackPrompt(T cachedEventValue);
}
