package app.suggestion;

import app.stickers.suggestions.StickerSuggestionsModel;

import com.google.gson.reflect.TypeToken;

/**
 * Gson {@link TypeToken} for {@link StickerSuggestionsModel}.
 */
public final class StickerResponseType extends TypeToken<StickerSuggestionsModel> {}
