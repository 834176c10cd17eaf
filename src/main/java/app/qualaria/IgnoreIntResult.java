package app.qualaria;

public final class IgnoreIntResult implements ru.l_2 {
  /**
   * Unboxes the integer and discards it. A null argument throws on unboxing.
   */
  @Override
  public final Object b(Object o) {
    ((Integer) o).intValue();
    return du.e0_2.a;
  }
}
