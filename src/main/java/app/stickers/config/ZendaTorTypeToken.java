package app.stickers.config;

import com.google.gson.reflect.TypeToken;

import zendator.QuickMessage;

/** Gson type token for {@link QuickMessage}. */
public final class ZendaTorTypeToken extends TypeToken<QuickMessage> {}
