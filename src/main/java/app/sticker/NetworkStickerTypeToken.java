/*
 * Carries the generic NetworkStickerModel type so Gson can deserialize the response body into it.
 */
package app.sticker;

import com.google.gson.reflect.TypeToken;

public final class NetworkStickerTypeToken extends TypeToken<NetworkStickerModel> {}
