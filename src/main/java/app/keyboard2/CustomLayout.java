package app.keyboard2;

/**
 * The predicted keys that the native layout (layout 2001) shows in its custom row. A layout built
 * while they are set has the custom row; KeyboardHost rebuilds the layout when that changes.
 */
public final class CustomLayout {

    /** The predicted keys, or null when the native layout shows its plain rows. */
    public static Object layout;

    /** Keyboard mode that the native layout reports while predictions drive it. */
    public static int keyboardMode = 11;

    private CustomLayout() {
    }

    public static void setLayout(Object predictedKeys) {
        layout = predictedKeys;
    }

    public static int getKeyboardMode() {
        return keyboardMode;
    }
}
