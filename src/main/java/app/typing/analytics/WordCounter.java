/*
 * Counts words, native-script words and characters in a text for the session report, and decides
 * which chars count as emoji. computeWordStats scans the text once, building each word in a
 * StringBuilder. It ends a word at whitespace, at emoji and at some zero-width chars by calling
 * flushWord. flushWord counts the word, checks its script and clears the buffer for the next word.
 */
package app.typing.analytics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Ref;

public final class WordCounter {
    /**
     * Only space, newline and tab split words; other whitespace chars stay inside words.
     */
    public static final Set<Character> whitespaceChars = SetsKt.setOf(new Character[]{' ', '\n', '\t'});

    /**
     * Works one UTF-16 char at a time. Any surrogate half counts as emoji, so both halves of a
     * supplementary character match, as do U+FE0F and chars in emojiBlocks.
     */
    public static boolean isEmojiChar(char c) {
        return '\ud800' <= c && c < '\ue000' || c == '\ufe0f' || emojiBlocks.contains(Character.UnicodeBlock.of(c));
    }

    /**
     * sentenceLength counts every UTF-16 char, including whitespace, so an emoji stored as a
     * surrogate pair adds 2. Example: "hi 😀" gives wordCount 1 and sentenceLength 5.
     */
    public static WordCounter.WordStats computeWordStats(String text) {
        Ref.IntRef wordCount = new Ref.IntRef();
        Ref.IntRef nativeWordCount = new Ref.IntRef();
        StringBuilder wordBuffer = new StringBuilder();
        int sentenceLength = 0;
        boolean prevWasEmoji = false;

        for (int idx = 0; idx < text.length(); ++idx) {
            char ch = text.charAt(idx);
            ++sentenceLength;
            boolean isEmoji = isEmojiChar(ch);

            if (!whitespaceChars.contains(ch) && !isEmoji) {
                // prevWasEmoji changes only at whitespace or emoji chars. So after an emoji, any
                // zero-width char before the next whitespace ends the current word instead of
                // joining it. Elsewhere, zero-width chars stay inside the word.
                if ((!prevWasEmoji || !zeroWidthChars.contains(ch))) {
                    wordBuffer.append(ch);
                } else {
                    flushWord(wordBuffer, wordCount, nativeWordCount);
                }
            } else {
                flushWord(wordBuffer, wordCount, nativeWordCount);
                prevWasEmoji = isEmoji;
            }
        }

        flushWord(wordBuffer, wordCount, nativeWordCount);

        return new WordCounter.WordStats(wordCount.element, nativeWordCount.element, sentenceLength);
    }

    /**
     * flushWord uses these blocks to judge native words. contains is a linear scan, run once per
     * visible char.
     */
    public static final List<Character.UnicodeBlock> nativeBlocks = CollectionsKt.listOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.DEVANAGARI,
            Character.UnicodeBlock.DEVANAGARI_EXTENDED, Character.UnicodeBlock.BENGALI, Character.UnicodeBlock.GURMUKHI,
            Character.UnicodeBlock.GUJARATI, Character.UnicodeBlock.ORIYA, Character.UnicodeBlock.TAMIL,
            Character.UnicodeBlock.TELUGU, Character.UnicodeBlock.KANNADA, Character.UnicodeBlock.MALAYALAM,
            Character.UnicodeBlock.SINHALA, Character.UnicodeBlock.BENGALI, Character.UnicodeBlock.ARABIC,
            Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B, Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A,
            Character.UnicodeBlock.ARABIC_SUPPLEMENT});

    public static final List<Character.UnicodeBlock> emojiBlocks = CollectionsKt.listOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.EMOTICONS,
            Character.UnicodeBlock.DINGBATS, Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS,
            Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS, Character.UnicodeBlock.ENCLOSED_ALPHANUMERICS});

    /**
     * These chars are skipped when judging whether a word is native, and they end a word when they
     * follow an emoji.
     */
    public static final Set<Character> zeroWidthChars = SetsKt.setOf(new Character[]{(char) 8203, (char) 8204, (char) 8205, (char) 65279});

    /**
     * An empty buffer is ignored, so back-to-back separators never count empty words. Otherwise
     * one word is counted and the buffer is emptied so the caller can reuse it.
     */
    public static void flushWord(StringBuilder buf, Ref.IntRef wordCount, Ref.IntRef nativeWordCount) {
        if (buf.length() == 0) {
            return;
        }

        ++wordCount.element;
        String word = buf.toString();
        // A word is native when it has at least one visible character and all of them are in native blocks
        boolean isNativeWord = false;

        // Example: a Devanagari word containing a zero-width joiner is native, because the joiner
        // is skipped. A word of only zero-width chars counts as a word but not as native. One
        // Latin letter anywhere makes the word non-native.
        for(int i = 0; i < word.length(); i++) {
            char ch = word.charAt(i);
            if (!zeroWidthChars.contains(ch)) {
                Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(ch);
                if (!nativeBlocks.contains(unicodeBlock)) {
                    isNativeWord = false;
                    break;
                }

                isNativeWord = true;
            }
        }

        if (isNativeWord) {
            nativeWordCount.element++;
        }

        buf.setLength(0);
    }

    /**
     * Result of computeWordStats; equals and hashCode compare all three counts.
     */
    public static final class WordStats {
        public final int wordCount;
        public final int nativeWordCount;
        public final int sentenceLength;

        public WordStats(int wordCount, int nativeWordCount, int sentenceLength) {
            this.wordCount = wordCount;
            this.nativeWordCount = nativeWordCount;
            this.sentenceLength = sentenceLength;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof WordCounter.WordStats) {
                    WordCounter.WordStats stats = (WordCounter.WordStats) other;
                    if (this.wordCount != stats.wordCount) {
                        return false;
                    }

                    if (this.nativeWordCount != stats.nativeWordCount) {
                        return false;
                    }

                    if (this.sentenceLength != stats.sentenceLength) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            int result = this.wordCount;
            int nativeCount = this.nativeWordCount;
            return (result * 31 + nativeCount) * 31 + this.sentenceLength;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("PerformanceTypingData(wordCount=");
            builder.append(this.wordCount);
            builder.append(", nativeWordCount=");
            builder.append(this.nativeWordCount);
            builder.append(", sentenceLength=");
            builder.append(this.sentenceLength);
            builder.append(")");
            return builder.toString();
        }
    }
}
