/*
 * An immutable slice of text with a cursor. The constructor requires 0 <= start <= cursor <= end
 * <= text.length() and otherwise throws IndexOutOfBoundsException. It stores only text[start,
 * end), while start, end and cursor keep the original text's coordinates.
 */
package app.text;

public final class TextRange {
    public final int start;
    public final CharSequence text;
    public final int end;
    public final int cursor;

    public final boolean trimEmpty;

    public TextRange(CharSequence text, int start, int end, int cursor, boolean trimEmpty) {
        boolean valid = start >= 0 && cursor >= start && cursor <= end && end <= text.length();
        if (!valid) {
            throw new IndexOutOfBoundsException();
        }
        this.start = start;
        this.end = end;
        this.cursor = cursor;
        this.trimEmpty = trimEmpty;
        this.text = text.subSequence(start, end);
    }
}
