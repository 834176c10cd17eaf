// Stand-in for com.android.inputmethod.latin.BinaryDictionary (AOSP LatinIME as this app forked it); its native
// half, libjni_latinime, can't be had. The stand-in keeps the dictionary in memory and reads and writes it as a
// plain UTF-8 text file (or a region of one, such as a raw resource inside the APK):
//   "#<TAB>key<TAB>value"                                  header attribute
//   "1<TAB>word<TAB>probability[<TAB>timestamp<TAB>level<TAB>count]"   word
//   "2<TAB>previous word<TAB>word<TAB>probability"        word that follows another
// Suggestions for a typed prefix are the words that start with it, and the words one edit away from it,
// ranked by probability; with nothing typed they are the words that follow the previous word.
package com.android.inputmethod.latin;

import android.content.res.AssetManager;

import app.dictionary.attributes.AttributeHolder;
import app.dictionary.entry.DictionaryWord;
import app.dictionary.entry.FileHeader;
import app.dictionary.entry.FileHeaderException;
import app.dictionary.entry.WordInfo;
import casing.NgramRequest;
import com.android.inputmethod.latin.makedict.FormatSpec;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.ixtebex.suggestions.englishsuggestions.dict.makedict.ProbabilityInfo;
import prediction.SuggestedWords;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BinaryDictionary extends Dictionary {
    private static final int FORMAT_VERSION = 403;
    // Kinds of SuggestedWordInfo (low byte of kindAndFlags), as in LatinIME.
    private static final int KIND_CORRECTION = 1;
    private static final int KIND_COMPLETION = 2;
    private static final int KIND_PREDICTION = 6;

    /** Which native search produced a suggestion. */
    public enum BinaryDictionaryOutputs {
        SUGGESTIONS,
        NEXT_WORD_PREDICTION,
        NEXT_WORD_PREFIX_SEARCH_PREDICTION
    }

    public static final class GetNextWordPropertyResult {
        public final DictionaryWord mWordProperty;
        public final int mNextToken;

        public GetNextWordPropertyResult(DictionaryWord wordProperty, int nextToken) {
            mWordProperty = wordProperty;
            mNextToken = nextToken;
        }
    }

    private final String mDictFilePath;
    private final boolean mIsUpdatable;
    private final HashMap<String, String> mHeader = new HashMap<>();
    /** word -> {probability, timestamp, level, count} */
    private final LinkedHashMap<String, int[]> mWords = new LinkedHashMap<>();
    /** previous word (lower case) -> following word -> probability */
    private final HashMap<String, LinkedHashMap<String, Integer>> mNextWords = new HashMap<>();
    private boolean mValid;
    private boolean mCorrupted;
    private boolean mHasUpdated;
    private int mFormatVersion = FORMAT_VERSION;

    /** Opens the dictionary stored in [offset, offset + length) of the file. */
    public BinaryDictionary(String filename, long offset, long length, boolean useFullEditDistance,
            Locale locale, String dictType, boolean isUpdatable) {
        super(dictType, locale);
        mDictFilePath = filename;
        mIsUpdatable = isUpdatable;
        // The useFullEditDistance argument is ignored here; in AOSP LatinIME it decides whether
        // the native suggestion search uses full edit distance.
        File file = new File(filename);
        if (!file.isFile() || offset < 0 || length <= 0 || offset + length > file.length()) {
            return;
        }
        byte[] bytes = new byte[(int) length];
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(offset);
            raf.readFully(bytes);
        } catch (IOException e) {
            return;
        }
        mValid = read(new ByteArrayInputStream(bytes));
    }

    /** Creates a new, empty dictionary file with the given header, and opens it. */
    public BinaryDictionary(String filename, boolean useFullEditDistance, Locale locale, String dictType,
            long formatVersion, Map<String, String> attributeMap) {
        super(dictType, locale);
        mDictFilePath = filename;
        mIsUpdatable = true;
        mFormatVersion = (int) formatVersion;
        if (attributeMap != null) {
            mHeader.putAll(attributeMap);
        }
        // This stub writes the file as soon as the dictionary is made; in AOSP LatinIME a new
        // dictionary of this kind is built in native memory and reaches the file only when it is
        // flushed.
        mValid = write();
    }

    private boolean read(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                String[] f = line.split("\t");
                try {
                    switch (f[0]) {
                        case "#":
                            if ("format_version".equals(f[1])) {
                                mFormatVersion = Integer.parseInt(f[2]);
                            } else {
                                mHeader.put(f[1], f.length > 2 ? f[2] : "");
                            }
                            break;
                        case "1":
                            mWords.put(f[1], new int[] {Integer.parseInt(f[2]),
                                    f.length > 3 ? Integer.parseInt(f[3]) : -1,
                                    f.length > 4 ? Integer.parseInt(f[4]) : 0,
                                    f.length > 5 ? Integer.parseInt(f[5]) : 0});
                            break;
                        case "2":
                            addNextWord(f[1], f[2], Integer.parseInt(f[3]));
                            break;
                        default:
                            mCorrupted = true;
                    }
                } catch (RuntimeException e) {
                    mCorrupted = true;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private boolean write() {
        File file = new File(mDictFilePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write("#\tformat_version\t" + mFormatVersion + "\n");
            for (Map.Entry<String, String> e : mHeader.entrySet()) {
                out.write("#\t" + e.getKey() + "\t" + e.getValue() + "\n");
            }
            for (Map.Entry<String, int[]> e : mWords.entrySet()) {
                int[] p = e.getValue();
                out.write("1\t" + e.getKey() + "\t" + p[0] + "\t" + p[1] + "\t" + p[2] + "\t" + p[3] + "\n");
            }
            for (Map.Entry<String, LinkedHashMap<String, Integer>> e : mNextWords.entrySet()) {
                for (Map.Entry<String, Integer> n : e.getValue().entrySet()) {
                    out.write("2\t" + e.getKey() + "\t" + n.getKey() + "\t" + n.getValue() + "\n");
                }
            }
            mHasUpdated = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void addNextWord(String previous, String word, int probability) {
        LinkedHashMap<String, Integer> next = mNextWords.get(previous.toLowerCase(Locale.ROOT));
        if (next == null) {
            next = new LinkedHashMap<>();
            mNextWords.put(previous.toLowerCase(Locale.ROOT), next);
        }
        next.put(word, probability);
    }

    public boolean isValidDictionary() {
        return mValid;
    }

    public boolean isCorrupted() {
        return mCorrupted;
    }

    public int getFormatVersion() {
        return mFormatVersion;
    }

    @Override
    public void close() {
        mValid = false;
        mWords.clear();
        mNextWords.clear();
    }

    @Override
    public int getFrequency(String word) {
        if (word == null) {
            return NOT_A_PROBABILITY;
        }
        int[] p = mWords.get(word);
        return p == null ? NOT_A_PROBABILITY : p[0];
    }

    @Override
    public int getMaxFrequencyOfExactMatches(String word) {
        int max = NOT_A_PROBABILITY;
        for (Map.Entry<String, int[]> e : mWords.entrySet()) {
            if (e.getKey().equalsIgnoreCase(word)) {
                max = Math.max(max, e.getValue()[0]);
            }
        }
        return max;
    }

    @Override
    public int getWordId(String word) {
        int id = 0;
        for (String w : mWords.keySet()) {
            if (w.equals(word)) {
                return id;
            }
            id++;
        }
        return NOT_A_PROBABILITY;
    }

    @Override
    public boolean isInDictionary(String word) {
        return getFrequency(word) >= 0;
    }

    @Override
    public DictionaryWord getWordProperty(String word, boolean isBeginningOfSentence) {
        int[] p = word == null ? null : mWords.get(word);
        if (p == null) {
            return null;
        }
        ArrayList<WordInfo> next = null;
        LinkedHashMap<String, Integer> following = mNextWords.get(word.toLowerCase(Locale.ROOT));
        if (following != null) {
            next = new ArrayList<>();
            for (Map.Entry<String, Integer> n : following.entrySet()) {
                next.add(new WordInfo(n.getKey(), new ProbabilityInfo(n.getValue(), -1, 0, 0)));
            }
        }
        return new DictionaryWord(word, new ProbabilityInfo(p[0], p[1], p[2], p[3]), next, false, false);
    }

    /** Walks the words in file order; token 0 starts the walk, and a next token of 0 ends it. */
    public GetNextWordPropertyResult getNextWordProperty(int token) {
        ArrayList<String> words = new ArrayList<>(mWords.keySet());
        if (token < 0 || token >= words.size()) {
            return new GetNextWordPropertyResult(null, 0);
        }
        int next = token + 1 < words.size() ? token + 1 : 0;
        return new GetNextWordPropertyResult(getWordProperty(words.get(token), false), next);
    }

    public FileHeader getHeader() throws FileHeaderException {
        return new FileHeader(new AttributeHolder(new HashMap<>(mHeader)),
                new FormatSpec.FormatOptions(mFormatVersion));
    }

    public boolean needsToRunGC(boolean mindsBlockByGC) {
        // This stub ignores mindsBlockByGC and only asks whether an updatable dictionary has
        // unsaved changes; in AOSP LatinIME both go to native code, which decides whether a
        // garbage collection of the dictionary is due.
        return mIsUpdatable && mHasUpdated;
    }

    public void flushWithGC() {
        if (mIsUpdatable) {
            // Nothing is compacted in this stub: the whole text file is rewritten, and a failed
            // write is dropped without notice.
            write();
        }
    }

    public void flushWithGCIfHasUpdated() {
        if (mIsUpdatable && (mHasUpdated || !new File(mDictFilePath).exists())) {
            write();
        }
    }

    public void removeUnigramEntry(String word) {
        if (mWords.remove(word) != null) {
            mHasUpdated = true;
        }
        if (mNextWords.remove(word.toLowerCase(Locale.ROOT)) != null) {
            mHasUpdated = true;
        }
    }

    /** Learns one use of word after the words of ngramContext. */
    public void updateEntriesForWordWithNgramContext(NgramContext ngramContext, String word,
            boolean isValidWord, int count, int timestamp) {
        int[] p = mWords.get(word);
        if (p == null) {
            // Fixed numbers stand in for LatinIME's native learning. A new valid word starts at
            // 120 and any other new word at 80, and each call adds 10 times count, capped at 255,
            // so a new valid word seen once ends at 130. The level rises by one per call, up to 3.
            // A following-word entry starts from 100 in the same way.
            p = new int[] {isValidWord ? 120 : 80, timestamp, 0, 0};
            mWords.put(word, p);
        }
        p[0] = Math.min(255, p[0] + 10 * count);
        p[1] = timestamp;
        p[2] = Math.min(3, p[2] + 1);
        p[3] += count;
        if (ngramContext != null && ngramContext.prevWordCount > 0 && ngramContext.prevWordsInfo[0] != null
                && !ngramContext.prevWordsInfo[0].isBeginningOfSentence
                && ngramContext.prevWordsInfo[0].word != null) {
            String previous = ngramContext.prevWordsInfo[0].word.toString();
            LinkedHashMap<String, Integer> following = mNextWords.get(previous.toLowerCase(Locale.ROOT));
            Integer known = following == null ? null : following.get(word);
            addNextWord(previous, word, Math.min(255, (known == null ? 100 : known) + 10 * count));
        }
        mHasUpdated = true;
    }

    /** Adds the "2" (following word) lines of an asset file to the dictionary. */
    public void loadTrigramLanguageModel(String fileName, AssetManager assetManager) {
        try (InputStream in = assetManager.open(fileName)) {
            read(in);
        } catch (IOException e) {
            // No language model shipped: predictions come from the dictionary's own lines.
        }
    }

    @Override
    public SuggestionsResult getSuggestions(NgramRequest request) {
        String typed = request.input.typedText;
        String previous = null;
        NgramContext context = request.ngramContext;
        if (context != null && context.prevWordCount > 0 && context.prevWordsInfo[0] != null
                && context.prevWordsInfo[0].word != null && !context.prevWordsInfo[0].isBeginningOfSentence) {
            previous = context.prevWordsInfo[0].word.toString();
        }
        LinkedHashMap<String, Integer> following =
                previous == null ? null : mNextWords.get(previous.toLowerCase(Locale.ROOT));
        ArrayList<Object[]> found = new ArrayList<>(); // {word, score, kind, output}
        if (typed.isEmpty()) {
            if (following != null) {
                for (Map.Entry<String, Integer> n : following.entrySet()) {
                    found.add(new Object[] {n.getKey(), n.getValue(), KIND_PREDICTION,
                            BinaryDictionaryOutputs.NEXT_WORD_PREDICTION});
                }
            }
        } else {
            String lowerTyped = typed.toLowerCase(Locale.ROOT);
            for (Map.Entry<String, int[]> e : mWords.entrySet()) {
                String word = e.getKey();
                String lower = word.toLowerCase(Locale.ROOT);
                int score = e.getValue()[0];
                Integer next = following == null ? null : following.get(word);
                if (lower.startsWith(lowerTyped)) {
                    found.add(new Object[] {word, score + (next == null ? 0 : next), KIND_COMPLETION,
                            next == null ? BinaryDictionaryOutputs.SUGGESTIONS
                                    : BinaryDictionaryOutputs.NEXT_WORD_PREFIX_SEARCH_PREDICTION});
                } else if (lowerTyped.length() > 1 && isOneEditAway(lowerTyped, lower)) {
                    // A correction keeps only half the word's probability. A word of 130 one edit
                    // away from the typed text scores 65, plus any following-word probability, so
                    // it ranks below a completion of equal probability.
                    found.add(new Object[] {word, score / 2 + (next == null ? 0 : next), KIND_CORRECTION,
                            BinaryDictionaryOutputs.SUGGESTIONS});
                }
            }
        }
        found.sort((a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        List<SuggestedWords.SuggestedWordInfo> entries = new ArrayList<>();
        for (int i = 0; i < found.size() && i < request.numberOfSuggestions; i++) {
            Object[] f = found.get(i);
            int[] codePoints = ((String) f[0]).codePoints().toArray();
            entries.add(SuggestedWords.SuggestedWordInfo.fromBinaryDictionary(codePoints, 0, codePoints.length,
                    request.caseMode, (Integer) f[1], -1.0f, (Integer) f[2], mDictType, mLocale,
                    (BinaryDictionaryOutputs) f[3], previous));
        }
        return new SuggestionsResult(entries, null, null);
    }

    /** One letter replaced, inserted or deleted; or two neighbouring letters swapped. */
    private static boolean isOneEditAway(String a, String b) {
        int la = a.length();
        int lb = b.length();
        if (Math.abs(la - lb) > 1) {
            return false;
        }
        int i = 0;
        while (i < la && i < lb && a.charAt(i) == b.charAt(i)) {
            i++;
        }
        if (la == lb) {
            if (i == la) {
                return false;
            }
            if (a.substring(i + 1).equals(b.substring(i + 1))) {
                return true;
            }
            return i + 1 < la && a.charAt(i) == b.charAt(i + 1) && a.charAt(i + 1) == b.charAt(i)
                    && a.substring(i + 2).equals(b.substring(i + 2));
        }
        return la < lb ? a.substring(i).equals(b.substring(i + 1)) : a.substring(i + 1).equals(b.substring(i));
    }
}
