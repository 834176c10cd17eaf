package app.fenviren;

/**
 * A prompt shown by FenviRenController.
 */
public interface PromptContent {
    String getDescription();

    /**
     * Called only when another prompt replaces this one or the prompt is cleared.
     */
    void onDismiss();

    /**
     * Receives the controller's lastText each time the prompt is shown.
     */
    void onTextSet(String text);
}
