package app.remoteconfig.rules;

/** The current value of a user signal, read when a condition needs it. */
public interface ClauseValue {

    Object raw();
}
