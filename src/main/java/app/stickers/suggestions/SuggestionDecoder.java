/*
 * Implements several two-argument callbacks, chosen by the kind given at construction. Kind 0
 * ignores a media item and an index and returns Unit. Kind 1 ignores the saver scope and returns
 * the current value of a MutableState. Any other kind turns a Volley NetworkResponse plus a
 * charset name into a Response, which holds a parsed cache entry on success or a ParseError.
 */
package app.stickers.suggestions;

import app.media.MediaItem;

import app.stickers.config.StickerConfigRepository;

import kotlin.jvm.functions.Function2;

import com.android.volley.Cache;

import com.android.volley.ParseError;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

import kotlin.Unit;

import androidx.compose.runtime.saveable.SaverScope;

import androidx.compose.runtime.MutableState;

import app.remoteconfig.rules.SharedPrefConfigCache;

public final class SuggestionDecoder implements Function2 {
    public final int kind;

    public SuggestionDecoder(int i) {
        this.kind = i;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        Response parsed;
        switch (this.kind) {
            case 0:
                MediaItem mediaItem = (MediaItem) obj;
                ((Integer) obj2).intValue();
                return Unit.INSTANCE;
            case 1:
                SaverScope saverScope = (SaverScope) obj;
                // Returns the state's current value as the value to be saved.
                return ((MutableState) obj2).getValue();
            default:
                NetworkResponse rawResponse = (NetworkResponse) obj;
                String str = (String) obj2;
                byte[] bArr = rawResponse.data;
                // The second argument is the charset name. Charset.forName throws for a name that
                // is illegal or not supported.
                Charset forName = Charset.forName(str);
                SharedPrefConfigCache.CachedValue parseCachedValue = StickerConfigRepository.cache.parseCachedValue(new String(bArr, forName));
                // When the body cannot be parsed, the result is an error response rather than a
                // thrown exception.
                if (parseCachedValue == null) {
                    parsed = Response.error(new ParseError());
                } else {
                    // Cache metadata comes from the response headers, so Volley can cache the
                    // successful result.
                    Cache.Entry meta = HttpHeaderParser.parseCacheHeaders(rawResponse);
                    parsed = Response.success(parseCachedValue, meta);
                }
                return parsed;
        }
    }
}
