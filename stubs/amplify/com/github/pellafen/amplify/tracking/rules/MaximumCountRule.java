// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): the prompt may
// show only while the event has been seen fewer than maximumCount times.
package com.github.pellafen.amplify.tracking.rules;

import com.github.pellafen.amplify.tracking.interfaces.IEventBasedRule;

public final class MaximumCountRule implements IEventBasedRule<Integer> {
    private final int maximumCount;

    public MaximumCountRule(int maximumCount) {
        this.maximumCount = maximumCount;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Integer cachedEventValue) {
        return cachedEventValue == null || cachedEventValue < maximumCount;
    }
}
