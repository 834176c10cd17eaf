package input;

import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

/**
 * The keyboard's view of the field it edits. It wraps the editor's InputConnection and keeps a
 * copy of the text around the cursor (committed text before it, the composing text, and the text
 * after it), so the input logic can read the text without a round trip to the editor.
 */
public final class EditorConnection {

    /** The editor's connection; null while no field is bound. */
    public InputConnection connection;

    /** Nesting depth of beginBatch/endBatch. */
    public int batchDepth;

    /** Committed text before the cursor, as far as the keyboard knows it. */
    public final StringBuilder committedText = new StringBuilder();

    /** The composing text (the word being typed), which the editor shows underlined. */
    public final StringBuilder composingText = new StringBuilder();

    /** Text after the cursor, as far as the keyboard knows it. */
    public final StringBuilder textAfterCursor = new StringBuilder();

    public int selectionStart;
    public int selectionEnd;

    /** The selection again, as the focus listeners name it. */
    public int start;
    public int end;

    /** Cursor after the composing text. */
    public int cursorPosition;

    /** Field state from the input logic (4 while typing a word; 0 when idle). */
    public int inputState;

    /** Marks a batch opened by beginBatch; endBatch(null) leaves the batch open. */
    public static final class BatchToken {
    }

    /** The field's text as far as the keyboard knows it: before the cursor, the word being typed, after it. */
    public final String getText() {
        return committedText.toString() + composingText + textAfterCursor;
    }

    public final boolean isConnected() {
        return connection != null;
    }

    /** Binds a new field: reads the text around the cursor from the editor. */
    public final void bind(InputConnection ic, int selStart, int selEnd) {
        connection = ic;
        batchDepth = 0;
        composingText.setLength(0);
        setSelection(selStart, selEnd);
        update(0);
    }

    public final void unbind() {
        connection = null;
        composingText.setLength(0);
        committedText.setLength(0);
        textAfterCursor.setLength(0);
    }

    /**
     * Reads the text around the cursor from the editor again. Bit 1 of flags keeps the composing
     * text, bit 2 keeps the cached selection.
     */
    public final void update(int flags) {
        committedText.setLength(0);
        textAfterCursor.setLength(0);
        if ((flags & 1) == 0) {
            composingText.setLength(0);
        }
        if (connection == null) {
            return;
        }
        if ((flags & 2) == 0) {
            ExtractedText extracted = connection.getExtractedText(new ExtractedTextRequest(), 0);
            if (extracted != null && extracted.selectionStart >= 0) {
                setSelection(extracted.startOffset + extracted.selectionStart,
                        extracted.startOffset + extracted.selectionEnd);
            }
        }
        CharSequence before = connection.getTextBeforeCursor(1024, 0);
        if (before != null) {
            committedText.append(before, 0, before.length() - Math.min(before.length(), composingText.length()));
        }
        CharSequence after = connection.getTextAfterCursor(1024, 0);
        if (after != null) {
            textAfterCursor.append(after);
        }
    }

    public final BatchToken beginBatch() {
        beginBatchEdit();
        return new BatchToken();
    }

    public final void endBatch(BatchToken token) {
        if (token != null) {
            endBatchEdit();
        }
    }

    public final void beginBatchEdit() {
        batchDepth++;
        if (connection != null) {
            connection.beginBatchEdit();
        }
    }

    public final void endBatchEdit() {
        if (batchDepth <= 0) {
            return;
        }
        batchDepth--;
        if (connection != null) {
            connection.endBatchEdit();
        }
    }

    public final void setInputState(int state) {
        inputState = state;
    }

    /** Records a new selection (the editor is told through setSelection of the connection). */
    public final void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
        this.start = start;
        this.end = end;
        cursorPosition = end;
    }

    /** Text before the cursor: committed text followed by the composing text. */
    public final CharSequence getTextBeforeCursor(int n) {
        StringBuilder text = new StringBuilder(committedText).append(composingText);
        if (text.length() == 0 && connection != null) {
            CharSequence fromEditor = connection.getTextBeforeCursor(n, 0);
            return fromEditor == null ? "" : fromEditor;
        }
        return text.subSequence(Math.max(0, text.length() - n), text.length());
    }

    public final String getTextBeforeCursor() {
        return getTextBeforeCursor(1024).toString();
    }

    public final CharSequence getTextAfterCursor(int n, int flags) {
        if (textAfterCursor.length() == 0 && connection != null) {
            CharSequence fromEditor = connection.getTextAfterCursor(n, flags);
            return fromEditor == null ? "" : fromEditor;
        }
        return textAfterCursor.subSequence(0, Math.min(n, textAfterCursor.length()));
    }

    public final int getCursorCapsMode(int reqModes) {
        return connection == null ? 0 : connection.getCursorCapsMode(reqModes);
    }

    /** Sets the composing text to the given text, cursor after it. */
    public final void setComposingText(CharSequence text) {
        int cursor = selectionStart + text.length() - composingText.length();
        setSelection(cursor, cursor);
        composingText.setLength(0);
        composingText.append(text);
        if (connection != null) {
            connection.setComposingText(text, 1);
        }
    }

    /** Commits the given text in place of the composing text. */
    public final void commitText(CharSequence text) {
        int cursor = selectionStart + text.length() - composingText.length();
        setSelection(cursor, cursor);
        committedText.append(text);
        composingText.setLength(0);
        if (connection != null) {
            connection.commitText(text, 1);
        }
    }

    /** Inserts text at the cursor, keeping the word being composed finished first. */
    public final void insertText(CharSequence text) {
        finishComposingText();
        commitText(text);
    }

    /** Keeps the composing text as typed. */
    public final void finishComposingText() {
        if (composingText.length() > 0) {
            committedText.append(composingText);
            composingText.setLength(0);
        }
        if (connection != null) {
            connection.finishComposingText();
        }
    }

    /** Deletes beforeLength characters before the cursor and afterLength after it. */
    public final void deleteSurroundingText(int beforeLength, int afterLength) {
        int fromCommitted = Math.min(beforeLength, committedText.length());
        committedText.setLength(committedText.length() - fromCommitted);
        textAfterCursor.delete(0, Math.min(afterLength, textAfterCursor.length()));
        if (selectionStart > 0) {
            int cursor = Math.max(0, selectionStart - beforeLength);
            setSelection(cursor, cursor);
        }
        if (connection != null) {
            connection.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    /** Deletes the text between the two offsets of the field and puts the cursor at start. */
    public final void deleteRange(int start, int end) {
        if (connection == null) {
            return;
        }
        finishComposingText();
        connection.setSelection(start, end);
        connection.commitText("", 1);
        setSelection(start, start);
        update(2);
    }

    /** Deletes the whole text of the field. */
    public final void clear() {
        if (connection == null) {
            return;
        }
        CharSequence before = connection.getTextBeforeCursor(Integer.MAX_VALUE / 2, 0);
        CharSequence after = connection.getTextAfterCursor(Integer.MAX_VALUE / 2, 0);
        composingText.setLength(0);
        connection.finishComposingText();
        connection.deleteSurroundingText(TextUtils.isEmpty(before) ? 0 : before.length(),
                TextUtils.isEmpty(after) ? 0 : after.length());
        committedText.setLength(0);
        textAfterCursor.setLength(0);
        setSelection(0, 0);
    }
}
