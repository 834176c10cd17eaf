package app.suggestions2;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.core.ImeService;
import app.keyboard.KeyboardHost;
import com.ixtebex.common.ui.KeyboardEditText;
import com.ixtebex.settings.KeyboardSettings;
import input.EditorConnection;
import keyboard.state.KeyboardSession;
import prediction.SuggestedWords;

/**
 * The input logic: turns the key codes of the keyboard into edits of the bound field, through
 * the editor connection, and keeps the caps state that the keyboard shows.
 */
public final class TypingController {

    public final ImeService ime;

    /** The editor connection. The callers name it connection, selection, editor and so on. */
    public final EditorConnection connection = new EditorConnection();
    public final EditorConnection selection = connection;
    public final EditorConnection inputConnection = connection;
    public final EditorConnection editor = connection;
    public final EditorConnection textCache = connection;

    /** The field being edited, null between inputs. */
    public EditorInfo editorInfo;

    /** True right after a suggestion or media was committed, so no space is added. */
    public boolean suppressAutoSpace;

    /** Recapitalize mode of the selection (-1 when there is none). */
    public int recapitalizeMode = -1;

    /** The words that the suggestion strip shows now. */
    public SuggestedWords suggestedWords;

    /** An edit field inside the keyboard (panel search boxes) that takes the input instead. */
    public KeyboardEditText editText;

    public TypingController(ImeService ime) {
        this.ime = ime;
    }

    /** Binds the field that input starts in. */
    public final void startInput(EditorInfo info, boolean restarting) {
        editorInfo = info;
        editText = null;
        InputConnection ic = ime.getCurrentInputConnection();
        int selStart = info == null ? 0 : info.initialSelStart;
        int selEnd = info == null ? 0 : info.initialSelEnd;
        connection.bind(ic, selStart, selEnd);
        suppressAutoSpace = false;
        recapitalizeMode = -1;
    }

    public final void finishInput() {
        connection.finishComposingText();
        connection.unbind();
        editorInfo = null;
    }

    /** Sends input to an edit field of the keyboard itself until the next startInput. */
    public final void setEditText(KeyboardEditText field) {
        editText = field;
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        connection.bind(ic, field.getSelectionStart(), field.getSelectionEnd());
    }

    /** The editor moved the cursor. True when it moved away from where typing left it. */
    public final boolean onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
        if (newSelStart == connection.selectionStart && newSelEnd == connection.selectionEnd) {
            return false;
        }
        connection.setSelection(newSelStart, newSelEnd);
        connection.update(2);
        recapitalizeMode = -1;
        return true;
    }

    /**
     * Handles a key code. Characters (code 0 and up) are committed; -5 deletes, 10 is enter
     * (the editor action when the field has one), -12 a plain new line. The codes that change
     * the keyboard (shift, symbols, languages) are the keyboard host's.
     */
    public final void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        switch (primaryCode) {
            case -5:
                handleDelete();
                break;
            case 10:
                handleEnter();
                break;
            case -12:
                commitTypedText("\n");
                break;
            default:
                if (primaryCode > 0) {
                    commitTypedText(new String(Character.toChars(primaryCode)));
                }
                break;
        }
    }

    private void handleDelete() {
        if (connection.composingText.length() > 0) {
            CharSequence composing = connection.composingText;
            int end = composing.length();
            int cp = Character.codePointBefore(composing, end);
            connection.setComposingText(composing.subSequence(0, end - Character.charCount(cp)).toString());
            return;
        }
        if (connection.selectionEnd > connection.selectionStart) {
            connection.commitText("");
            return;
        }
        CharSequence before = connection.getTextBeforeCursor(2);
        int length = 1;
        if (before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1))) {
            length = 2;
        }
        if (before.length() > 0) {
            connection.deleteSurroundingText(length, 0);
        }
    }

    private void handleEnter() {
        EditorInfo info = editorInfo;
        int action = info == null ? EditorInfo.IME_ACTION_UNSPECIFIED : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean noEnterAction = info == null || (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED && !noEnterAction
                && connection.isConnected()) {
            connection.finishComposingText();
            connection.connection.performEditorAction(action);
            return;
        }
        commitTypedText("\n");
    }

    /** Commits text at the cursor (and learns the words it ends). */
    public final void commitTypedText(CharSequence text) {
        commitTypedTextWithoutLearning(text);
    }

    /** Commits text at the cursor without teaching the dictionaries its words. */
    public final void commitTypedTextWithoutLearning(CharSequence text) {
        connection.commitText(text);
        suppressAutoSpace = false;
    }

    /** Commits the word being composed as typed. */
    public final void commitPendingWord() {
        connection.finishComposingText();
    }

    public final void finishComposing() {
        connection.finishComposingText();
    }

    /** Deletes the whole text of the field. */
    public final void clear() {
        connection.clear();
    }

    /** Forgets the composing state and reads the field again. */
    public final void reset() {
        connection.finishComposingText();
        connection.update(0);
        suggestedWords = null;
        recapitalizeMode = -1;
    }

    /** Media went to the field: no space may follow it automatically. */
    public final void onMediaSent(String mediaPath) {
        connection.finishComposingText();
        suppressAutoSpace = true;
    }

    /** The text of the field changed from outside the keys (a word was removed, and so on). */
    public final void onInputChanged(KeyboardSession.EventType eventType) {
        connection.update(0);
    }

    /** Caps mode for the cursor (TextUtils.CAP_MODE_* bits), 0 when auto-caps is off. */
    public final int computeCapsMode(KeyboardSettings settings) {
        EditorInfo info = editorInfo;
        if (settings == null || !settings.autoCapitalize || info == null || info.inputType == 0) {
            return 0;
        }
        return connection.getCursorCapsMode(info.inputType);
    }

    public final int getRecapitalizeMode() {
        return recapitalizeMode;
    }

    public final int getSavedSuggestionState() {
        return recapitalizeMode;
    }

    /** Shows the given words in the suggestion strip. */
    public final void showSuggestions(KeyboardSettings settings, SuggestedWords words, KeyboardHost host) {
        suggestedWords = words;
    }

    /** Asks for new suggestions for the text at the cursor. */
    public final void updateSuggestions() {
        if (TextUtils.isEmpty(connection.composingText)) {
            suggestedWords = null;
        }
    }
}
