package app.stickers.config;

import ft.TypeToken;

import zendator.QuickMessage;

/** Gson type token for {@link QuickMessage}. */
public final class ZendaTorTypeToken extends TypeToken<QuickMessage> {}
