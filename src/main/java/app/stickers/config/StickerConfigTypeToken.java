package app.stickers.config;

import ft.TypeToken;

/** Gson type token for {@link StickerConfigNetworkModel}. */
public final class StickerConfigTypeToken extends TypeToken<StickerConfigNetworkModel> {}
