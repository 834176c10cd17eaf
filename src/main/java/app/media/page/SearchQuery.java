/*
 * Describes what a media search opens with. There is one final class for each of the three kinds,
 * GIF, emoji and sticker, and each has value equality. MediaSearchPanel.showSearch chooses the
 * search view from the query's class and puts getSearchQuery into the search field.
 */
package app.media.page;

import kotlin.jvm.internal.Intrinsics;

public interface SearchQuery {

    String getSearchQuery();

    final class GifQuery implements SearchQuery {

        /**
         * Shared instance for a GIF search that starts with no text.
         */
        public static final GifQuery EMPTY = new GifQuery("");
        public final String searchQuery;

        public GifQuery(String searchQuery) {
            this.searchQuery = searchQuery;
        }

        @Override
        public final String getSearchQuery() {
            return searchQuery;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GifQuery that)) return false;

            // Two GIF queries are equal when their query strings are equal.
            return Intrinsics.areEqual(searchQuery, that.searchQuery);
        }

        @Override
        public final int hashCode() {
            return searchQuery.hashCode();
        }

        @Override
        public final String toString() {
            return "Gif(searchQuery=" + searchQuery + ")";
        }
    }

    final class EmojiQuery implements SearchQuery {
        /**
         * Shared instances for the two possible values of showEmojiMore.
         */
        public static final EmojiQuery NO_MORE = new EmojiQuery(false);
        public static final EmojiQuery MORE = new EmojiQuery(true);
        public final boolean showEmojiMore;
        public final String searchQuery;

        public EmojiQuery(boolean showEmojiMore) {
            this.showEmojiMore = showEmojiMore;
            // An emoji search always starts with an empty query.
            this.searchQuery = "";
        }

        @Override
        public final String getSearchQuery() {
            return searchQuery;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof EmojiQuery that)) return false;

            // Only showEmojiMore decides equality, because the query is always the same.
            return showEmojiMore == that.showEmojiMore;
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are what Boolean.hashCode gives for true and false.
            return showEmojiMore ? 1231 : 1237;
        }

        @Override
        public final String toString() {
            return "Emoji(showEmojiMore=" + showEmojiMore + ")";
        }
    }

    final class StickerQuery implements SearchQuery {

        /**
         * Mask 15 sets all four bits, so DEFAULT has an empty query, an empty category, a null
         * sourceTag and showEmptyQuerySearchPreview set to true.
         */
        public static final StickerQuery DEFAULT = new StickerQuery(null, null, false, null, 15);
        public final String searchQuery;
        public final String categoryToOpen;
        public final boolean showEmptyQuerySearchPreview;
        public final String sourceTag;

        public StickerQuery() {
            this(null, null, false, null, 15);
        }

        /**
         * Unlike the five-argument form, this constructor takes sourceTag before the boolean.
         */
        public StickerQuery(
                String searchQuery,
                String categoryToOpen,
                String sourceTag,
                boolean showEmptyQuerySearchPreview) {
            this.searchQuery = searchQuery;
            this.categoryToOpen = categoryToOpen;
            this.showEmptyQuerySearchPreview = showEmptyQuerySearchPreview;
            this.sourceTag = sourceTag;
        }

        // Each bit set in defaultsMask replaces the matching argument with its default value
        public StickerQuery(
                String searchQuery,
                String categoryToOpen,
                boolean showEmptyQuerySearchPreview,
                String sourceTag,
                int defaultsMask) {
            // Bit 1 replaces the query with "", bit 2 the category with "", bit 4 sets the preview
            // flag to true and bit 8 makes sourceTag null. For example, mask 8 keeps the first
            // three arguments and drops only the tag.
            this((defaultsMask & 1) != 0 ? "" : searchQuery,
                    (defaultsMask & 2) != 0 ? "" : categoryToOpen,
                    (defaultsMask & 8) != 0 ? null : sourceTag,
                    (defaultsMask & 4) != 0 ? true : showEmptyQuerySearchPreview);
        }

        @Override
        public final String getSearchQuery() {
            return searchQuery;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof StickerQuery that)) return false;
            if (!Intrinsics.areEqual(searchQuery, that.searchQuery)) return false;
            if (!Intrinsics.areEqual(categoryToOpen, that.categoryToOpen)) return false;
            if (showEmptyQuerySearchPreview != that.showEmptyQuerySearchPreview) return false;

            return Intrinsics.areEqual(sourceTag, that.sourceTag);
        }

        @Override
        public final int hashCode() {
            // Mixes the fields in declaration order with a multiplier of 31. Only sourceTag is
            // null-checked, and a null tag adds 0.
            int result = ((searchQuery.hashCode() * 31 + categoryToOpen.hashCode()) * 31
                    + (showEmptyQuerySearchPreview ? 1231 : 1237)) * 31;
            String sourceTag = this.sourceTag;
            return result + (sourceTag == null ? 0 : sourceTag.hashCode());
        }

        @Override
        public final String toString() {
            return "Sticker(searchQuery=" + searchQuery + ", categoryToOpen=" + categoryToOpen
                    + ", showEmptyQuerySearchPreview=" + showEmptyQuerySearchPreview
                    + ", sourceTag=" + sourceTag + ")";
        }
    }
}
