/*
 * Turns a raw network response and its charset name into a Volley Response. The body is decoded
 * and logged, then mapped onto MatchInfo with the shared Gson instance and paired with the cache
 * entry built from the response headers.
 */
package app.qualaria;

import app.keyboard.core.GsonHolder;

import com.google.gson.Gson;

import java.nio.charset.Charset;

/**
 * Parses response obtained after polling. Returns the {@link MatchInfo} object if everything
 * succeeds.
 */
public final class MatchInfoResponseParser implements kotlin.jvm.functions.Function2 {

  @Override
  public final Object invoke(Object o, Object o1) {
    com.android.volley.NetworkResponse networkResponse = (com.android.volley.NetworkResponse) o;
    String charset = (String) o1;
    try {
      // Charset.forName throws on an unknown or illegal name; that ends up in the catch block just
      // like malformed JSON does.
      String text = new String(networkResponse.data, Charset.forName(charset));
      timber.log.Timber.Forest.d("Response: %s", text);
      Gson gson = GsonHolder.gson;
      // A body that is empty or the literal JSON null gives a null MatchInfo, which is still
      // returned as a success.
      MatchInfo matchInfo = gson.fromJson(text, com.google.gson.reflect.TypeToken.get(MatchInfo.class));
      com.android.volley.Cache.Entry parsedResponse = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse);
      return com.android.volley.Response.success(matchInfo, parsedResponse);
    } catch (Exception exception) {
      // Send the error result, the error listener will handle it.
      com.android.volley.ParseError error = new com.android.volley.ParseError(exception);
      return com.android.volley.Response.error(error);
    }
  }
}
