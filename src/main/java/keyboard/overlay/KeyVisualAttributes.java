package keyboard.overlay;

/** Colours of key labels and backgrounds from the keyboard theme. */
public final class KeyVisualAttributes {
    public int textColor;
    public int backgroundColor;
}
