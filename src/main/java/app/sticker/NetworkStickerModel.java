/*
 * Gson-mapped response body for a sticker tab, holding a group name, the sticker list and optional
 * search button settings. After parsing, the caller runs validate, which checks the required
 * fields in order and reports failures through ErrorReporter.fail, in most cases returning at the
 * first one. Sticker and SearchButtonOptions are nested value types with field-by-field equality.
 */
package app.sticker;

import errors.ErrorReporter;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class NetworkStickerModel {

  @SerializedName("group")
  private final String group;

  @SerializedName("stickers")
  private final List<Sticker> stickers;

  @SerializedName("search_button_options")
  private final SearchButtonOptions searchButtonOptions;

  public NetworkStickerModel(
      String group, List<Sticker> stickers, SearchButtonOptions searchButtonOptions) {
    this.group = group;
    this.stickers = stickers;
    this.searchButtonOptions = searchButtonOptions;
  }

  public String getGroup() {
    return group;
  }

  public SearchButtonOptions getSearchButtonOptions() {
    return searchButtonOptions;
  }

  public List<Sticker> getStickers() {
    return stickers;
  }

  /**
   * The checks run in this order: the list is present, then every id, rank, URL and thumb URL is
   * checked, then the search options. Each pass scans the whole list, so one bad sticker fails the
   * model; for example, a single sticker with rank 0 fails the rank pass.
   */
  public void validate() {
    // A JSON body without a stickers array leaves this field null, and validation stops here.
    if (stickers == null) {
      ErrorReporter.fail("Failed requirement.");
      return;
    }
    // An empty list passes every sticker check because the loops have nothing to visit. A null id,
    // URL or thumb URL throws NullPointerException at its length call rather than reaching
    // ErrorReporter.
    if (!stickers.isEmpty()) {
      Iterator<Sticker> iterator = stickers.iterator();
      while (iterator.hasNext()) {
        if (iterator.next().getId().length() <= 0) {
          ErrorReporter.fail("Failed requirement.");
          return;
        }
      }
    }

    Iterator<Sticker> rankIterator = stickers.iterator();
    while (rankIterator.hasNext()) {
      // Ranks must be positive. An absent rank stays at the int default of 0 and fails here.
      if (rankIterator.next().getRank() <= 0) {
        ErrorReporter.fail("Failed requirement.");
        return;
      }
    }

    Iterator<Sticker> urlIterator = stickers.iterator();
    while (urlIterator.hasNext()) {
      if (urlIterator.next().getStickerUrl().length() <= 0) {
        ErrorReporter.fail("Failed requirement.");
        return;
      }
    }

    Iterator<Sticker> thumbIterator = stickers.iterator();
    while (thumbIterator.hasNext()) {
      if (thumbIterator.next().getThumbUrl().length() <= 0) {
        ErrorReporter.fail("Failed requirement.");
        return;
      }
    }

    // Search options are optional, but when present they need non-empty button text and a
    // non-empty source tag.
    if (searchButtonOptions != null) {
      if (searchButtonOptions.getSearchButtonText().length() > 0) {
        if (searchButtonOptions.getSourceTag().length() <= 0) {
          ErrorReporter.fail("Failed requirement.");
          return;
        }
        if (searchButtonOptions.getPrefillSearchQuery().length() < 0) {
          ErrorReporter.fail("Failed requirement.");
          return;
        }
      } else {
        ErrorReporter.fail("Failed requirement.");
      }
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NetworkStickerModel)) return false;

    NetworkStickerModel that = (NetworkStickerModel) other;
    if (!Intrinsics.areEqual(group, that.group)) return false;
    if (!Intrinsics.areEqual(stickers, that.stickers)) return false;
    if (!Intrinsics.areEqual(searchButtonOptions, that.searchButtonOptions)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // group and stickers are dereferenced directly, so hashing needs them to be non-null, unlike
    // equals, which is null-safe.
    int result = group.hashCode();
    result = 31 * result + (stickers.hashCode());
    result = 31 * result + (searchButtonOptions == null ? 0 : searchButtonOptions.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "NetworkStickerModel(group="
        + group
        + ", stickers="
        + stickers
        + ", searchButtonOptions="
        + searchButtonOptions
        + ")";
  }

  /**
   * One sticker entry from the JSON. Its fields are set only by Gson, since the class has no
   * constructor or setters.
   */
  public static final class Sticker {

    @SerializedName("id")
    private String id;

    @SerializedName("rank")
    private int rank;

    @SerializedName("url")
    private String stickerUrl;

    @SerializedName("thumb_url")
    private String thumbUrl;

    public String getId() {
      return id;
    }

    public int getRank() {
      return rank;
    }

    public String getStickerUrl() {
      return stickerUrl;
    }

    public String getThumbUrl() {
      return thumbUrl;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Sticker)) return false;

      Sticker that = (Sticker) other;
      if (!Intrinsics.areEqual(stickerUrl, that.stickerUrl)) return false;
      if (!Intrinsics.areEqual(thumbUrl, that.thumbUrl)) return false;
      if (!Intrinsics.areEqual(id, that.id)) return false;
      if (rank != that.rank) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Every field except rank must be non-null for hashing to succeed.
      int result = stickerUrl.hashCode();
      result = 31 * result + (thumbUrl.hashCode());
      result = 31 * result + (id.hashCode());
      result = 31 * result + rank;
      return result;
    }

    @Override
    public String toString() {
      return "Sticker(stickerUrl="
          + stickerUrl
          + ", thumbUrl="
          + thumbUrl
          + ", id="
          + id
          + ", rank="
          + rank
          + ")";
    }
  }

  /**
   * Search button settings from the response. When hide_empty_search_preview is absent, it stays
   * false.
   */
  public static final class SearchButtonOptions {

    @SerializedName("search_button_text")
    private String searchButtonText;

    @SerializedName("source_tag")
    private String sourceTag;

    @SerializedName("q")
    private String prefillSearchQuery;

    @SerializedName("hide_empty_search_preview")
    private boolean hideEmptySearchPreview;

    public String getSearchButtonText() {
      return searchButtonText;
    }

    public String getSourceTag() {
      return sourceTag;
    }

    public String getPrefillSearchQuery() {
      return prefillSearchQuery;
    }

    public boolean isHideEmptySearchPreview() {
      return hideEmptySearchPreview;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof SearchButtonOptions)) return false;

      SearchButtonOptions that = (SearchButtonOptions) other;
      if (!Intrinsics.areEqual(searchButtonText, that.searchButtonText)) return false;
      if (!Intrinsics.areEqual(prefillSearchQuery, that.prefillSearchQuery)) return false;
      if (!Intrinsics.areEqual(sourceTag, that.sourceTag)) return false;
      if (hideEmptySearchPreview != that.hideEmptySearchPreview) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = searchButtonText.hashCode();
      result = 31 * result + (prefillSearchQuery.hashCode());
      result = 31 * result + (sourceTag.hashCode());
      // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
      result = 31 * result + (hideEmptySearchPreview ? 1231 : 1237);
      return result;
    }

    @Override
    public String toString() {
      return "SearchButtonOptions(searchButtonText="
          + searchButtonText
          + ", prefillSearchQuery="
          + prefillSearchQuery
          + ", sourceTag="
          + sourceTag
          + ", hideEmptySearchPreview="
          + hideEmptySearchPreview
          + ")";
    }
  }
}
