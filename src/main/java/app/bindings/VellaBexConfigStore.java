/*
 * Owns the cache for the promoted-tile campaign list, a SharedPrefConfigCache decoded by a Moshi
 * adapter. It also holds a fetching flag that RequestResultCallback and TilesErrorCallback clear
 * when a fetch ends.
 */
package app.bindings;

import com.ixtebex.vellabex.PromotedTileCampaignModel;

import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.TypeIntrinsics;
import parsing.AdapterParser;
import app.remoteconfig.rules.NullDefaultProvider;
import app.remoteconfig.rules.SharedPrefConfigCache;
import app.keyboard.core.GsonHolder2;

public final class VellaBexConfigStore {
  public boolean fetching;
  public final SharedPrefConfigCache<List<PromotedTileCampaignModel>> configCache;

  public VellaBexConfigStore() {
    Moshi serializer = GsonHolder2.serializer;
    // newParameterizedType gives the generic List type, so Moshi builds an adapter for a list of
    // campaign models rather than a raw List.
    JsonAdapter tilesCodec = serializer.adapter(Types.newParameterizedType(List.class,
        PromotedTileCampaignModel.class));
    AdapterParser parser = new AdapterParser(1, tilesCodec);
    NullDefaultProvider defaultProvider = NullDefaultProvider.INSTANCE;
    this.configCache = new SharedPrefConfigCache<>(parser, "tiles_config_cache",
        "tiles_config_url", defaultProvider);
  }
}
