package app.qualaria;

import app.keyboard.core.GsonHolder;

import com.google.gson.Gson;

import java.nio.charset.Charset;

/**
 * Parses response obtained after polling. Returns the {@link MatchInfo} object if everything
 * succeeds.
 */
public final class MatchInfoResponseParser implements ru.p_2 {

  /**
   * o is the network response and o1 the charset name. Any exception in the try block ends up in
   * the catch, including an unknown charset name, which makes Charset.forName throw.
   */
  @Override
  public final Object m(Object o, Object o1) {
    ja.k_2 networkResponse = (ja.k_2) o;
    String charset = (String) o1;
    try {
      String text = new String(networkResponse.b, Charset.forName(charset));
      zw.a_2.a.a("Response: %s", text);
      Gson gson = GsonHolder.gson;
      MatchInfo matchInfo = gson.c(text, new ft.a_2<>(MatchInfo.class));
      ja.b.a_2 parsedResponse = ka.d_2.a(networkResponse);
      return new ja.q_2<>(matchInfo, parsedResponse);
    } catch (Exception exception) {
      // Send the error result, the error listener will handle it.
      ja.m_2 error = new ja.m_2(exception);
      // Failures are returned as ja.m_2, which MatchInfoErrorHandler logs as a parse error and
      // maps to Loading.
      return new ja.q_2<>(error);
    }
  }
}
