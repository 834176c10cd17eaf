/*
 * A sticker fetched from the network, wrapped as a MediaItem so it can be listed and sent. It
 * holds the server fields together with category context taken from a tab or from stored
 * properties. getHeaders flattens the item into a string map, and Factory.create builds an item
 * from a map with those same keys, resolving category aliases and rejecting incomplete entries.
 * createLoader hands the item to a NetworkStickerSender for delivery.
 */
package app.sticker;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.MediaItem;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.send.StickerSender;
import app.stickers.ui.StickerRepository;
import com.ixtebex.media.senders.MediaSendTask;
import image.CategoryAliases;
import kotlin.collections.builders.MapBuilder;

import java.util.Map;

public final class NetworkStickerItem extends MediaItem {

  public final String stickerId;
  public final int stickerRank;
  public final int categoryRank;
  public final String categorySource;
  public final String categoryName;
  public final String group;
  public final String categoryQuery;
  public final String sourceTag;
  public final String stickerUrl;
  public final String thumbUrl;
  public final String categoryId;
  public final boolean isRecent;
  public final boolean isFavourite;
  public final boolean isPredefined;

  public NetworkStickerItem(
      String sticker_id,
      int sticker_rank,
      int category_rank,
      String category_source,
      @NonNull String category_name,
      @NonNull String group,
      @NonNull String category_query,
      String source_tag,
      String sticker_url,
      String thumb_url,
      String category_id,
      boolean isNew,
      boolean isFavourite,
      boolean isPredefined) {
    this.stickerId = sticker_id;
    this.stickerRank = sticker_rank;
    this.categoryRank = category_rank;
    this.categorySource = category_source;
    this.categoryName = category_name;
    this.group = group;
    this.categoryQuery = category_query;
    this.sourceTag = source_tag;
    this.stickerUrl = sticker_url;
    this.thumbUrl = thumb_url;
    this.categoryId = category_id;
    // The isNew argument is stored as isRecent. The factory passes true whenever it is given a
    // repository.
    this.isRecent = isNew;
    this.isFavourite = isFavourite;
    this.isPredefined = isPredefined;
  }

  @Override
  public boolean isLocal() {
    return false;
  }

  @Override
  public boolean isCached() {
    return isFavourite;
  }

  @Override
  public boolean isRemote() {
    return isRecent;
  }

  @Override
  public void release() {}

  @Override
  public String getTitle() {
    return categoryId;
  }

  @Override
  public long getDuration() {
    return 0;
  }

  @Override
  public String getArtist() {
    return stickerId;
  }

  @Override
  public Uri getUri() {
    return Uri.parse(stickerUrl);
  }

  @Override
  public Uri getPlaybackUri() {
    return Uri.parse(thumbUrl);
  }

  @Override
  public StickerSender createLoader(MediaSendTask.Params listener) {
    return new NetworkStickerSender(this, listener, "networkstickers");
  }

  @NonNull
  @Override
  public String getId() {
    // The sticker URL serves as the item's identity, so two items with the same URL share an id.
    return stickerUrl;
  }

  @NonNull
  @Override
  public Map<String, String> getHeaders() {
    // These keys match the ones Factory.create reads back. Ranks are stored as decimal strings, so
    // a rank of 3 becomes "3".
    MapBuilder<String, String> properties = new MapBuilder<>();

    properties.put("group", group);
    properties.put("sticker_url", stickerUrl);
    properties.put("thumb_url", thumbUrl);
    properties.put("category_id", categoryId);
    properties.put("category_q", categoryQuery);
    properties.put("sticker_rank", String.valueOf(stickerRank));
    properties.put("category_rank", String.valueOf(categoryRank));
    properties.put("category_source", categorySource);
    // source_tag is written only when present, so an absent tag reads back as null.
    if (sourceTag != null) {
      properties.put("source_tag", sourceTag);
    }

    return properties.build();
  }

  public static final class Factory {

    /**
     * Returns null when required keys are missing or when a non-predefined category has no info
     * URL.
     */
    @Nullable
    public static NetworkStickerItem create(
        StickerRepository repository,
        StickerConfigNetworkModel config,
        String sticker_id,
        Map<String, String> properties) {

      // A non-null repository marks the item as recent and otherwise as favourite, as shown by the
      // last flags passed below.
      boolean isNew = repository != null;
      // Maps an old sticker id to its current one, and an id with no alias keeps its own value.
      // When the two differ, the repository entry is renamed, but the item itself still receives
      // sticker_id as it was passed in.
      String resolvedId = (String) CategoryAliases.aliases.get(sticker_id);
      if (resolvedId == null) {
        resolvedId = sticker_id;
      }

      if (!resolvedId.equals(sticker_id) && repository != null) {
        repository.renameEntry(sticker_id, resolvedId);
      }

      // Predefined means the resolved id is among the known category ids. This relaxes the key
      // checks below.
      boolean predefined = CategoryAliases.knownCategoryIds.contains(resolvedId);

      // sticker_url, thumb_url and category_id are always required, and category_source only for
      // entries that are not predefined. For example, a predefined entry with the first three keys
      // but no category_source passes this check.
      if (properties == null
          || properties.get("sticker_url") == null
          || properties.get("thumb_url") == null
          || predefined && (properties.get("category_id") == null)
          || !predefined
              && (properties.get("category_id") == null
                  || properties.get("category_source") == null)) {
        return null;
      }

      // Predefined stickers may lack a source and fall back to "legacy".
      String category_source = properties.get("category_source");
      if (predefined && category_source == null) {
        category_source = "legacy";
      }

      // Predefined entries get an empty name. Other entries use the config's info URL for the
      // resolved id, so config is only consulted in that case.
      String name = predefined ? "" : config.buildInfoUrl(resolvedId);

      if (!predefined && name == null) {
        return null;
      }

      String sticker_rank = properties.get("sticker_rank");
      // A missing rank defaults to -1, and a value that is present but not numeric throws
      // NumberFormatException.
      int rank = sticker_rank != null ? Integer.parseInt(sticker_rank) : -1;

      String group = properties.get("group");

      String category_query = properties.get("category_q");

      String category_rank = properties.get("category_rank");
      int cat_rank = category_rank != null ? Integer.parseInt(category_rank) : -1;

      // A missing group or query becomes an empty string to satisfy the non-null parameters. isNew
      // feeds isRecent and its negation feeds isFavourite.
      return new NetworkStickerItem(
          sticker_id,
          rank,
          cat_rank,
          category_source,
          name,
          group != null ? group : "",
          category_query != null ? category_query : "",
          properties.get("source_tag"),
          properties.get("sticker_url"),
          properties.get("thumb_url"),
          properties.get("category_id"),
          isNew,
          !isNew,
          predefined);
    }
  }
}
