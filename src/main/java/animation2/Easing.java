/*
 * Holds a display name, "identity" for every instance built here, which toString returns;
 * EASING_NAMES lists four names.
 */
package animation2;

public class Easing {

  public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};

  public final String name;

  public Easing() {
    name = "identity";
  }

  @Override
  public final String toString() {
    return name;
  }
}
