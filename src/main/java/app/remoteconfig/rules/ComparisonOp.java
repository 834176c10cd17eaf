package app.remoteconfig.rules;

/** Operators of the long and double clauses. */
public enum ComparisonOp {
    LT,
    LE,
    GT,
    GE,
    EQ
}
