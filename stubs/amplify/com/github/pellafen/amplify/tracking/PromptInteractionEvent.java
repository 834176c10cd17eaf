// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): what the user did
// in the prompt.
package com.github.pellafen.amplify.tracking;

import com.github.pellafen.amplify.tracking.interfaces.IEvent;

public enum PromptInteractionEvent implements IEvent {
    USER_INDICATED_POSITIVE_OPINION("user_indicated_positive_opinion"),
    USER_INDICATED_CRITICAL_OPINION("user_indicated_critical_opinion"),
    USER_GAVE_POSITIVE_FEEDBACK("user_gave_positive_feedback"),
    USER_GAVE_CRITICAL_FEEDBACK("user_gave_critical_feedback"),
    USER_GAVE_FEEDBACK("user_gave_feedback"),
    USER_DECLINED_FEEDBACK("user_declined_feedback");

    private final String trackingKey;

    PromptInteractionEvent(String trackingKey) {
        this.trackingKey = trackingKey;
    }

    @Override
    public String getTrackingKey() {
        return trackingKey;
    }
}
