/*
 * Removes a word from the holder's dictionary only if it has a positive frequency, a timestamp
 * other than -1 and a count of at most 1. When the word is capitalized, its lower-case form in the
 * holder's locale is tested against the same rules and removed too. If no dictionary is open,
 * nothing happens.
 */
package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;
import com.ixtebex.suggestions.englishsuggestions.dict.makedict.ProbabilityInfo;

public final class RemoveWordTask implements Runnable {
    public final DictionaryHolder holder;
    public final String word;

    public RemoveWordTask(DictionaryHolder dictionaryHolder, String word) {
        this.holder = dictionaryHolder;
        this.word = word;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DictionaryHolder dictionaryHolder = this.holder;
        BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
        if (binaryDictionary == null) {
            return;
        }
        String word = this.word;
        boolean removed = false;
        ProbabilityInfo probabilityInfo;
        // The word's property is looked up only if its frequency is positive. The && chain assigns
        // probabilityInfo before the count test reads it.
        if (binaryDictionary.getFrequency(word) > 0
                && (probabilityInfo = binaryDictionary.getWordProperty(word, false).info).timestamp != -1
                && probabilityInfo.count <= 1) {
            binaryDictionary.removeUnigramEntry(word);
            removed = true;
        }
        // A capitalized word (only its first letter upper case) also drops its lower-case form.
        boolean capitalized = word.length() != 0;
        // Index 0 must be a letter that changes under toLowerCase, and every later character must
        // not change. So "Paris" and "Go2" pass, "PARIS", "paris" and "2go" fail, and an empty
        // word fails on the length test.
        for (int index = 0; capitalized && index < word.length(); index++) {
            char charAt = word.charAt(index);
            boolean upperCase = charAt != Character.toLowerCase(charAt);
            if (index == 0 ? !upperCase : upperCase) {
                capitalized = false;
            }
        }
        if (capitalized) {
            String lowerCase = word.toLowerCase(dictionaryHolder.mLocale);
            if (binaryDictionary.getFrequency(lowerCase) > 0) {
                ProbabilityInfo lowerCaseInfo = binaryDictionary.getWordProperty(lowerCase, false).info;
                // The lower-case form uses the same thresholds as the word itself: timestamp not
                // -1 and count at most 1.
                if (lowerCaseInfo.timestamp != -1 && lowerCaseInfo.count <= 1) {
                    binaryDictionary.removeUnigramEntry(lowerCase);
                    removed = true;
                }
            }
        }
        if (removed) {
        }
    }
}
