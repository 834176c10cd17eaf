package app.bindings;

import com.ixtebex.vellabex.PromotedTileCampaignModel;

import java.util.List;

import json.JsonCodec;
import json.JsonCodecs;
import json.JsonEngine;
import kotlin.jvm.internal.TypeIntrinsics;
import parsing.AdapterParser;
import reflection.ReflectionTypes;
import app.remoteconfig.rules.NullDefaultProvider;
import app.remoteconfig.rules.SharedPrefConfigCache;
import app.keyboard.core.GsonHolder2;

/**
 * Holds the cached promoted tile campaign list plus a fetching flag that the config callbacks
 * clear when a fetch ends.
 */
public final class VellaBexConfigStore {
  public boolean fetching;
  public final SharedPrefConfigCache<List<PromotedTileCampaignModel>> configCache;

  public VellaBexConfigStore() {
    JsonEngine serializer = GsonHolder2.serializer;
    JsonCodec tilesCodec = JsonCodecs.forType(serializer, TypeIntrinsics.listTypeOf(ReflectionTypes.Factory.invariant(
        TypeIntrinsics.typeOf(PromotedTileCampaignModel.class))));
    // The codec decodes a JSON list of PromotedTileCampaignModel.
    AdapterParser parser = new AdapterParser(1, tilesCodec);
    NullDefaultProvider defaultProvider = NullDefaultProvider.INSTANCE;
    this.configCache = new SharedPrefConfigCache<>(parser, "tiles_config_cache",
        "tiles_config_url", defaultProvider);
  }
}
