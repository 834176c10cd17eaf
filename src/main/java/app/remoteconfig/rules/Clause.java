package app.remoteconfig.rules;

/**
 * A user signal that conditions test: its key (a RuleProperty key), its type and its value.
 */
public abstract class Clause {

    public abstract String getKey();

    public abstract SignalType getType();

    public abstract ClauseValue getValue();
}
