/*
 * Parses a Volley response body into a StickerSuggestionsModel with Gson, decoding the bytes in
 * the charset passed alongside the response. The model is stamped with the query text it was
 * requested for and validated, then wrapped with the response's cache headers as a success.
 */
package app.suggestion;

import app.keyboard.core.GsonHolder;
import app.stickers.suggestions.StickerSuggestionsModel;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Objects;

import com.android.volley.toolbox.HttpHeaderParser;
import kotlin.jvm.functions.Function2;

public final class StickerResponseParser implements Function2<NetworkResponse, String, Response<StickerSuggestionsModel>> {
  public final String queryText;

  public StickerResponseParser(String queryText) {
    this.queryText = queryText;
  }

  @Override
  public final Response<StickerSuggestionsModel> invoke(NetworkResponse response, String charset) {
    // Charset.forName throws for an unknown charset name, and a null parse result throws at the
    // getClass() check on the next line.
    Object parsed = GsonHolder.gson.fromJson(new InputStreamReader(new ByteArrayInputStream(response.data), Objects.requireNonNull(Charset.forName(charset))), new StickerResponseType());
    parsed.getClass();
    StickerSuggestionsModel model = (StickerSuggestionsModel) parsed;
    model.setSearchQuery(queryText);
    model.validate();
    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
    return Response.success(model, entry);
  }
}
