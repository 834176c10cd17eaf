/*
 * Runs one of two deferred actions chosen by kind, on three untyped slots. Kind 0 replaces the
 * editor text with a result, and only while its query is still the controller's current one; any
 * other kind passes an intent to a handler and then completes a task wrapper.
 */
package app.bindings;

import android.content.Intent;

import app.core.ImeService;
import app.messaging.IntentHandler;
import app.tasks.TaskWrapper;
import input.EditorConnection;

import com.ixtebex.vellabex.VellaBexController;

/**
 * Bundles two deferred actions; {@link #kind} selects which one runs.
 */
public final class ControllerTask implements Runnable {

    /**
     * 0 selects the text insertion; any other value selects intent handling. Each kind fixes what
     * types first, second and third must hold.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Unlike the other bindings here, kind comes last in the argument list.
     */
    public ControllerTask(Object first, Object second, Object third, int kind) {

        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                VellaBexController controller = (VellaBexController) first;
                String query = (String) second;
                String text = (String) third;
                // A result for an older query is dropped whole: no text is inserted and the input
                // view stays open.
                boolean isCurrentQuery = controller.isCurrentQuery(query);
                ImeService service = controller.service;
                if (isCurrentQuery) {
                    // Null or empty text still hides the input view, but leaves the current input
                    // untouched.
                    if (text != null && text.length() != 0) {
                        // Clears the existing input before inserting, so the text replaces it
                        // rather than adding to it.
                        service.clearInputText(true);
                        EditorConnection selection = service.inputLogic.selection;
                        selection.insertText(text);
                        selection.update(3);
                    }
                    service.requestHideSelf(0);
                }
                return;
            }
            default: {
                IntentHandler handler = (IntentHandler) first;
                Intent intent = (Intent) second;
                TaskWrapper taskWrapper = (TaskWrapper) third;
                try {
                    handler.handleIntent(intent);
                } finally {
                    // Runs even if handleIntent throws, so the task still gets a result; the
                    // exception then continues to the caller.
                    taskWrapper.setResult(null);
                }
                return;
            }
        }
    }
}
