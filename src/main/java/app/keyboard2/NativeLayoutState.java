package app.keyboard2;

/** Whether the native layout takes its keys from the layout predictor. */
public final class NativeLayoutState {
    public static boolean isEnabled;

    private NativeLayoutState() {
    }
}
