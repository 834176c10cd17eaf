package app.qualaria;

import com.ixtebex.livecricketscore.ScoreConfigHolder;

public final class NewScoreBannerFactory implements ru.a_2 {
  /**
   * Returns a new ScoreConfigHolder on every call. No instance is kept.
   */
  @Override
  public final Object a() {
    return new ScoreConfigHolder();
  }
}
