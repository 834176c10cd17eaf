package app.remoteconfig.rules;

/** Operator of a boolean clause. */
public enum IsOperator {
    IS
}
