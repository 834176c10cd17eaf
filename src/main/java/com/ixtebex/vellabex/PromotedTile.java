/*
 * Defines a tile that keeps an existing TilesPage and, given a newly fetched VellaBexResponse,
 * builds the next TilesPage from it. The nested AppTile, AppTileGroup and PillTile each take their
 * key from a model's getNextToken in the constructor and use it as the new page id, substituting
 * "" when it is null. They differ in how the new page is put together: empty selections, optional
 * merging of stored tiles into the response data, or one more pill selection. Only PillTile reacts
 * to attach and detach, by asking the host to refresh its tiles.
 */
package com.ixtebex.vellabex;

import app.bindings.PillSelection;
import app.bindings.TilesPage;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель данных для отображения на экране клавиатуры.
 */
public interface PromotedTile {
  TilesPage getPage();

  TilesPage toTile(VellaBexResponse response);

  /** The page this tile opens with the response it fetched. */
  default TilesPage createPage(VellaBexResponse response) {
    // None of the nested tiles overrides this, so for them it returns exactly what toTile returns.
    return toTile(response);
  }

  /**
   * AppTileGroup returns the position it was built with; the other nested tiles return null.
   */
  Integer getPosition();

  String getId();

  String getKey();

  void onAttached(VellaBexController host);

  void onDetached(VellaBexController host);

  final class AppTile implements PromotedTile {
    public final String key;
    public final TilesPage tile;

    public AppTile(TilesPage tile, AppSuggestionModel nextModel) {
      this.tile = tile;
      // getNextToken may yield null, which is why getKey and toTile substitute an empty string.
      key = nextModel.getNextToken();
    }

    @Override
    public String getId() {
      return key;
    }

    @Override
    public TilesPage toTile(VellaBexResponse response) {
      String pageId;
      // Example: with a null key the page id is "", the second argument is the held page's own
      // key, selections start empty and the response is passed on unchanged.
      return new TilesPage((pageId = key) == null ? "" : pageId, tile.key, EmptyList.INSTANCE, response);
    }

    @Override
    public Integer getPosition() {
      return null;
    }

    @Override
    public void onAttached(VellaBexController host) {
    }

    @Override
    public void onDetached(VellaBexController host) {

    }

    @Override
    public TilesPage getPage() {
      return tile;
    }

    @Override
    public String getKey() {
      String id = getId();
      return id == null ? "" : id;
    }
  }

  final class AppTileGroup implements PromotedTile {
    public final Integer position;
    public final String key;
    public final TilesPage tileInfo;
    public final AppSuggestionModel model;
    /**
     * Raw list of tiles placed ahead of the new response's data when the group appends.
     */
    public final ArrayList tiles;

    public AppTileGroup(TilesPage tileInfo, AppSuggestionModel model, ArrayList tiles, Integer position) {
      this.tileInfo = tileInfo;
      this.model = model;
      this.tiles = tiles;
      this.position = position;
      this.key = model.getNextToken();
    }

    @Override
    public String getId() {
      return key;
    }

    @Override
    public TilesPage toTile(VellaBexResponse response) {
      // Intrinsics.areEqual is null-safe, so a null tile type simply takes the non-merging path.
      var needCombineTiles = Intrinsics.areEqual(model.get_tileType(), "more_append");
      var previousPage = tileInfo.previousPage;
      VellaBexResponse result = response;
      if (needCombineTiles) {
        var tmp = tileInfo.response;
        // Добавляем "хвост" модели данных
        var newData = CollectionsKt.plus(tiles, response.getData());
        // The merged response is a copy of the held page's stored response, not of the new one:
        // every field except data comes from tileInfo.response, and data becomes tiles followed by
        // the new data, e.g. tiles [A, B] and new data [C] give [A, B, C].
        result = tmp.copy(tmp.getError(), tmp.getSectionTitle(), tmp.get_dataType(), newData, tmp.getForceTheme(), tmp.getCacheData(), tmp.getCloseClickUrls(), tmp.getForceLightBgColor(), tmp.getShowLargeStaticIcons(), tmp.get_nextPageUrl(), tmp.get_pills(), tmp.getPillStyle(), tmp.getDrilldownHeading());
      }
      // The held page's previousPage and selections are carried over; only the id and the response
      // are new.
      return new TilesPage(key == null ? "" : key, previousPage, tileInfo.selections, result);
    }

    @Override
    public Integer getPosition() {
      return position;
    }

    @Override
    public void onAttached(VellaBexController host) {
    }

    @Override
    public void onDetached(VellaBexController host) {

    }

    @Override
    public TilesPage getPage() {
      return tileInfo;
    }

    @Override
    public String getKey() {
      String id = getId();
      return id == null ? "" : id;
    }
  }

  final class PillTile implements PromotedTile {
    public final String key;
    public final TilesPage tileInfo;

    public final TilePillModel pill;

    public PillTile(TilesPage tileInfo, TilePillModel pill) {
      this.tileInfo = tileInfo;
      this.pill = pill;
      this.key = pill.getNextToken();
    }

    @Override
    public String getId() {
      return key;
    }

    @Override
    public TilesPage toTile(VellaBexResponse response) {
      // CollectionsKt.plus returns a new list, so the held page's selections stay untouched; e.g.
      // [s1] becomes [s1, PillSelection(pill, tileInfo.key)] in the new page only.
      var selection = CollectionsKt.plus(tileInfo.selections, new PillSelection(pill, tileInfo.key));
      var previousPage = tileInfo.previousPage;
      return new TilesPage(key == null ? "" : key, previousPage, selection, response);
    }

    @Override
    public Integer getPosition() {
      return null;
    }

    @Override
    public void onAttached(VellaBexController host) {
      // Attach and detach both call host.notifyTilesChanged; AppTile and AppTileGroup leave these
      // hooks empty.
      host.notifyTilesChanged();
    }

    @Override
    public void onDetached(VellaBexController host) {
      host.notifyTilesChanged();
    }

    @Override
    public TilesPage getPage() {
      return tileInfo;
    }

    @Override
    public String getKey() {
      String id = getId();
      return id == null ? "" : id;
    }
  }
}
