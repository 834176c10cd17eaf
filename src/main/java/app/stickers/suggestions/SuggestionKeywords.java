package app.stickers.suggestions;

import app.core.ImeService;

import kotlin.jvm.internal.Intrinsics;

import patterns.TextPattern;

import ranges.IndexRange;

/**
 * Keeps the IME service that was passed in. The nested type is a plain value pairing a pattern
 * with a search query.
 */
public final class SuggestionKeywords {
    public static final IndexRange SEARCH_RANGE = new IndexRange(0, 40, 1);
    public final ImeService repository;

    /**
     * Equality and hash use both fields.
     */
    public static final class StickerSuggestionKeyword {
        public final TextPattern regex;
        public final String searchQuery;

        public StickerSuggestionKeyword(TextPattern textPattern, String str) {
            this.regex = textPattern;
            this.searchQuery = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StickerSuggestionKeyword)) {
                return false;
            }
            StickerSuggestionKeyword stickerSuggestionKeyword = (StickerSuggestionKeyword) obj;
            // regex must be non-null here. searchQuery may be null for equals, but hashCode
            // dereferences it.
            return this.regex.equals(stickerSuggestionKeyword.regex) && !(Intrinsics.areEqual(this.searchQuery, stickerSuggestionKeyword.searchQuery) ^ true);
        }

        @Override
        public final int hashCode() {
            return this.searchQuery.hashCode() + (this.regex.hashCode() * 31);
        }

        @Override
        public final String toString() {
            TextPattern textPattern = this.regex;
            String str = this.searchQuery;
            return "StickerSuggestionsKeyword(regex=" + textPattern + ", searchQuery=" + str + ")";
        }
    }

    public SuggestionKeywords(ImeService imeService) {
        this.repository = imeService;
    }
}
