/*
 * Contract for a session settings source with nullable boxed getters and a continuation-based
 * fetchConfig refresh.
 */
package app.sessions;

import core.Unit;

import coroutines.Continuation;

import time.Duration;

public interface SessionConfigSource {
    Boolean getEnabled();

    Object fetchConfig(Continuation<? super Unit> continuation);

    Duration getRestartTimeout();

    Double getSamplingRate();
}
