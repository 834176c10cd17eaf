package analytics2;

/**
 * The things that happen in one keyboard session that the session log records (which panels and
 * buttons were used).
 */
public abstract class KeyboardSessionLog {

    /** A tap on a part of the keyboard's interface, by the name analytics knows it by. */
    public static final class UiEvent extends KeyboardSessionLog {
        public final String name;

        public UiEvent(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "UiEvent(" + name + ")";
        }
    }

    /** An analytics event that was logged during the session. */
    public static final class AnalyticsLogged extends KeyboardSessionLog {
        public final app.analytics.AnalyticsEvent event;

        public AnalyticsLogged(app.analytics.AnalyticsEvent event) {
            this.event = event;
        }

        @Override
        public String toString() {
            return "AnalyticsLogged(" + event + ")";
        }
    }

    /** An undo of the word that a backspace swipe removed. */
    public static final class UndoBackspaceSwipeGesture extends KeyboardSessionLog {
        public final String word;

        public UndoBackspaceSwipeGesture(String word) {
            this.word = word;
        }

        @Override
        public String toString() {
            return "UndoBackspaceSwipeGesture(" + word + ")";
        }
    }

    /** The translation bar's languages were swapped: the new source and target codes. */
    public static final class TranslationLanguageToggle extends KeyboardSessionLog {
        public final String sourceLanguage;
        public final String targetLanguage;

        public TranslationLanguageToggle(String sourceLanguage, String targetLanguage) {
            this.sourceLanguage = sourceLanguage;
            this.targetLanguage = targetLanguage;
        }

        @Override
        public String toString() {
            return "TranslationLanguageToggle(" + sourceLanguage + ", " + targetLanguage + ")";
        }
    }
    /** Text that voice typing committed. */
    public static final class Voice extends KeyboardSessionLog {
        public final String text;

        public Voice(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return "Voice(" + text + ")";
        }
    }

    /** The voice typing language was switched to this mode. */
    public static final class VoiceLanguageToggle extends KeyboardSessionLog {
        public final app.voice2.VoiceRecognitionLanguage mode;

        public VoiceLanguageToggle(app.voice2.VoiceRecognitionLanguage mode) {
            this.mode = mode;
        }

        @Override
        public String toString() {
            return "VoiceLanguageToggle(" + mode + ")";
        }
    }

    /** The input-mode chooser switched to Latin keys; true when typing is now transliterated (Latin keys, native text). */
    public static final class LatinLanguageToggle extends KeyboardSessionLog {
        public final boolean latinTyping;

        public LatinLanguageToggle(boolean latinTyping) {
            this.latinTyping = latinTyping;
        }

        @Override
        public String toString() {
            return "LatinLanguageToggle(" + latinTyping + ")";
        }
    }

    /** The input-mode chooser switched to handwriting; true when typing is now transliterated (Latin keys, native text). */
    public static final class HandwritingLanguageToggle extends KeyboardSessionLog {
        public final boolean latinTyping;

        public HandwritingLanguageToggle(boolean latinTyping) {
            this.latinTyping = latinTyping;
        }

        @Override
        public String toString() {
            return "HandwritingLanguageToggle(" + latinTyping + ")";
        }
    }

    /** The input-mode chooser switched to the native layout; true when typing is now transliterated (Latin keys, native text). */
    public static final class NativeLayoutLanguageToggle extends KeyboardSessionLog {
        public final boolean latinTyping;

        public NativeLayoutLanguageToggle(boolean latinTyping) {
            this.latinTyping = latinTyping;
        }

        @Override
        public String toString() {
            return "NativeLayoutLanguageToggle(" + latinTyping + ")";
        }
    }
}
