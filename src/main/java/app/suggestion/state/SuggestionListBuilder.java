/*
 * Builds the ordered suggestion strip from a dictionary session's result and wraps it, together
 * with the typed word and extra lists, in an immutable SuggestionList. buildSuggestions copies
 * allWords, then takes one of two paths. With auto-correct on, it only removes duplicates.
 * Otherwise it slots mainList into the copy, removes duplicates and puts a typed-word entry first.
 * createTypedSuggestion builds that typed-word entry, taking its source type from a matching
 * candidate when one is found. SuggestionList compares and hashes by value over all six of its
 * fields.
 */
package app.suggestion.state;

import app.bounded.BoundedSortedSet;
import app.dictionary.session.DictionarySession;
import prediction.SuggestedWords;

import java.util.Objects;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuggestionListBuilder {
    /**
     * Value holder for one build result; the caller hands the list over, and nothing here copies
     * it.
     */
    public static final class SuggestionList {
        /**
         * Returned when the session result is null: an empty list and null in every other field.
         */
        public static final SuggestionList EMPTY = new SuggestionList(
                Collections.emptyList(),
                null,
                null,
                null,
                null,
                null
        );

        public final List<SuggestedWords.SuggestedWordInfo> suggestions;
        public final SuggestedWords.SuggestedWordInfo typedSuggestion;
        public final SuggestedWords.SuggestedWordInfo autocorrectSuggestion;
        public final SuggestedWords.SuggestedWordInfo hintSuggestion;
        public final BoundedSortedSet inputStyle;
        public final BoundedSortedSet inputStyleFallback;

        public SuggestionList(
                List<SuggestedWords.SuggestedWordInfo> suggestions,
                SuggestedWords.SuggestedWordInfo typedSuggestion,
                SuggestedWords.SuggestedWordInfo autocorrectSuggestion,
                SuggestedWords.SuggestedWordInfo hintSuggestion,
                BoundedSortedSet inputStyle,
                BoundedSortedSet inputStyleFallback
        ) {
            this.suggestions = suggestions;
            this.typedSuggestion = typedSuggestion;
            this.autocorrectSuggestion = autocorrectSuggestion;
            this.hintSuggestion = hintSuggestion;
            this.inputStyle = inputStyle;
            this.inputStyleFallback = inputStyleFallback;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof SuggestionList) {
                SuggestionList other = (SuggestionList) obj;
                // Two lists are equal only when all six fields match under Objects.equals, so two
                // null fields count as equal.
                return Objects.equals(suggestions, other.suggestions)
                        && Objects.equals(typedSuggestion, other.typedSuggestion)
                        && Objects.equals(autocorrectSuggestion, other.autocorrectSuggestion)
                        && Objects.equals(hintSuggestion, other.hintSuggestion)
                        && Objects.equals(inputStyle, other.inputStyle)
                        && Objects.equals(inputStyleFallback, other.inputStyleFallback);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Folds the six field hashes with the usual multiply-by-31 step, in the same order
            // equals compares them, so equal lists hash alike.
            int result = Objects.hashCode(suggestions);
            result = result * 31 + Objects.hashCode(typedSuggestion);
            result = result * 31 + Objects.hashCode(autocorrectSuggestion);
            result = result * 31 + Objects.hashCode(hintSuggestion);
            result = result * 31 + Objects.hashCode(inputStyle);
            result = result * 31 + Objects.hashCode(inputStyleFallback);
            return result;
        }

        @Override
        public final String toString() {
            Object[] values = {
                    suggestions,
                    typedSuggestion,
                    autocorrectSuggestion,
                    hintSuggestion,
                    inputStyle,
                    inputStyleFallback
            };
            // Record-style output; labels come from the packed name list.
            String[] names;
            if ("a;b;c;d;e;f".length() == 0) {
                names = new String[0];
            } else {
                // Splitting gives six labels, "a" to "f", which pair by index with the six values
                // above.
                names = "a;b;c;d;e;f".split(";");
            }
            StringBuilder builder = new StringBuilder();
            builder.append(SuggestionList.class.getSimpleName());
            builder.append("[");
            // The ", " separator goes between pairs only, so the output reads
            // SuggestionList[a=..., b=..., ..., f=...] with no trailing comma.
            for (int i = 0; i < names.length; i++) {
                builder.append(names[i]);
                builder.append("=");
                builder.append(values[i]);
                if (i != names.length - 1) {
                    builder.append(", ");
                }
            }
            return builder.append("]").toString();
        }
    }

    /**
     * When existing is null the entry gets the "user_typed" source type; otherwise it takes
     * existing's type. The typed text fills both word arguments, Integer.MAX_VALUE goes in the
     * third slot, and kindFromName derives the kind from that source type and text.
     */
    public static SuggestedWords.SuggestedWordInfo createTypedSuggestion(String text, SuggestedWords.SuggestedWordInfo existing) {
        String sourceDictType = existing == null
                ? "user_typed"
                : existing.sourceDictType;
        return new SuggestedWords.SuggestedWordInfo(
                text,
                text,
                Integer.MAX_VALUE,
                0,
                sourceDictType,
                SuggestedWords.SuggestedWordInfo.kindFromName(sourceDictType, text, text, false),
                null,
                true,
                false,
                false,
                false
        );
    }

    public static SuggestionList buildSuggestions(
            DictionarySession.SuggestionResult.SuggestionLists suggestionLists,
            String text,
            boolean autoCorrect
    ) {
        // A null session result yields the shared EMPTY instance, not a new object.
        if (suggestionLists == null) return SuggestionList.EMPTY;

        AbstractCollection<SuggestedWords.SuggestedWordInfo> allWords = suggestionLists.allWords;
        SuggestedWords.SuggestedWordInfo elasticHighest = suggestionLists.mainList;
        // Works on a mutable copy so inserts and removals leave the session's allWords collection
        // untouched.
        ArrayList<SuggestedWords.SuggestedWordInfo> suggestions = new ArrayList<>(allWords);

        // In auto-correct mode nothing is inserted and the typed entry is not added to the list;
        // it is only reported in typedSuggestion, and the third and fourth fields stay null.
        if (autoCorrect) {
            SuggestedWords.SuggestedWordInfo.removeDuplicates(suggestions);
            SuggestedWords.SuggestedWordInfo typedSuggestion = createTypedSuggestion(text, null);
            return new SuggestionList(
                    suggestions,
                    typedSuggestion,
                    null,
                    null,
                    suggestionLists.validWords,
                    suggestionLists.rejectedWords
            );
        }

        SuggestedWords.SuggestedWordInfo elasticInsertAfter = null;
        int elasticInsertIdx = -1;

        // The loop finds two things. elasticInsertAfter is the first candidate whose word equals
        // the typed text exactly. elasticInsertIdx is the first candidate that is neither a
        // history word missing from the dictionary nor a case-insensitive match for mainList's
        // word. For example, with text "helo", candidates [helo(history, not in dictionary),
        // hello, help] and mainList "Hello": helo is kept as the match, helo and hello are passed
        // over, so the index is 2.
        for (int i = 0; i < allWords.size(); i++) {
            SuggestedWords.SuggestedWordInfo info = suggestions.get(i);
            if (elasticInsertAfter == null && text.equals(info.word)) {
                elasticInsertAfter = info;
            }
            boolean isHistory = info.sourceDictType.equals("history") &&
                    info.isNotInDictionary;
            if (elasticInsertIdx == -1 && elasticHighest != null &&
                    !isHistory && !info.word.equalsIgnoreCase(elasticHighest.word)) {
                elasticInsertIdx = i;
            }
        }

        if (elasticHighest != null) {
            // With no qualifying index, mainList is appended. In the example it goes in at 2,
            // giving [helo, hello, Hello, help].
            int insertIdx = elasticInsertIdx != -1 ? elasticInsertIdx : suggestions.size();
            suggestions.add(insertIdx, elasticHighest);
        }

        // The typed entry takes its source type from the exact-text match, "history" in the
        // example, before duplicates are removed, so the match is still present.
        SuggestedWords.SuggestedWordInfo typedSuggestion = createTypedSuggestion(text, elasticInsertAfter);
        SuggestedWords.SuggestedWordInfo.removeDuplicates(suggestions);
        SuggestedWords.SuggestedWordInfo.removeDuplicatesFrom(-1, text, suggestions);
        // Added only after both removal passes, so the typed entry always sits first and is never
        // removed by them.
        suggestions.add(0, typedSuggestion);

        return new SuggestionList(
                suggestions,
                typedSuggestion,
                suggestionLists.historyList,
                suggestionLists.fallbackList,
                suggestionLists.validWords,
                suggestionLists.rejectedWords
        );
    }
}
