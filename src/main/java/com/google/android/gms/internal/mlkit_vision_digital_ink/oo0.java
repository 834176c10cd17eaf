/*
 * Each call to a() first calls h() on x, then fetches one value from each of the five e80
 * suppliers in order, and returns a new vl0 built from the third value and the fourth value, which
 * is used as an Executor.
 */
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import java.util.concurrent.Executor;

public final class oo0 implements g80 {

  public final co0 x;

  public final e80 y;

  public final e80 D;

  public final e80 E;

  public final e80 F;

  public final e80 G;

  public oo0(
      co0 x,
      e80 y,
      e80 d,
      e80 e,
      e80 f,
      e80 g) {

    this.x = x;
    this.y = y;
    this.D = d;
    this.E = e;
    this.F = f;
    this.G = g;
  }

  @Override
  public final Object a() {
    x.h();
    rc0 rcValue = (rc0) y.a();
    jo0 joValue = (jo0) D.a();
    u1_2 u1Value = (u1_2) E.a();
    Executor executor = (Executor) F.a();
    d90 d90Value = (d90) G.a();
    return new vl0(u1Value, executor);
  }
}
