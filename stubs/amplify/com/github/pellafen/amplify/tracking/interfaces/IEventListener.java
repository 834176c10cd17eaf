// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): told of each
// event the prompt triggers.
package com.github.pellafen.amplify.tracking.interfaces;

public interface IEventListener {
    void notifyEventTriggered(IEvent event);
}
