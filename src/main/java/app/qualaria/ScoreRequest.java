package app.qualaria;

/** Requests for fetching server for valid score updates */
public final class ScoreRequest<T> extends com.android.volley.Request<T> {

  public final com.android.volley.Response.Listener<T> listener;
  public final kotlin.jvm.functions.Function2<com.android.volley.NetworkResponse, String, com.android.volley.Response<T>> parser;

  /**
   * @param matchUrl Server url to be passed
   * @param listener Listener to be passed
   * @param errorListener Error listener to be passed
   * @param parser Turns the network response and its charset into the parsed result
   */
  public ScoreRequest(
      String matchUrl, com.android.volley.Response.Listener<T> listener, com.android.volley.Response.ErrorListener errorListener,
      kotlin.jvm.functions.Function2<com.android.volley.NetworkResponse, String, com.android.volley.Response<T>> parser) {
    // A GET request; the listener gets whatever the parser returns.
    super(com.android.volley.Request.Method.GET, matchUrl, errorListener);
    this.listener = listener;
    this.parser = parser;
  }

  @Override
  protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
    return parser.invoke(response, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
  }

  @Override
  protected void deliverResponse(T response) {
    listener.onResponse(response);
  }
}
