package app.remoteconfig.rules;

/** Operators of a string clause. */
public enum StringOperator {
    IN,
    CONTAINS,
    STARTS_WITH,
    ENDS_WITH
}
