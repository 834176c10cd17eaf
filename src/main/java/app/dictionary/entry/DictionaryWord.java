/*
 * Holds one dictionary entry in memory: the word, its ProbabilityInfo, several flags, and a list
 * of following words, each tied to the NgramContext it follows. The first constructor builds an
 * entry from parallel code-point and integer arrays. The second builds one from strings and a
 * WordInfo list that all share this word as their only previous word. getBigrams keeps only the
 * one-previous-word entries, equals and hashCode give value semantics with a lazily cached hash,
 * and compareTo sorts by descending probability, then by word.
 */
package app.dictionary.entry;

import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import com.ixtebex.suggestions.englishsuggestions.dict.makedict.ProbabilityInfo;

import app.keyboard.core.CodePoints;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stellt Wort eines Wörterbuches in im Speicher dar.
 * EN: Class for a word in the dictionary, with its unigram and bigram information.
 */
public final class DictionaryWord implements Comparable {

    public final String word;

    public final ProbabilityInfo info;

    public final ArrayList<ContextualWord> bigrams;

    public final boolean beginningOfSentence;
    /**
     * Marks entries that are not real words.
     */
    public final boolean notAWord;
    /**
     * Profanity words.
     */
    public final boolean possiblyOffensive;

    public final boolean hasBigrams;
    // Cached hash code; 0 means it has not been computed yet.
    public int mCachedHash = 0;

    public DictionaryWord(int[] codePoints, boolean isNotAWord, boolean isPossiblyOffensive,
                          boolean hasBigrams, boolean beginningOfSentence,
                          int[] probabilityInfo, ArrayList<int[][]> bigramWords,
                          ArrayList<boolean[]> isBeginningOfSentence, ArrayList<int[]> codePointsOfBigramWords,
                          ArrayList<int[]> bigramProbabilityInfo) {
        this.word = CodePoints.codePointsToString(codePoints);
        // probabilityInfo must hold at least four ints, which are passed to ProbabilityInfo in
        // that order; a shorter array throws ArrayIndexOutOfBoundsException.
        this.info = new ProbabilityInfo(probabilityInfo[0], probabilityInfo[1], probabilityInfo[2], probabilityInfo[3]);
        ArrayList<ContextualWord> bigrams = new ArrayList<>();
        this.beginningOfSentence = beginningOfSentence;
        this.notAWord = isNotAWord;
        this.possiblyOffensive = isPossiblyOffensive;
        this.hasBigrams = hasBigrams;

        // The four bigram lists are parallel: index i of each list describes the same ngram. Only
        // codePointsOfBigramWords sets the loop length, so the other three lists need at least
        // that many entries.
        final int bigramsCount = codePointsOfBigramWords.size();
        for (int i = 0; i < bigramsCount; i++) {
            WordInfo bi = new WordInfo(CodePoints.codePointsToString(codePointsOfBigramWords.get(i)),
                    new ProbabilityInfo(bigramProbabilityInfo.get(i)[0], bigramProbabilityInfo.get(i)[1], bigramProbabilityInfo.get(i)[2], bigramProbabilityInfo.get(i)[3]));

            final int[][] codePointsOfBigramWordWords = bigramWords.get(i);
            final boolean[] isBeginningOfSentenceOfBigramWordWords = isBeginningOfSentence.get(i);
            final NgramContext.PrevWordInfo[] wordContextWords = new NgramContext.PrevWordInfo[codePointsOfBigramWordWords.length];
            // Builds one PrevWordInfo per previous word. A true flag at position k puts the
            // BEGINNING_OF_SENTENCE marker in that slot and ignores its code points. For example,
            // flags {false, true} give a real word followed by the marker. The flag array must be
            // at least as long as the code-point array.
            for (int nonRecursiveIndex = 0; nonRecursiveIndex < codePointsOfBigramWordWords.length; nonRecursiveIndex++) {
                final NgramContext.PrevWordInfo prevWord;
                if (isBeginningOfSentenceOfBigramWordWords[nonRecursiveIndex]) {
                    prevWord = NgramContext.PrevWordInfo.BEGINNING_OF_SENTENCE;
                } else {
                    prevWord = new NgramContext.PrevWordInfo(CodePoints.codePointsToString(codePointsOfBigramWordWords[nonRecursiveIndex]));
                }
                wordContextWords[nonRecursiveIndex] = prevWord;
            }
            NgramContext wordContext = new NgramContext(3, wordContextWords);
            ContextualWord wordWithContext = new ContextualWord(bi, wordContext);
            bigrams.add(wordWithContext);
        }
        // An empty result is stored as null, not as an empty list. hasBigrams comes from the
        // caller and is not derived from this list.
        this.bigrams = bigrams.isEmpty() ? null : bigrams;
    }

    /**
     * @param word              the word as a string.
     * @param inProbabilityInfo the probability info of the word.
     */
    public DictionaryWord(String word, ProbabilityInfo inProbabilityInfo,
                          ArrayList<WordInfo> bigrams, boolean isNotAWord, boolean isPossiblyOffensive) {
        this.word = word;
        this.info = inProbabilityInfo;
        ArrayList<ContextualWord> bs = null;
        // A null list leaves the bigrams null.
        if (null != bigrams) {
            bs = new ArrayList<>();
            // One shared context, with this word as its only previous word, is attached to every
            // entry. Each entry therefore reads as this word followed by the bigram word.
            NgramContext bc = new NgramContext(3, new NgramContext.PrevWordInfo(word));
            final int cnt = bigrams.size();
            for (int i = 0; i < cnt; i++) {
                bs.add(new ContextualWord(bigrams.get(i), bc));
            }
        }
        this.bigrams = bs;
        // This constructor receives no sentence-start information, so the flag is fixed to false.
        beginningOfSentence = false;
        this.notAWord = isNotAWord;
        this.possiblyOffensive = isPossiblyOffensive;
        // An empty non-null list yields an empty, non-null bigrams list, but hasBigrams is false.
        hasBigrams = null != bigrams && !bigrams.isEmpty();
    }


    /**
     * Nur Bigramme sind von interesse
     */
    public ArrayList<WordInfo> getBigrams() {
        // Returns null when there is no list. Otherwise it returns a new list of the WordInfos
        // whose context has exactly one previous word, so longer ngrams are dropped. Entries from
        // the second constructor always pass this test.
        if(bigrams == null) return null;

        ArrayList<WordInfo> bi = new ArrayList<>();
        for(ContextualWord w : bigrams) {
            if (w.context.prevWordCount == 1) {
                bi.add(w.word);
            }
        }
        return bi;
    }

    /**
     * Override des standard Methoden.
     */

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DictionaryWord)) {
            return false;
        }
        DictionaryWord oi = (DictionaryWord) o;
        // Compares everything except beginningOfSentence. The bigram lists are compared element by
        // element through ContextualWord.equals.
        return info.equals(oi.info)
                && word.equals(oi.word)
                && (bigrams == null ? oi.bigrams == null : bigrams.equals(oi.bigrams))
                && notAWord == oi.notAWord
                && possiblyOffensive == oi.possiblyOffensive
                && hasBigrams == oi.hasBigrams;

    }

    @Override
    public int hashCode() {
        // The hash leaves out hasBigrams even though equals checks it; equal objects still get
        // equal hashes. If the computed value happens to be 0, it is recomputed on every call.
        if (0 == mCachedHash) {
            // Erzeugung cachedHash kostet Zeit deswegen machen wir einmal
            mCachedHash = Arrays.hashCode(new Object[]{
                    word,
                    info,
                    bigrams,
                    notAWord,
                    possiblyOffensive
            });
        }
        return mCachedHash;
    }

    @Override
    public final String toString(){
            StringBuilder result = new StringBuilder();
            // The first line holds the word, its probability and only the flags that are set.
            result.append(" word=" + word).append(",").append(ProbabilityInfo.describeProbability(info));
        if(beginningOfSentence) { result.append(",beginning_of_sentence=true");}
        if(notAWord) { result.append(",not_a_word=true"); }
        if(possiblyOffensive) { result.append(",possibly_offensive=true"); }
        result.append("\n");
        if (hasBigrams) {
            for(ContextualWord w : bigrams) {
                WordInfo wib = w.word;
                NgramContext ngramContext = w.context;
                // Each ngram line is followed by one indented line per previous word, numbered
                // from 0.
                int nPrevWordsCount = ngramContext.prevWordCount;
                result.append(" ngram=".concat(wib.word)).append(",").append(ProbabilityInfo.describeProbability(w.word.probability)).append("\n");
                for (int i = 0; i < nPrevWordsCount; i++) {
                    result.append("  prev_word[" + i + "]=" +
                            (i + 1 > 0 && i + 1 <= nPrevWordsCount
                                    ? ngramContext.prevWordsInfo[i].word
                                    : null)
                    );
                    // isNthPrevWordBeginningOfSentence takes a 1-based index, hence i + 1.
                    if (ngramContext.isNthPrevWordBeginningOfSentence(i + 1)) {
                        result.append(",beginning_of_sentence=true");
                    }
                    result.append("\n");
                }
            }
        }
        return result.toString();
    }


    /**
     * Orders words by descending probability, then by the word itself.
     *
     * @param obj word to compare.
     *
     * @return the comparison result.
     */
    @Override
    public int compareTo(final Object obj) {
        // Throws ClassCastException if obj is not a DictionaryWord.
        final DictionaryWord right = (DictionaryWord)obj;
        final int leftFreq = this.info.probability;
        final int rightFreq = right.info.probability;

        // Higher probability sorts first. For example, 120 against 90 returns -1, so the 120 word
        // comes earlier. Equal probabilities fall back to String.compareTo on the words.
        if (leftFreq < rightFreq) {
            return 1;
        }
        if (leftFreq > rightFreq) {
            return -1;
        }

        return this.word.compareTo(right.word);
    }
}
