package app.text;

/**
 * The text before the cursor of the field being edited, as the analytics and word trackers read it.
 */
public interface TextSource {

    /**
     * The text before the cursor.
     */
    String getText();

    /**
     * Up to count characters before the cursor.
     */
    String getTextAt(int count);
}
