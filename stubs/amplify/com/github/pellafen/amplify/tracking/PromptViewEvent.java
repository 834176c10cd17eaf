// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): what happened to
// the prompt view itself.
package com.github.pellafen.amplify.tracking;

import com.github.pellafen.amplify.tracking.interfaces.IEvent;

public enum PromptViewEvent implements IEvent {
    PROMPT_SHOWN("prompt_shown"),
    PROMPT_DISMISSED("prompt_dismissed");

    private final String trackingKey;

    PromptViewEvent(String trackingKey) {
        this.trackingKey = trackingKey;
    }

    @Override
    public String getTrackingKey() {
        return trackingKey;
    }
}
