package device;

/** Debug level of the keyboard; the top bar reads it before it rebuilds its state. */
public final class DebugConfig {
    public static int level;
}
