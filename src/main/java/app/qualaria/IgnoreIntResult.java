/*
 * Callback that unboxes an Integer result, discards it and returns Unit.
 */
package app.qualaria;

public final class IgnoreIntResult implements kotlin.jvm.functions.Function1 {
  @Override
  public final Object invoke(Object o) {
    ((Integer) o).intValue();
    return kotlin.Unit.INSTANCE;
  }
}
