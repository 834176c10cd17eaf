package app.qualaria;

/** Requests for fetching server for valid score updates */
public final class ScoreRequest extends ka.j {

  /**
   * @param method HTTP method
   * @param matchUrl Server url to be passed
   * @param listener Listener to be passed
   * @param errorListener Error listener to be passed
   */
  public ScoreRequest(
      int method, String matchUrl, ja.q_2.b listener, ja.q_2.a_2 errorListener) {
    // Adds no behaviour of its own. Method, URL and both listeners are passed straight to ka.j.
    super(method, matchUrl, listener, errorListener);
  }
}
