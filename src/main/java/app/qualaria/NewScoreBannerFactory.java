/*
 * Function that returns a new ScoreConfigHolder each time it is invoked.
 */
package app.qualaria;

import com.ixtebex.livecricketscore.ScoreConfigHolder;

public final class NewScoreBannerFactory implements kotlin.jvm.functions.Function0 {
  @Override
  public final Object invoke() {
    return new ScoreConfigHolder();
  }
}
