package mapping;

import app.keyboard.core.GsonHolder;
import app.stickers.config.StickerConfig;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.config.StickerConfigTypeToken;

import kotlin.jvm.functions.Function1;

/**
 * Parser of the sticker config cache (kind 2): the JSON of the sticker config endpoint becomes a
 * StickerConfig holding the validated network model and its suggestion matchers.
 */
public final class ResponseMapper implements Function1 {
  public final int kind;

  public ResponseMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object json) {
    StickerConfigNetworkModel network =
        GsonHolder.gson.fromJson((String) json, new StickerConfigTypeToken().getType());
    network.validate();
    return new StickerConfig(network, network.getSuggestionMatchers());
  }
}
