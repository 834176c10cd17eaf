package jalderex;

/**
 * Shared defaults for sizing the keys of a layout. One instance is shared by every keyboard layout
 * set that KeyboardHost builds (KeyboardHost.defaultConfig).
 */
public final class LayoutCalculator {
}
