// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify, no registry serves
// it): an event the prompt reports; its tracking key names it in analytics and in the counts.
package com.github.pellafen.amplify.tracking.interfaces;

public interface IEvent {
    String getTrackingKey();
}
