package app.stickers.config;

import com.google.gson.reflect.TypeToken;

/** Gson type token for {@link StickerConfigNetworkModel}. */
public final class StickerConfigTypeToken extends TypeToken<StickerConfigNetworkModel> {}
