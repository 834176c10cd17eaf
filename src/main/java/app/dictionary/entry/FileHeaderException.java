package app.dictionary.entry;

/**
 * Exception thrown when a file header lacks a required attribute.
 */
public final class FileHeaderException extends Exception {
    /**
     * Checked exception, so callers building a FileHeader must handle a missing attribute.
     */
    public FileHeaderException(String reason) {
        super(reason);
    }
}
