/*
 * Describes which effect to build: Unset carries nothing, and ColorArraySpec names an array
 * resource of colors that RippleEffect reads.
 */
package app.ink.effect;

import androidx.annotation.ArrayRes;

public abstract class EffectSpec {

  public static final class Unset extends EffectSpec {}

  public static final class ColorArraySpec extends EffectSpec {

    @ArrayRes public final int colorArrayRes;

    public ColorArraySpec(@ArrayRes int colorArrayRes) {
      this.colorArrayRes = colorArrayRes;
    }
  }
}
