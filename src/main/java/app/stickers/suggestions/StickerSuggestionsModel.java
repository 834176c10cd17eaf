/*
 * Holds one network sticker-suggestion group parsed by Gson and serves it through the StickerGroup
 * interface. setSearchQuery must run after parsing: it stores the query and copies the group's
 * info URL, group name and query into every child suggestion, and marks each child selected when
 * its id is a known category. Both validate and the adapter's binding build child items that
 * depend on those copied fields. Equality and hashing cover the six JSON fields but not the query.
 */
package app.stickers.suggestions;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import image.CategoryAliases;

import java.util.Objects;

import java.util.List;

import logging.ErrorLogger;

import logging.ErrorLogger;

public final class StickerSuggestionsModel implements StickerGroup {
    /**
     * This field is not read from JSON; it is only set through setSearchQuery.
     */
    public String searchQuery;

    @SerializedName("title")
    private String title;
    @SerializedName("preview_thumb_url")
    private String previewThumbUrl;
    @SerializedName("stickers")
    private List<NetworkStickerSuggestion> stickers;
    @SerializedName("group")
    private String group;
    @SerializedName("info_url")
    private String infoUrl;
    @SerializedName("open_expanded")
    private Boolean openExpanded;

    @Override // app.stickers.suggestions.StickerGroup
    public String getSearchQuery() {
        // Returns an empty string instead of null before a query has been set.
        String str = this.searchQuery;
        return str != null ? str : "";
    }

    @Override // app.stickers.suggestions.StickerGroup
    public String getInfoLink() {
        // The JSON key info_url is exposed under the interface name getInfoLink.
        return this.infoUrl;
    }

    @Override // app.stickers.suggestions.StickerGroup
    public String getGroup() {
        return this.group;
    }

    @Override // app.stickers.suggestions.StickerGroup
    public Boolean getOpenExpanded() {
        return this.openExpanded;
    }

    public final String getPreviewThumbUrl() {
        return this.previewThumbUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerSuggestionsModel)) {
            return false;
        }
        StickerSuggestionsModel stickerSuggestionsModel = (StickerSuggestionsModel) obj;
        // Each "!(areEqual(...) ^ true)" reduces to areEqual(...), so the six JSON fields are
        // compared and searchQuery is ignored.
        return !(Intrinsics.areEqual(this.group, stickerSuggestionsModel.group) ^ true) && !(Intrinsics.areEqual(this.title, stickerSuggestionsModel.title) ^ true) && !(Intrinsics.areEqual(this.infoUrl, stickerSuggestionsModel.infoUrl) ^ true) && !(Intrinsics.areEqual(this.previewThumbUrl, stickerSuggestionsModel.previewThumbUrl) ^ true) && !(Intrinsics.areEqual(this.openExpanded, stickerSuggestionsModel.openExpanded) ^ true) && !(Intrinsics.areEqual(this.stickers, stickerSuggestionsModel.stickers) ^ true);
    }

    public final List<NetworkStickerSuggestion> getStickers() {
        return this.stickers;
    }

    public final void setSearchQuery(String str) {
        // The loop overwrites all four late-set fields on each sticker every time it is called, so
        // calling it again with a new query updates every child.
        this.searchQuery = str;
        for (NetworkStickerSuggestion networkStickerSuggestion : this.stickers) {
            String str2 = this.infoUrl;
            String str3 = this.group;
            String id = networkStickerSuggestion.getId();
            Map<String, String> store = CategoryAliases.aliases;
            // A sticker counts as selected only when its id appears in the known category set.
            boolean contains = CategoryAliases.knownCategoryIds.contains(id);
            networkStickerSuggestion.infoLink = str2;
            networkStickerSuggestion.group = str3;
            networkStickerSuggestion.searchQuery = str;
            networkStickerSuggestion.selected = contains;
        }
    }

    @Override // app.stickers.suggestions.StickerGroup
    public String getTitle() {
        return this.title;
    }

    public final void validate() {
        // A null or empty title logs "title is empty" and skips the sticker checks altogether.
        if (this.title != null && this.title.length() > 0) {
            for (NetworkStickerSuggestion networkStickerSuggestion : this.stickers) {
                // Stops at the first invalid sticker, so at most one id is logged. A valid group
                // logs nothing. isValid needs setSearchQuery to have run first.
                if (!networkStickerSuggestion.isValid()) {
                    ErrorLogger.log("invalid sticker id=" + networkStickerSuggestion.getId());
                    return;
                }
            }
            return;
        }
        ErrorLogger.log("title is empty");
    }

    public int hashCode() {
        // Combines group, title, infoUrl, previewThumbUrl, openExpanded and stickers with the
        // 31-multiplier scheme. Null title, infoUrl, preview and openExpanded each contribute 0.
        int combine = (((this.group.hashCode() * 31) + Objects.hashCode(this.title)) * 31 + Objects.hashCode(this.infoUrl)) * 31;
        String str = this.previewThumbUrl;
        int i = 0;
        int hashCode = (combine + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.openExpanded;
        if (bool != null) {
            i = bool.hashCode();
        }
        return this.stickers.hashCode() + ((hashCode + i) * 31);
    }

    public String toString() {
        String str = this.group;
        String str2 = this.title;
        String str3 = this.infoUrl;
        String str4 = this.previewThumbUrl;
        Boolean bool = this.openExpanded;
        List<NetworkStickerSuggestion> list = this.stickers;
        return "NetworkStickerSuggestionsModel(group=" + str + ", title=" + str2 + ", infoLink=" + str3 + ", previewThumbUrl=" + str4 + ", openExpanded=" + bool + ", stickers=" + list + ")";
    }
}
