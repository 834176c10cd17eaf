/*
 * Receives each emoji insertion with its variant, text and base emoji.
 */
package emoji;

public interface EmojiUsageRecorder {
    void recordEmojiUsage(String variant, String text, String head, boolean option);
}
