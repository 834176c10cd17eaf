package app.stickers.suggestions;

import app.media.MediaItem;

import app.stickers.config.StickerConfigRepository;

import kotlin.jvm.functions.Function2;

import http.CacheStore;

import http.Missing;

import http.Parsed;

import http.RawResponse;

import httpparse.MetaParser;

import java.nio.charset.Charset;

import kotlin.Unit;

import androidx.compose.runtime.saveable.SaverScope;

import saving.SavedResult;

import stickerdata.StickerConfigResponse;

/**
 * Dispatch is by kind. Kind 0 is a no-op, kind 1 unwraps a saved value, and all other kinds decode
 * a cached sticker-config response.
 */
public final class SuggestionDecoder implements Function2 {
    public final int kind;

    public SuggestionDecoder(int i) {
        this.kind = i;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        Parsed parsed;
        switch (this.kind) {
            case 0:
                MediaItem mediaItem = (MediaItem) obj;
                ((Integer) obj2).intValue();
                return Unit.INSTANCE;
            case 1:
                SaverScope saverScope = (SaverScope) obj;
                // The scope is not used. The stored value is returned as is.
                return ((SavedResult) obj2).value;
            default:
                RawResponse rawResponse = (RawResponse) obj;
                String str = (String) obj2;
                byte[] bArr = rawResponse.bytes;
                // Charset.forName throws for an illegal or unsupported charset name, so the body
                // is never decoded in that case.
                Charset forName = Charset.forName(str);
                StickerConfigResponse.StickerListDto parseCachedValue = StickerConfigRepository.cache.parseCachedValue(new String(bArr, forName));
                // A body that the cache parser rejects becomes Missing without metadata. Metadata
                // is parsed only when the body parsed.
                if (parseCachedValue == null) {
                    parsed = new Parsed(new Missing());
                } else {
                    CacheStore.Meta meta = MetaParser.parse(rawResponse);
                    parsed = new Parsed(parseCachedValue, meta);
                }
                return parsed;
        }
    }
}
