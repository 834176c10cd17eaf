package app.qualaria;

import com.ixtebex.livecricketscore.BannerState;
import com.ixtebex.livecricketscore.CricketScoreBannerController;

/**
 * Handles errors when obtained while polling. Updates banner if network, server or app error
 * occurs.
 */
public final class MatchInfoErrorHandler implements com.android.volley.Response.ErrorListener {

  public final CricketScoreBannerController controller;

  public MatchInfoErrorHandler(CricketScoreBannerController controller) {
    this.controller = controller;
  }

  /**
   * Server and parse errors keep the banner in Loading. Only errors of neither type, logged as
   * network errors, move it to Failed.
   */
  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error) {
    BannerState state;
    if (error instanceof com.android.volley.ServerError) {
      // server error
      timber.log.Timber.Forest.e(error, "Server error");
      state = BannerState.Loading.INSTANCE;
    } else if (error instanceof com.android.volley.ParseError) {
      // App error
      timber.log.Timber.Forest.e(error, "Parse error");
      state = BannerState.Loading.INSTANCE;
    } else {
      // network or other error
      timber.log.Timber.Forest.e(error, "Network error");
      state = BannerState.Failed.INSTANCE;
    }
    // Every branch above must assign state, because a single setState follows them.
    controller.setState(state);
  }
}
