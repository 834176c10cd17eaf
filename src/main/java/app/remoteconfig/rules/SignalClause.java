package app.remoteconfig.rules;

/** A clause with a fixed key and type over any value source. */
public final class SignalClause extends Clause {

    public final String key;
    public final SignalType type;
    public final ClauseValue value;

    public SignalClause(String key, SignalType type, ClauseValue value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public SignalType getType() {
        return type;
    }

    @Override
    public ClauseValue getValue() {
        return value;
    }
}
