/*
 * Describes a group of stickers shown as one suggestion, exposing its title, link, query and
 * expansion flag.
 */
package app.stickers.suggestions;

public interface StickerGroup {
    String getGroup();

    String getInfoLink();

    Boolean getOpenExpanded();

    String getSearchQuery();

    String getTitle();
}
