/*
 * Volley response parser for one sticker tab. It decodes the response body as JSON into
 * NetworkStickerModel and validates it. Each sticker is then turned into a NetworkStickerItem
 * tagged with the tab's rank, id, name and source tag. The resulting Loaded state is wrapped as a
 * successful Volley response, with cache headers taken from the HTTP response.
 */
package app.sticker;

import app.keyboard.core.GsonHolder;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.config.StickerConfigRepository;
import app.stickers.config.Tab;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import image.CategoryAliases;
import kotlin.jvm.functions.Function2;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

public final class NetworkStickerParser implements Function2 {
  public final StickerConfigNetworkModel config;
  public final Tab.NetworkTab tab;

  public NetworkStickerParser(
      NetworkStickerRepository networkStickerRepository,
      StickerConfigNetworkModel config,
      Tab.NetworkTab tab) {

    this.config = config;
    this.tab = tab;
  }

  @Override
  public final Object invoke(Object response, Object charsetName) {
    NetworkResponse rawResponse = (NetworkResponse) response;
    String str = (String) charsetName;
    // These calls reject a null response or charset name with NullPointerException before any
    // parsing starts.
    rawResponse.getClass();
    str.getClass();

    // Charset.forName throws for an unknown charset name, so such a response fails before any JSON
    // is read.
    NetworkStickerModel model =
        (NetworkStickerModel)
            GsonHolder.gson.fromJson(
                new InputStreamReader(
                    new ByteArrayInputStream(rawResponse.data),
                    Objects.requireNonNull(Charset.forName(str))),
                new NetworkStickerTypeToken());

    model.validate();

    ArrayList<NetworkStickerItem> stickers = new ArrayList<>();

    for (NetworkStickerModel.Sticker it : model.getStickers()) {
      // Stickers whose id yields no info URL are dropped, so the result can be shorter than the
      // server's list.
      String infoUrl = config.buildInfoUrl(it.getId());

      if (infoUrl != null) {
        // categoryQuery is the tab name for search tabs and the tab id otherwise. Both flags set
        // to false mark a freshly fetched sticker, and predefined is decided from the raw id,
        // without alias resolution.
        stickers.add(
            new NetworkStickerItem(
                it.getId(),
                it.getRank(),
                tab.rank,
                getQueryType(tab),
                infoUrl,
                model.getGroup(),
                StickerConfigRepository.SearchSource.isSearchSource(tab.id) ? tab.name : tab.id,
                tab.sourceTag,
                it.getStickerUrl(),
                it.getThumbUrl(),
                tab.id,
                false,
                false,
                CategoryAliases.knownCategoryIds.contains(it.getId())));
      }
    }

    LoadState.Loaded type = new LoadState.Loaded(stickers, model.getGroup(), model.getSearchButtonOptions());

    return Response.success(type, HttpHeaderParser.parseCacheHeaders(rawResponse));
  }

  // Source type reported with a sticker, derived from the tab it was loaded for.
  private String getQueryType(Tab.NetworkTab tab) {
    // For example, the tab id "search_result" is reported as "search", and any id not listed here
    // is reported as "category".
    return switch (tab.id) {
      case "search_result" -> "search";
      case "search_preview" -> "search_preview";
      case "trending_search_preview" -> "trending_search_preview";
      default -> "category";
    };
  }
}
