package app.fonts;

/** The precondition failure of the packed TextUnit checks in UnicodeFonts. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
