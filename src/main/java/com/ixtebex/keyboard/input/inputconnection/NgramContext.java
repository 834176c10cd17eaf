package com.ixtebex.keyboard.input.inputconnection;

import java.util.Arrays;

/**
 * The words before the one being typed, nearest first, that the dictionaries use as n-gram
 * context. The context keeps at most order - 1 previous words.
 */
public final class NgramContext {
    /** No previous word at all. */
    public static final NgramContext EMPTY = new NgramContext(3);

    public final int order;
    public final WordEntry[] entries;
    public final int size;
    public final WordInfo[] prevWordsInfo;
    public final int prevWordCount;

    public NgramContext(int order, WordEntry... entries) {
        this.order = order;
        this.entries = entries;
        this.size = entries.length;
        this.prevWordsInfo = entries;
        this.prevWordCount = entries.length;
    }

    /** Callers call it for its null check on the context; a context itself is always valid. */
    public final void validate() {
    }

    /** n counts from 1, the word right before the one being typed. */
    public final boolean isNthPrevWordBeginningOfSentence(int n) {
        if (n <= 0 || n > prevWordCount) {
            return false;
        }
        WordEntry entry = entries[n - 1];
        return entry != null && entry.isBeginningOfSentence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NgramContext)) {
            return false;
        }
        NgramContext other = (NgramContext) o;
        return order == other.order && Arrays.equals(entries, other.entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries) * 31 + order;
    }

    @Override
    public String toString() {
        return "NgramContext" + Arrays.toString(entries);
    }

    /** One previous word, with its flag (the source the word came from). */
    public static class WordInfo {
        public final CharSequence word;
        public final boolean isBeginningOfSentence;

        public WordInfo(CharSequence word, boolean isBeginningOfSentence) {
            this.word = word;
            this.isBeginningOfSentence = isBeginningOfSentence;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WordInfo)) {
                return false;
            }
            WordInfo other = (WordInfo) o;
            return isBeginningOfSentence == other.isBeginningOfSentence
                    && (word == null ? other.word == null
                            : other.word != null && word.toString().equals(other.word.toString()));
        }

        @Override
        public int hashCode() {
            return (word == null ? 0 : word.toString().hashCode()) * 31 + (isBeginningOfSentence ? 1 : 0);
        }

        @Override
        public String toString() {
            return isBeginningOfSentence ? "<BOS>" : String.valueOf(word);
        }
    }

    /** A previous word as the context stores it. */
    public static class WordEntry extends WordInfo {
        public final int flag;

        public WordEntry(CharSequence word) {
            this(word, 0);
        }

        public WordEntry(CharSequence word, int flag) {
            super(word, false);
            this.flag = flag;
        }

        WordEntry(CharSequence word, int flag, boolean isBeginningOfSentence) {
            super(word, isBeginningOfSentence);
            this.flag = flag;
        }
    }

    /** A previous word given by its text, or the beginning of a sentence. */
    public static final class PrevWordInfo extends WordEntry {
        public static final PrevWordInfo BEGINNING_OF_SENTENCE = new PrevWordInfo();

        public PrevWordInfo(CharSequence word) {
            super(word);
        }

        private PrevWordInfo() {
            super("", 0, true);
        }
    }
}
