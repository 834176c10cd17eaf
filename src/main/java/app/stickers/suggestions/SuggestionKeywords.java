/*
 * Holds the IME service reference together with a fixed search range, and defines KeywordMatcher,
 * a value type that pairs a regex with the search query it maps to.
 */
package app.stickers.suggestions;

import app.core.ImeService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import kotlin.ranges.IntRange;

public final class SuggestionKeywords {
    /**
     * IntRange is inclusive at both ends, so this covers 0 through 40, which is 41 values.
     */
    public static final IntRange SEARCH_RANGE = new IntRange(0, 40);
    public final ImeService repository;

    /**
     * Two matchers are equal when their regexes compare equal with equals and their queries are
     * equal. hashCode uses the same two fields.
     */
    public static final class KeywordMatcher {
        public final Regex regex;
        public final String searchQuery;

        public KeywordMatcher(Regex textPattern, String str) {
            this.regex = textPattern;
            this.searchQuery = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeywordMatcher)) {
                return false;
            }
            KeywordMatcher stickerSuggestionKeyword = (KeywordMatcher) obj;
            return this.regex.equals(stickerSuggestionKeyword.regex) && !(Intrinsics.areEqual(this.searchQuery, stickerSuggestionKeyword.searchQuery) ^ true);
        }

        @Override
        public final int hashCode() {
            // Computed as searchQuery.hashCode() + 31 * regex.hashCode().
            return this.searchQuery.hashCode() + (this.regex.hashCode() * 31);
        }

        @Override
        public final String toString() {
            Regex textPattern = this.regex;
            String str = this.searchQuery;
            return "StickerSuggestionsKeyword(regex=" + textPattern + ", searchQuery=" + str + ")";
        }
    }

    public SuggestionKeywords(ImeService imeService) {
        this.repository = imeService;
    }
}
