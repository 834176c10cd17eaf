/*
 * A no-argument Kotlin function whose invoke always returns Boolean.FALSE, whatever the helper's
 * flags hold.
 */
package app.calretro;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalseAction implements Function0 {
  @Override
  public final Object invoke() {
    boolean isSwitchBugFixEnabled = CalreTroBugHelper.isSwitchBugFixEnabled;
    return Boolean.FALSE;
  }
}
