package composing;

/**
 * The word being typed: its text, how many of its letters are capitals, and the shift state it
 * was started in. The input logic feeds it letter by letter and resets it when the word is
 * committed.
 */
public final class ComposingText {
    /** Shift state at the start of the word: 0 none, 1 shifted (one letter), 3 caps lock. */
    public int capsMode;
    public int codePointCount;
    public int capitalCount;
    /** The typed text of the word. */
    public final StringBuilder inputBeforeSelection = new StringBuilder();
    /** True when nothing is typed before the cursor in the field, so there is no previous word. */
    public boolean inputOnStartOfNewWord;
    /** The caps of a picked word that is being edited again, when usesStoredCaps(). */
    public boolean storedFirstCharUpper;
    private boolean storedCaps;

    public SuggestionCandidates getCandidates() {
        return new SuggestionCandidates(inputBeforeSelection.toString(), false);
    }

    public boolean usesStoredCaps() {
        return storedCaps;
    }

    public void add(int codePoint) {
        inputBeforeSelection.appendCodePoint(codePoint);
        codePointCount++;
        if (Character.isUpperCase(codePoint)) {
            capitalCount++;
        }
    }

    public void deleteLast() {
        int length = inputBeforeSelection.length();
        if (length == 0) {
            return;
        }
        int codePoint = inputBeforeSelection.codePointBefore(length);
        inputBeforeSelection.setLength(length - Character.charCount(codePoint));
        codePointCount--;
        if (Character.isUpperCase(codePoint)) {
            capitalCount--;
        }
    }

    public void reset() {
        inputBeforeSelection.setLength(0);
        codePointCount = 0;
        capitalCount = 0;
        storedCaps = false;
        storedFirstCharUpper = false;
    }

}
