/*
 * Describes one network sticker suggestion. Its id, rank, url and thumbnail URL are filled from
 * JSON by Gson. The other four fields are set later, by the owning
 * StickerSuggestionsModel.setSearchQuery. toStickerSuggestion combines both sets of fields into a
 * NetworkStickerItem for loading and display. Equality and hashing cover only the JSON fields.
 */
package app.stickers.suggestions;

import java.util.Objects;

import app.sticker.NetworkStickerItem;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStickerSuggestion {
    /**
     * infoLink, searchQuery, selected and group carry no JSON name; they are copied in from the
     * parent model after parsing.
     */
    public String infoLink;
    public String searchQuery;
    public boolean selected;

    @SerializedName("id")
    private String id;
    @SerializedName("rank")
    private int rank;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("url")
    private String url;
    public String group;

    public final String getId() {
        return this.id;
    }

    /**
     * Precondition: infoLink, group and searchQuery must all be set. The method checks them in
     * that order and throws an uninitialized-property exception for the first one that is null.
     */
    public final NetworkStickerItem toStickerSuggestion() {
        String str = this.id;
        int i = this.rank;
        String str2 = this.url;
        String str3 = this.thumbUrl;
        String str4 = this.infoLink;
        if (str4 != null) {
            String str5 = this.group;
            if (str5 != null) {
                String str6 = this.searchQuery;
                if (str6 != null) {
                    boolean z = this.selected;
                    // The -1 and the two string labels are fixed for every suggestion. Only the
                    // id, rank, URLs, group fields and selected flag vary.
                    return new NetworkStickerItem(str, i, -1, "suggestion", str4, str5, str6, null, str2, str3, "sticker_suggestions", false, false, z);
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("group");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("infoLink");
        throw null;
    }

    public final boolean isValid() {
        // The && chain stops early when rank is 0 or less or when the id is empty. Otherwise it
        // builds the item, twice, so the same precondition as toStickerSuggestion applies.
        return this.rank > 0 && this.id.length() > 0 && toStickerSuggestion().stickerUrl.length() > 0 && toStickerSuggestion().getUri().toString().length() > 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkStickerSuggestion)) {
            return false;
        }
        NetworkStickerSuggestion networkStickerSuggestion = (NetworkStickerSuggestion) obj;
        // Each "!(areEqual(...) ^ true)" reduces to areEqual(...). The four fields from the
        // late-set group are ignored.
        return !(Intrinsics.areEqual(this.id, networkStickerSuggestion.id) ^ true) && this.rank == networkStickerSuggestion.rank && !(Intrinsics.areEqual(this.url, networkStickerSuggestion.url) ^ true) && !(Intrinsics.areEqual(this.thumbUrl, networkStickerSuggestion.thumbUrl) ^ true);
    }

    public int hashCode() {
        // Uses the standard 31-multiplier scheme over id, rank, url and thumbUrl, with thumbUrl
        // added last without a multiplier.
        return this.thumbUrl.hashCode() + (((((this.id.hashCode() * 31) + this.rank) * 31) + Objects.hashCode(this.url)) * 31);
    }

    public String toString() {
        String str = this.id;
        int i = this.rank;
        String str2 = this.url;
        String str3 = this.thumbUrl;
        return "NetworkStickerSuggestion(id=" + str + ", rank=" + i + ", stickerUrl=" + str2 + ", thumbUrl=" + str3 + ")";
    }
}
