package app.evnefen.callbacks;

/**
 * What the choose-keyboard hint tells the setup panel.
 */
public interface SetupCallbacks {

    /** The hint sheet was closed, by the user or by itself. */
    void onHintClosed();
}
