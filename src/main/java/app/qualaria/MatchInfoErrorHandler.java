package app.qualaria;

import com.ixtebex.livecricketscore.BannerState;
import com.ixtebex.livecricketscore.CricketScoreBannerController;

/**
 * Handles errors when obtained while polling. Updates banner if network, server or app error
 * occurs.
 */
public final class MatchInfoErrorHandler implements ja.q_2.a_2 {

  public final CricketScoreBannerController controller;

  public MatchInfoErrorHandler(CricketScoreBannerController controller) {
    this.controller = controller;
  }

  /**
   * Server and parse errors keep the banner in Loading. Only errors of neither type, logged as
   * network errors, move it to Failed.
   */
  @Override
  public final void d(ja.v_2 error) {
    BannerState state;
    if (error instanceof ja.t_2) {
      // server error
      zw.a_2.a.f(error, "Server error");
      state = BannerState.Loading.INSTANCE;
    } else if (error instanceof ja.m_2) {
      // App error
      zw.a_2.a.f(error, "Parse error");
      state = BannerState.Loading.INSTANCE;
    } else {
      // network or other error
      zw.a_2.a.f(error, "Network error");
      state = BannerState.Failed.INSTANCE;
    }
    // Every branch above must assign state, because a single setState follows them.
    controller.setState(state);
  }
}
