package textevents;

import app.text.TextSource;
import app.typing.analytics.TypingPerformanceTracker;

import input.EditorConnection;

/**
 * Tells the typing trackers that the field's text changed, and by which kind of input.
 */
public final class TextChangeNotifier {

    /** The kind of input that changed the text. */
    public abstract static class Event {
        public final TypingPerformanceTracker.InputAction action;

        Event(TypingPerformanceTracker.InputAction action) {
            this.action = action;
        }

        /** Text written by voice typing. */
        public static final class VoiceInput extends Event {
            public static final VoiceInput INSTANCE = new VoiceInput();

            private VoiceInput() {
                super(TypingPerformanceTracker.InputAction.VoiceAction.INSTANCE);
            }
        }
    }

    /** Hands the text before the cursor of the connection to the typing-mode tracker. */
    public static void dispatch(final EditorConnection connection, Event event) {
        TypingPerformanceTracker.updateTypingMode(new TextSource() {
            @Override
            public String getText() {
                return connection.getTextBeforeCursor();
            }

            @Override
            public String getTextAt(int count) {
                CharSequence text = connection.getTextBeforeCursor(count);
                return text != null ? text.toString() : "";
            }
        }, event.action);
    }
}
