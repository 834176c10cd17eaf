/*
 * Immutable value object describing a group of text-sticker suggestions, exposed through the
 * StickerGroup interface. The sticker text doubles as the search query, the group name is fixed,
 * and there is no info link. equals, hashCode and toString cover all six fields.
 */
package app.stickers.suggestions;

import kotlin.jvm.internal.Intrinsics;
import text.fit.TextStickerCacheHolder;

public final class TextStickerSuggestionsModel implements StickerGroup {
  public final String title;
  public final String group;
  public final Boolean openExpanded;
  public final String text;
  public final TextStickerCacheHolder textStickerCacheHolder;
  public final int previewVariantIndex;

  public TextStickerSuggestionsModel(String title, Boolean openExpanded, String text, TextStickerCacheHolder textStickerCacheHolder, int previewVariantIndex) {
    this.title = title;
    // Every instance gets the group "text_stickers"; it is not a constructor parameter.
    group = "text_stickers";
    this.openExpanded = openExpanded;
    this.text = text;
    this.textStickerCacheHolder = textStickerCacheHolder;
    this.previewVariantIndex = previewVariantIndex;
  }

  @Override
  public final String getSearchQuery() {
    return text;
  }

  @Override
  public final String getInfoLink() {
    // Always null; these suggestions carry no info link.
    return null;
  }

  @Override
  public final String getGroup() {
    return group;
  }

  @Override
  public final Boolean getOpenExpanded() {
    return openExpanded;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TextStickerSuggestionsModel) {
        TextStickerSuggestionsModel model = (TextStickerSuggestionsModel) other;
        // title, openExpanded and text are compared by calling equals on this instance's values,
        // so a null there throws NullPointerException; the cache holder is compared through
        // Intrinsics.areEqual, which accepts null.
        if (title.equals(model.title) && group.equals(model.group) && openExpanded.equals(model.openExpanded) && text.equals(model.text) && Intrinsics.areEqual(textStickerCacheHolder, model.textStickerCacheHolder) && previewVariantIndex == model.previewVariantIndex) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with multiplier 31, e.g. two models that differ only
    // in previewVariantIndex, 2 versus 3, get hashes one apart; every field except
    // previewVariantIndex must be non-null here.
    int hash = (title.hashCode() * 31 + group.hashCode()) * 31;
    int hash1 = ((openExpanded.hashCode() + hash) * 31 + text.hashCode()) * 31;
    return (textStickerCacheHolder.hashCode() + hash1) * 31 + previewVariantIndex;
  }

  @Override
  public final String toString() {
    return new StringBuilder("TextStickerSuggestionsModel(title=").append(title).append(", group=").append(group).append(", openExpanded=")
        .append(openExpanded).append(", text=").append(text).append(", textStickerCacheHolder=").append(textStickerCacheHolder)
        .append(", previewVariantIndex=").append(previewVariantIndex).append(")").toString();
  }
}
