package app.remoteconfig.rules;

/**
 * Type of a remote config param or of a user signal. coerce turns the text a config carries into
 * a value of the type; text that does not parse gives null.
 */
public enum SignalType {
    BOOLEAN,
    LONG,
    DOUBLE,
    STRING;

    public final Object coerce(String text) {
        switch (this) {
            case BOOLEAN:
                if (text.equalsIgnoreCase("true")) {
                    return Boolean.TRUE;
                }
                return text.equalsIgnoreCase("false") ? Boolean.FALSE : null;
            case LONG:
                try {
                    return Long.parseLong(text.trim());
                } catch (NumberFormatException e) {
                    return null;
                }
            case DOUBLE:
                try {
                    return Double.parseDouble(text.trim());
                } catch (NumberFormatException e) {
                    return null;
                }
            default:
                return text;
        }
    }
}
